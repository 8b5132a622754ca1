/*
 * Saved state for HomepageRepository.loadHomepages, which takes only a continuation. Apart from
 * the label this object keeps just the resumed value, so invokeSuspend records it and calls
 * loadHomepages again with itself.
 */
package app.content2;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ProcessContinuation extends ContinuationImpl {

    public int label;
    public Object result;
    public final HomepageRepository repository;

    public ProcessContinuation(HomepageRepository repository, ContinuationImpl completion) {
        super(completion);
        this.repository = repository;
    }

    @Override
    public final Object invokeSuspend(Object value) {
        this.result = value;
        // Marks this as a resumption so loadHomepages reuses this object.
        this.label |= Integer.MIN_VALUE;
        return this.repository.loadHomepages(this);
    }
}
