/*
 * Suspension frame for WorkerWrapper.runWorker. On resume it stores the result and re-enters
 * runWorker, passing itself.
 */
package app.scheduling;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class WorkerWrapperContinuation extends ContinuationImpl {
    public int label;
    public WorkerWrapper savedWrapper;
    public Object result;
    public final WorkerWrapper workerWrapper;

    public WorkerWrapperContinuation(WorkerWrapper workerWrapper, ContinuationImpl continuation) {
        super(continuation);
        this.workerWrapper = workerWrapper;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        int i = this.label;
        // The sign bit marks the call as a resumption, so runWorker reuses this frame; the low
        // bits still hold the resume point.
        this.label = i | Integer.MIN_VALUE;
        return WorkerWrapper.runWorker(this.workerWrapper, this);
    }
}
