/*
 * Suspension frame for TimeOffRepository.fetchTimeOffList. It stores only the step and the resumed
 * value; invokeSuspend passes this frame straight back to the method.
 */
package app.content2;

public final class FetchTimeOffListContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public int label;
    public Object result;
    public final TimeOffRepository this$0;

    public FetchTimeOffListContinuation(TimeOffRepository timeOffRepository, kotlin.coroutines.jvm.internal.ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = timeOffRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit distinguishes a resume from a fresh call.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.fetchTimeOffList(this);
    }
}
