/*
 * Runs queued tasks for a TaskScheduler on its own thread, which holds one of the scheduler's
 * permits while it is alive. After getting a permit, the thread drains the queue and waits up to
 * 30 seconds when the queue is empty. It ends once the queue is still empty under the scheduler's
 * threadLock. finishThread returns the permit, wakes threadLock waiters, and clears whichever
 * scheduler reference, workerThread or networkThread, points at this thread.
 */
package app.analytics.dispatch;

import android.os.Process;

import app.parcel.Preconditions;

import java.util.concurrent.BlockingQueue;

public final class TaskWorkerThread extends Thread {

   public final Object waitLock;
   public final BlockingQueue blockingQueue;
   public boolean finished;
   public final TaskScheduler scheduler;

   public TaskWorkerThread(TaskScheduler taskScheduler, String string, BlockingQueue blockingQueue) {
      super();
      this.scheduler = taskScheduler;
      finished = false;
      Preconditions.checkNotNull(blockingQueue);
      waitLock = new Object();
      this.blockingQueue = blockingQueue;
      setName(string);
   }

   // Gives back the thread permit and detaches this thread from the scheduler, once only.
   public final void finishThread() {
      // The finished check runs under threadLock, so the permit is released only once, even though
      // both the normal exit and the finally block call this method.
      synchronized (scheduler.threadLock) {
         if (!finished) {
            scheduler.threadPermits.release();
            scheduler.threadLock.notifyAll();
            TaskScheduler owner = scheduler;
            if (this == owner.workerThread) {
               owner.workerThread = null;
            } else if (this == owner.networkThread) {
               owner.networkThread = null;
            } else {
               AppComponent logger = ((AppContext) owner.context).logger;
               AppContext.ensureInitialized(logger);
               logger.errorLog.log("Current scheduler thread is neither worker nor network");
            }

            finished = true;
         }

      }
   }

   @Override
   public final void run() {
      int thread = 0;

      while (thread == 0) {
         try {
            // Retries after each interrupt until a permit is obtained; no task runs before that.
            scheduler.threadPermits.acquire();
            thread = 1;
         } catch (InterruptedException e) {
            AppComponent logger = ((AppContext) scheduler.context).logger;
            AppContext.ensureInitialized(logger);
            logger.warnLog.logWithObject(e, this.getName() + " was interrupted");
         }
      }

      try {
         int i = Process.getThreadPriority(Process.myTid());

         while (true) {
            IntrinsicsJvm j = (IntrinsicsJvm) this.blockingQueue.poll();
            if (j != null) {
               // Tasks with keepPriority run at the thread's starting priority; all others run at
               // 10, Android's background priority.
               Process.setThreadPriority(j.keepPriority ? i : 10);
               j.run();
               continue;
            }

            // Idle: wait a while for new work before letting the thread end.
            synchronized (waitLock) {
               // Rechecking under waitLock skips the wait when an item arrived after the poll.
               if (blockingQueue.peek() == null) {
                  try {
                     this.waitLock.wait(30000L);
                  } catch (InterruptedException e) {
                     AppComponent logger = ((AppContext) scheduler.context).logger;
                     AppContext.ensureInitialized(logger);
                     logger.warnLog.logWithObject(e, this.getName() + " was interrupted");
                  }
               }
            }

            synchronized (scheduler.threadLock) {
               // The check and the detach share one threadLock block, so code holding that lock
               // sees this thread either still registered or already cleared.
               if (this.blockingQueue.peek() == null) {
                  this.finishThread();
                  return;
               }
            }
         }
      } finally {
         this.finishThread();
      }
   }
}
