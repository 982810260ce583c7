package yku;

import org.apache.log4j.LogManager;
import org.apache.log4j.Logger;

public class TaskRunner implements Runnable {
  Logger logger = LogManager.getLogger(this.getClass());
  private boolean doRun = true;
  private long SleepTime = 0L;
  private Task task;
  public TaskRunner(Task task,long SleepTime) {
    this.SleepTime = SleepTime;
    this.task = task;
  }
  public void run() {
    logger.info("Start Task :"+task.getClass().getName());
    // Because doRun is a field, once it is false a later call to run only logs and returns.
    for(;doRun;){
      doRun = task.toDo();
      if(doRun) {
        try {
        Thread.sleep(SleepTime);
        } catch (InterruptedException ex) {
          // interruption is ignored; the loop goes on
        }
      }
    }
  }
}
