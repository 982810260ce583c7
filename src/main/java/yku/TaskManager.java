/*
 * Builds one runner for NetTest with a 1800000 ms (30 minute) pause and runs it on the calling
 * thread.
 */
package yku;

import java.util.ArrayList;
import java.util.List;

public class TaskManager implements Runnable{
private List<TaskRunner> taskList = new ArrayList<TaskRunner>();
  public TaskManager() {
        taskList.add(new TaskRunner(new NetTest(),1800000L));
  }

  public void run() {
    // Runners run one after another, and each blocks until its task returns false.
    for(TaskRunner runner : taskList){
      runner.run();
    }
  }
public static void main(String[] args) {
  TaskManager _this = new TaskManager();
  _this.run();
}
}
