/*
 * Checks that TaskRunner.run repeats its task until the task returns false; here that is the third
 * call.
 */
package yku;

import static org.junit.Assert.*;

import org.junit.Test;

public class TaskRunnerTest {
  @Test(timeout = 5000)
  public void runStopsWhenTaskReturnsFalse() {
    int[] calls = {0};
    new TaskRunner(() -> ++calls[0] < 3, 1L).run();
    assertEquals(3, calls[0]);
  }
}
