package app.content2;

/**
 * Suspend state for CommentRepository.load. The name field keeps a value across the suspension.
 */
public final class RequestContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public int label;
    public String name;
    public Object result;
    public final comments.CommentRepository this$0;

    public RequestContinuation(comments.CommentRepository commentRepository, kotlin.coroutines.jvm.internal.ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = commentRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit flags resumption, so load reads its state from here. The null argument is
        // replaced by saved state.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.load(null, this);
    }
}
