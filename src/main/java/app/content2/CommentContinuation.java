package app.content2;

import com.quaranix.messenger.android.io.model.receive.CommentResponse;

import app.comments.CommentRepository;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Saved state for a paused sendComment call, including the comment response kept across
 * suspensions.
 */
public final class CommentContinuation extends ContinuationImpl {

    public Object thirdObject;
    public Object fourthObject;
    public Object fifthObject;
    public Object sixthObject;
    public Object seventhObject;
    public CommentResponse savedComment;
    public Object result;
    public int label;
    public Object firstObject;
    public Object secondObject;
    public final CommentRepository repository;

    public CommentContinuation(CommentRepository repository, ContinuationImpl completion) {
        super(completion);
        this.repository = repository;
    }

    @Override
    public final Object invokeSuspend(Object value) {
        this.result = value;
        // Marks a resumption so sendComment picks up at the saved label.
        this.label |= Integer.MIN_VALUE;
        // The null arguments are ignored on resumption; the saved fields are used instead.
        return this.repository.sendComment(null, null, null, null, null, this);
    }
}
