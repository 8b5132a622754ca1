/*
 * Suspension state for ContactRepository.loadAll, with an ArrayList and a value kept across the
 * pause. invokeSuspend stores the resumed result in uuid, sets the sign bit of label to mark the
 * resumption, and re-enters loadAll with this object.
 */
package analytics;

import java.util.ArrayList;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import repository.ContactRepository;

/** @noinspection unused*/
public final class ListContinuation extends ContinuationImpl {
    public int label;
    public Object uuid;
    public final ContactRepository this$0;
    public Object value;
    public ArrayList items;

    public ListContinuation(ContactRepository contactRepository, ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = contactRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.uuid = obj;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.loadAll(this);
    }
}
