/*
 * Holds the suspended state of one ContentBodyReader.readValue call, so that resuming the
 * coroutine re-enters readValue with this object as its continuation.
 */
package app.json2;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ContentBodyProbeState
        extends ContinuationImpl {
    public int labelBits;
    public Object result;
    public final ContentBodyReader owner;

    public ContentBodyProbeState(ContentBodyReader owner, Continuation completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Setting the top bit of labelBits marks this state as resumed before readValue reads it.
        this.labelBits |= Integer.MIN_VALUE;
        return this.owner.readValue(null, null, null, this);
    }
}
