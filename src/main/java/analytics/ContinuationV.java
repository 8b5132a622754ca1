/*
 * Suspension state for ContactRepository.loadMore, holding several saved values and an int across
 * the pause. invokeSuspend puts the resumed result into the field named label and calls loadMore
 * again with this object.
 */
package analytics;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import repository.ContactRepository;

/** @noinspection unused*/
public final class ContinuationV extends ContinuationImpl {
    public int j;
    public int I$0;
    public Object label;
    public Object m;
    public Object n;
    public Object L$3;
    public final ContactRepository this$0;
    public Object value;

    public ContinuationV(ContactRepository contactRepository, ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = contactRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.label = obj;
        // Here j, not label, is the step counter; its sign bit marks the resumption.
        this.j = Integer.MIN_VALUE | this.j;
        return this.this$0.loadMore(0, null, this);
    }
}
