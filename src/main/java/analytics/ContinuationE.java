/*
 * Suspension state for ContactRepository.fetch. On resume, invokeSuspend saves the result in uri,
 * sets the sign bit of label to mark the resumption, and re-enters fetch with this object. log
 * keeps a value across the pause.
 */
package analytics;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import repository.ContactRepository;

public final class ContinuationE extends ContinuationImpl {
    public int label;
    public Object log;
    public final ContactRepository this$0;
    public Object uri;

    public ContinuationE(ContactRepository contactRepository, ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = contactRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.uri = obj;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.fetch(null, this);
    }
}
