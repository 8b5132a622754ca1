/*
 * Suspension state for ContactRepository.storeCommunity, with a Community kept in log across the
 * pause. When resumed, it puts the result in uri, flags label with its sign bit and calls
 * storeCommunity again with this object.
 */
package analytics;

import app.model2.Community;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import repository.ContactRepository;

public final class ContinuationG extends ContinuationImpl {
    public int label;
    public Community log;
    public final ContactRepository this$0;
    public Object uri;

    public ContinuationG(ContactRepository contactRepository, ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = contactRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.uri = obj;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.storeCommunity(null, this);
    }
}
