/*
 * Each reported execution end becomes one TaskRunner, built from the stored scheduler list,
 * configuration and database, and handed to the executor to run wherever that executor runs tasks.
 */
package app.scheduling;

import app.tasks.TaskRunner;

import androidx.work.impl.WorkDatabase;

import java.util.List;
import java.util.concurrent.Executor;

public final class ExecutionFinishedListener implements ExecutionListener {
    public final b5.c_2 configuration;
    public final Executor executor;
    public final List schedulers;
    public final WorkDatabase workDatabase;

    public ExecutionFinishedListener(Executor executor, List list, b5.c_2 configuration, WorkDatabase workDatabase) {
        this.executor = executor;
        this.schedulers = list;
        this.configuration = configuration;
        this.workDatabase = workDatabase;
    }

    @Override
    public final void onExecuted(androidx.work.impl.model.WorkGenerationalId workGenerationalId, boolean z) {
        // The boolean argument is not passed on, so the same kind of runner is queued whatever it
        // reports.
        this.executor.execute(new TaskRunner(this.schedulers, workGenerationalId, this.configuration, this.workDatabase, 5));
    }
}
