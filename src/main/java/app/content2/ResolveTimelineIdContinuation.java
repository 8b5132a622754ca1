/*
 * Saved state for FeedRepository.resolveTimelineId, keeping one object across a suspension.
 * invokeSuspend records the resumed value, sets the label's sign bit and re-enters
 * resolveTimelineId with null and this object.
 */
package app.content2;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ResolveTimelineIdContinuation extends ContinuationImpl {

    public int label;
    public Object savedObject;
    public Object result;
    public final FeedRepository repository;

    public ResolveTimelineIdContinuation(FeedRepository repository, ContinuationImpl completion) {
        super(completion);
        this.repository = repository;
    }

    @Override
    public final Object invokeSuspend(Object value) {
        this.result = value;
        this.label |= Integer.MIN_VALUE;
        return this.repository.resolveTimelineId(null, this);
    }
}
