/*
 * Saved state for CommentRepository.loadComments, keeping a List across a suspension.
 * invokeSuspend records the resumed value, marks the label with its sign bit and re-enters
 * loadComments with this object in place of a fresh continuation.
 */
package app.content2;

import comments.CommentRepository;

import java.util.List;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class CollectContinuation extends ContinuationImpl {

    public int label;
    public List savedList;
    public Object result;
    public final CommentRepository repository;

    public CollectContinuation(CommentRepository repository, ContinuationImpl completion) {
        super(completion);
        this.repository = repository;
    }

    @Override
    public final Object invokeSuspend(Object value) {
        this.result = value;
        this.label |= Integer.MIN_VALUE;
        return this.repository.loadComments(null, this);
    }
}
