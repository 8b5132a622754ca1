/*
 * Continuation for the owner's d. On resume it stores the result in D, sets the sign bit of K and
 * calls d again with itself.
 */
package w4;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class Z_2 extends ContinuationImpl {
    public Object D;
    public int K;
    public j0 e;
    public x.q_2 i;
    public final j0 I;

    public Z_2(j0 owner, ContinuationImpl completion) {
        super(completion);
        I = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        D = result;
        K |= Integer.MIN_VALUE;
        return I.d(this);
    }
}
