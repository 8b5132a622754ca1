/*
 * Suspension frame for CommentRepository.fetchComment. The String name and the Comment source
 * survive a suspension, and invokeSuspend re-enters fetchComment with null and this frame after
 * recording the resumed value.
 */
package app.content2;

import app.model2.Comment;

public final class FetchContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public Object result;
    public int label;
    public String name;
    public Comment source;
    public final comments.CommentRepository this$0;

    public FetchContinuation(comments.CommentRepository commentRepository, kotlin.coroutines.jvm.internal.ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = commentRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit flags a resume instead of a first call.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.fetchComment(null, this);
    }
}
