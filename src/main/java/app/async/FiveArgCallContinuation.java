/*
 * Holds the saved state of a suspended call to i_2's method c. The L$ and I$0 fields keep values
 * across a suspension, and value receives the result. When resumed, invokeSuspend sets the sign
 * bit of count and calls c again with this object, so the call picks up where it paused.
 */
package app.async;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

import app.async.i_2;

import z5.l;

public final class FiveArgCallContinuation extends ContinuationImpl {

    public z5.i_2 L$0;

    public Object L$1;

    public l L$2;
    public p5.c_2 L$3;
    public int I$0;
    public Object value;
    public int count;
    public i_2 L$4;
    public p5.b_2 L$5;
    public final i_2 ownerClass;

    public FiveArgCallContinuation(i_2 owner, Continuation completion) {
        super(completion);
        this.ownerClass = owner;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.value = $result;
        // Sign bit marks the call as a resumption.
        this.count |= Integer.MIN_VALUE;
        // Every argument is null, so on re-entry the state can only come from this continuation's
        // fields.
        return this.ownerClass.c(null, null, null, null, null, this);
    }
}
