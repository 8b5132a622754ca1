/*
 * Suspension frame for PageRepository.unsubscribe. label keeps the resume step, result the resumed
 * value, and value and name hold locals across a suspension. invokeSuspend re-enters unsubscribe
 * with null and this frame.
 */
package app.content2;

public final class UpdateContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public Object value;
    public int label;
    public Object name;
    public Object result;
    public final PageRepository this$0;

    public UpdateContinuation(PageRepository pageRepository, kotlin.coroutines.jvm.internal.ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = pageRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit marks a resume rather than a new call.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.unsubscribe(null, this);
    }
}
