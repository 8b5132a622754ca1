/*
 * Continuation for the owner's a. Resuming stores the result in D, sets the sign bit of K and
 * calls a on the owner with itself.
 */
package w4;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class W_2 extends ContinuationImpl {
    public Object D;
    public int K;
    public X_2 e;
    public int[] i;
    public final X_2 I;

    public W_2(X_2 owner, Continuation completion) {
        super(completion);
        I = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        D = result;
        K |= Integer.MIN_VALUE;
        return I.a(null, this);
    }
}
