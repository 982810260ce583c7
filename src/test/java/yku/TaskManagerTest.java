/*
 * Runs TaskManager.main on a thread with a route table whose gateway is 0100000A. A root-logger
 * appender writing into a string captures the log, which must show NetTest starting and the
 * gateway as 10.0.0.1.
 */
package yku;

import static org.junit.Assert.*;

import java.io.StringWriter;

import org.apache.log4j.Logger;
import org.apache.log4j.SimpleLayout;
import org.apache.log4j.WriterAppender;
import org.junit.Test;

public class TaskManagerTest {
  @Test
  public void startLogsDefaultGateway() throws Exception {
    NetTestTest.writeRoutes("00000000\t0100000A");
    StringWriter log = new StringWriter();
    Logger.getRootLogger().addAppender(new WriterAppender(new SimpleLayout(), log));
    Thread manager = new Thread(() -> TaskManager.main(new String[0]));
    // As a daemon thread, the manager cannot keep the JVM alive after the test ends.
    manager.setDaemon(true);
    manager.start();
    // Waits up to about 5 s for the gateway line.
    for (int i = 0; i < 50 && !log.toString().contains("Default GateWay:"); i++) {
      Thread.sleep(100);
    }
    assertTrue(log.toString(), log.toString().contains("Start Task :yku.NetTest"));
    assertTrue(log.toString(), log.toString().contains("Default GateWay:10.0.0.1\n"));
  }
}
