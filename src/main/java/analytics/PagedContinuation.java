/*
 * Suspension state for ContactRepository.loadPage, with several values kept in agent, config, next
 * and the L fields across the pause. invokeSuspend saves the resumed result in uid, flags label
 * through its sign bit, and re-enters loadPage with this object.
 */
package analytics;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import repository.ContactRepository;

/** @noinspection unused*/
public final class PagedContinuation extends ContinuationImpl {
    public Object agent;
    public Object config;
    public int label;
    public Object next;
    public Object L$3;
    public Object L$4;
    public final ContactRepository this$0;
    public Object uid;

    public PagedContinuation(ContactRepository contactRepository, ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = contactRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.uid = obj;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.loadPage(null, this);
    }
}
