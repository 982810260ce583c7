package yku;

import java.io.BufferedInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.InetAddress;
import java.net.UnknownHostException;
import java.text.ParseException;
import java.util.StringTokenizer;

import org.apache.log4j.LogManager;
import org.apache.log4j.Logger;

public class NetTest implements Task  {

	  Logger logger = LogManager.getLogger(this.getClass());
	  public NetTest() {
	  }

	  public boolean toDo(){
	    logger.info("Do Test!");
	    try {
	      // A ParseException here means either the local host lookup failed or no gateway line was
	      // found after the WAN header.
	      String gateway = windowsParseGateWay(windowsRunIpConfigCommand());
	      logger.info("Default GateWay:" + gateway);
	      // An empty result comes from a line such as "Default Gateway . . . :" that has nothing
	      // after the colon.
	      if (gateway.length() == 0) {
	        // The script is started but not waited for, and inheritIO sends its output to this
	        // console.
	        new ProcessBuilder("c:/autoConnection2.cmd").inheritIO().start();
	        logger.info("run autoCommend2.cmd");
	      }
	    }
	    catch (ParseException e) {
	      try {
	        // A missing gateway line is handled the same way as an empty gateway.
	        new ProcessBuilder("c:/autoConnection2.cmd").inheritIO().start();
	      }
	      catch (IOException ex) {
	    	logger.info(ex);
	      }
	      logger.info("run autoCommend2.cmd");
	      e.printStackTrace();
	      logger.info(e);
	    }
	    catch (IOException e) {
	      e.printStackTrace();
	      logger.info(e);
	    }
	    return true;
	  }
	  private static final String windowsRunIpConfigCommand()
	           throws java.io.IOException {
	    Process p = Runtime.getRuntime().exec("ipconfig /all");
	    // Closing stdin gives the command end of input if it tries to read any.
	    p.getOutputStream().close();
	    InputStream stdoutStream = new BufferedInputStream(p.getInputStream());
	    StringBuffer buffer = new StringBuffer();
	    try {
	      // Reads one byte at a time until -1 and casts each byte to char, so multi-byte console
	      // text is not decoded as whole characters.
	      for (;;) {
	        int c = stdoutStream.read();
	        if (c == -1) {
	          break;
	        }
	        buffer.append((char) c);
	      }
	    }
	    finally {
	      // Closing in finally still happens if a read throws.
	      stdoutStream.close();
	      p.getErrorStream().close();
	    }
	    return buffer.toString();
	  }
	  /**
	   * ipconfig の実行結果から デフォルトゲートウェイアドレスを取り出します。
	   * @param ipConfigResponse String
	   * @throws ParseException
	   * @return String デフォルトゲートウェイアドレス
	   */
	  private static final String windowsParseGateWay(String ipConfigResponse) throws
	      ParseException {
	    String localHost = null;
	    // A failed host lookup is rethrown as a ParseException at offset 0.
	    try {
	      localHost = InetAddress.getLocalHost().getHostAddress();
	    }
	    catch (UnknownHostException ex) {
	      ex.printStackTrace();
	      throw new ParseException(ex.getMessage(), 0);
	    }
	    // Lines are split on "\n" only, and trim removes any trailing "\r".
	    StringTokenizer tokenizer = new StringTokenizer(ipConfigResponse, "\n");
	    boolean afterWanHeader = false;
	    while (tokenizer.hasMoreTokens()) {
	      String line = tokenizer.nextToken().trim();
	      // only gateways listed after the WAN (PPP/SLIP) interface header count
	      if (afterWanHeader && line.indexOf("Default Gateway") >= 0) {
	    	  int GatePosition = line.indexOf(":");
	    	  if(GatePosition>=0){
	    	    return line.substring(GatePosition + 1).trim();
	    	  }
	      }
	      // The header is checked after the gateway test, so a gateway on the header line itself
	      // is not counted.
	      if (line.indexOf("WAN (PPP/SLIP) Interface") >= 0) {
	        afterWanHeader = true;
	      }
	    }
	    ParseException ex = new ParseException("cannot read Default Gateway from [" +
	                                           ipConfigResponse + "]", 0);
	    ex.printStackTrace();
	    throw ex;
	  }
}
