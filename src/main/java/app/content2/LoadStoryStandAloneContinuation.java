/*
 * Saved state for FeedRepository.loadStoryStandAlone, in which three objects outlive a suspension.
 * invokeSuspend stores the resumed value and flags the label, then resumes the method by passing
 * null for all three of its arguments together with this object.
 */
package app.content2;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class LoadStoryStandAloneContinuation extends ContinuationImpl {

    public Object thirdObject;
    public Object result;
    public int label;
    public Object firstObject;
    public Object secondObject;
    public final FeedRepository repository;

    public LoadStoryStandAloneContinuation(FeedRepository repository, ContinuationImpl completion) {
        super(completion);
        this.repository = repository;
    }

    @Override
    public final Object invokeSuspend(Object value) {
        this.result = value;
        this.label |= Integer.MIN_VALUE;
        return this.repository.loadStoryStandAlone(null, null, null, this);
    }
}
