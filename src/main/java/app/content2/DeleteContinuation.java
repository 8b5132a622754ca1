/*
 * Suspension frame for PageRepository.subscribe. label holds the resume point, result holds the
 * value the call resumed with, and value and name keep locals across a suspension.
 */
package app.content2;

public final class DeleteContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public Object value;
    public int label;
    public Object name;
    public Object result;
    public final PageRepository this$0;

    public DeleteContinuation(PageRepository pageRepository, kotlin.coroutines.jvm.internal.ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = pageRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit marks this entry as a resume; the lower bits of label still name
        // the step to continue from.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.subscribe(null, this);
    }
}
