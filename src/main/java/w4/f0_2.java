/*
 * Continuation for the static j0.c. Resuming stores the result in L, sets the sign bit of S and
 * calls j0.c with the owner M, null, 0 and itself.
 */
package w4;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class f0_2 extends ContinuationImpl {
    public String[] D;
    public int I;
    public int K;
    public Object L;
    public int S;
    public s_2 e;
    public String i;
    public final j0 M;

    public f0_2(j0 owner, ContinuationImpl completion) {
        super(completion);
        M = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        L = result;
        S |= Integer.MIN_VALUE;
        return j0.c(M, null, 0, this);
    }
}
