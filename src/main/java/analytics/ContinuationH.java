/*
 * Suspension state for ContactRepository.fetchCommunities, with log and uuid holding values across
 * the pause. invokeSuspend records the resumed result in uri, marks label as resuming through its
 * sign bit, and re-enters fetchCommunities with this continuation.
 */
package analytics;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import repository.ContactRepository;

/** @noinspection unused*/
public final class ContinuationH extends ContinuationImpl {
    public int label;
    public Object log;
    public final ContactRepository this$0;
    public Object uri;
    public Object uuid;

    public ContinuationH(ContactRepository contactRepository, ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = contactRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.uri = obj;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.fetchCommunities(null, this);
    }
}
