/*
 * Saved state for HomepageRepository.loadSender, keeping a single object across a suspension.
 * invokeSuspend stores the resumed value, sets the label's sign bit and calls loadSender again
 * with null and this object.
 */
package app.content2;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class LoadContinuation extends ContinuationImpl {

    public int label;
    public Object savedObject;
    public Object result;
    public final HomepageRepository repository;

    public LoadContinuation(HomepageRepository repository, ContinuationImpl completion) {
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
