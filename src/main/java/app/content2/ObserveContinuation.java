package app.content2;

/**
 * Suspend state for fetchHrIntegrationStatus. It holds the resume result and the state label.
 */
public final class ObserveContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public int label;
    public Object result;
    public final TimeOffRepository this$0;

    public ObserveContinuation(TimeOffRepository timeOffRepository, kotlin.coroutines.jvm.internal.ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = timeOffRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit tells the suspend function it is being resumed and should reuse
        // this frame rather than create a new one.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.fetchHrIntegrationStatus(this);
    }
}
