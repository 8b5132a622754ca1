/*
 * Wraps an ExecutorService as a plain Executor and hands each task straight to it. The
 * ExecutionPolicy stored beside it is never consulted by execute.
 */
package app.exec;

import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;

import app.policy.ExecutionPolicy;

public final class ExecutorWrapper implements Executor {
    public final Executor executor;
    public final ExecutionPolicy policy;

    public ExecutorWrapper(ExecutorService executorService, ExecutionPolicy executionPolicy) {
        this.executor = executorService;
        this.policy = executionPolicy;
    }

    @Override
    public final void execute(Runnable runnable) {
        this.executor.execute(runnable);
    }
}
