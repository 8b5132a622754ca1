/*
 * Holds the saved state of a suspended call to S_2's method e. When resumed, invokeSuspend stores
 * the result in value, sets the sign bit of count and calls e again with this object.
 */
package app.async;

import E.S_2;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

import app.async.i_2;

public final class OuterCallContinuation extends ContinuationImpl {

    public Object value;

    public int count;
    public S_2 L$0;
    public i_2 L$1;
    public final S_2 ownerClass;

    public OuterCallContinuation(S_2 owner, Continuation completion) {
        super(completion);
        this.ownerClass = owner;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.value = $result;
        // Sign bit marks the call as a resumption.
        this.count |= Integer.MIN_VALUE;
        // The argument is null, so the call's state comes back only through L$0, L$1 and value.
        return this.ownerClass.e(null, this);
    }
}
