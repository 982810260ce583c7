package yku;

import static org.junit.Assert.*;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Paths;

import org.junit.Test;

public class NetTestTest {
  static final File LOG = new File("autoConnection2.log");

  // Writes the route table that stubs/ipconfig reads: one row a destination and gateway.
  static void writeRoutes(String... rows) throws Exception {
    StringBuilder table = new StringBuilder("Iface\tDestination\tGateway\tFlags\n");
    for (String row : rows) {
      // Each row gets interface ppp0 before it and flags 0003 after it.
      table.append("ppp0\t").append(row).append("\t0003\n");
    }
    Files.write(Paths.get(System.getenv("ROUTE_FILE")), table.toString().getBytes());
  }

  static long scriptCalls() throws Exception {
    // A missing log counts as zero, so the first case works before the script has ever run.
    return LOG.exists() ? Files.readAllLines(LOG.toPath()).size() : 0;
  }

  // Runs toDo() and returns how many lines the reconnect stand-in added.
  static long reconnectsOn(String... rows) throws Exception {
    writeRoutes(rows);
    long before = scriptCalls();
    assertTrue(new NetTest().toDo());
    // Polls up to 20 times at 100 ms, about 2 s, and stops at the first new line, so a case
    // expecting 0 always waits the full time.
    for (int i = 0; i < 20 && scriptCalls() == before; i++) {
      Thread.sleep(100);
    }
    return scriptCalls() - before;
  }

  @Test
  public void emptyOrUnreadableGatewayRunsReconnectScript() throws Exception {
    assertEquals(1, reconnectsOn("00000000\t00000000"));
    assertEquals(1, reconnectsOn("000200C0\t00000000"));
  }

  @Test
  public void gatewayRunsNoScript() throws Exception {
    assertEquals(0, reconnectsOn("00000000\t0100000A"));
  }
}
