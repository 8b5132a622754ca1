/*
 * Handler whose mode picks the message handling: mode 1 runs Task work delivered as TaskMessage
 * objects, any other mode defers to Handler. For what 1, a cancelled task is detached from its
 * TaskExecutor if still current, otherwise the executor runs it with the first argument; the
 * task's latch is then counted down and its state set to 3.
 */
package app.handlers;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.SystemClock;

import app.edgetoedge.TaskExecutor;

import tasks.Task;
import tasks.TaskMessage;

import java.util.concurrent.CountDownLatch;

public class WorkerHandler extends Handler {

    public final int mode;

    public WorkerHandler(Looper looper, int mode, boolean flag) {
        super(looper);
        this.mode = mode;
    }

    public WorkerHandler(Looper looper, Callback callback, int mode) {
        super(looper, callback);
        this.mode = mode;
    }

    public WorkerHandler(Looper looper, int mode) {
        super(looper);
        this.mode = mode;
        Looper.getMainLooper();
    }

    @Override
    public void handleMessage(Message message) {
        switch (mode) {
            case 1: {
                TaskMessage msg = (TaskMessage) message.obj;
                int what = message.what;
                // what 2 and unknown codes return early, leaving the task's latch and state
                // untouched.
                if (what != 1) {
                    if (what != 2) {
                        return;
                    }
                    Task task = msg.task;
                    return;
                }

                Task task = msg.task;
                Object input = msg.args[0];
                if (task.cancelled.get()) {
                    CountDownLatch latch = task.latch;
                    try {
                        TaskExecutor executor = task.executor;
                        // Clearing only when this task is still current keeps a newer task from
                        // being reset.
                        if (executor.current == task) {
                            SystemClock.uptimeMillis();

                            executor.current = null;
                            executor.reset();
                        }
                    } finally {
                        // Releasing the latch in finally frees waiting threads even if reset or
                        // run throws; the exception then skips the state update.
                        latch.countDown();
                    }
                } else {
                    CountDownLatch latch = task.latch;
                    try {
                        task.executor.run(task, input);
                    } finally {
                        latch.countDown();
                    }
                }
                task.state = 3;
                return;
            }
            default:
                super.handleMessage(message);
        }
    }
}
