/*
 * Suspension frame for TimeOffRepository.fetchTimeOffBalance, which takes no argument besides its
 * continuation. Only the step and the resumed value are kept, and resuming calls the method again
 * with this frame.
 */
package app.content2;

public final class FetchTimeOffBalanceContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public int label;
    public Object result;
    public final TimeOffRepository this$0;

    public FetchTimeOffBalanceContinuation(TimeOffRepository timeOffRepository, kotlin.coroutines.jvm.internal.ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = timeOffRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit marks this call as a resume.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.fetchTimeOffBalance(this);
    }
}
