/*
 * Runnable whose action is chosen by the kind fixed at construction. Kind 0 calls
 * TestMainDispatcherFactory.b, kind 1 reads a static field, and kind 3 writes a debug log line.
 * Kinds 2 and 4, the value the TaskSource constructor sets, and every other value do nothing.
 */
package tasks;

import android.util.Log;

import com.google.android.datatransport.runtime.scheduling.jobscheduling.AlarmManagerSchedulerBroadcastReceiver;

import kotlinx.coroutines.test.internal.TestMainDispatcherFactory;

import sources.TaskSource;

public final class TaskRunnable implements Runnable {

    public final int kind;

    public TaskRunnable(int i) {
        this.kind = i;
    }

    public TaskRunnable(TaskSource source) {
        this.kind = 4;
    }

    private final void noOp() {}

    private final void emptyAction() {}

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                TestMainDispatcherFactory.b();
                break;
            case 1:
                // Reading the static field forces AlarmManagerSchedulerBroadcastReceiver's class
                // to be initialised if it is not already; the value read is discarded.
                int i = AlarmManagerSchedulerBroadcastReceiver.a;
                break;
            case 2:
                break;
            case 3: 
                Log.d("Camera2CapturePipeline", "enableExternalFlashAeMode disabled");
                break;
            default:
                break;
        }
    }


}
