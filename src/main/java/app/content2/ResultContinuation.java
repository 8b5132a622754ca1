/*
 * Saved state for FeedRepository.loadSender, with one object kept across a suspension.
 * invokeSuspend stores the resumed value, flags the label and calls loadSender again with null and
 * this object.
 */
package app.content2;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ResultContinuation extends ContinuationImpl {

    public int label;
    public Object savedObject;
    public Object result;
    public final FeedRepository repository;

    public ResultContinuation(FeedRepository repository, ContinuationImpl completion) {
        super(completion);
        this.repository = repository;
    }

    @Override
    public final Object invokeSuspend(Object value) {
        this.result = value;
        this.label |= Integer.MIN_VALUE;
        return this.repository.loadSender(null, this);
    }
}
