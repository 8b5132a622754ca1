/*
 * Holds the saved state of a suspended PostLookup.findEntry call: on resumption it stores the
 * incoming result and re-enters findEntry, passing itself as the continuation so the call can
 * continue from its recorded label.
 */
package app.post;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SuspendingCall extends ContinuationImpl {
    public int label;
    public Object result;
    public String tag;
    public final PostLookup owner;

    public SuspendingCall(PostLookup owner, ContinuationImpl completion){
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets the sign bit of the label before re-entering the owner.
        this.label |= Integer.MIN_VALUE;
        return this.owner.findEntry(null, this);
    }
}
