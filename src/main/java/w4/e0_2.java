/*
 * Continuation for the static j0.b. Resuming stores the result in S, sets the sign bit of Y and
 * calls j0.b with the owner X, null, 0 and itself.
 */
package w4;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class e0_2 extends ContinuationImpl {
    public String D;
    public String[] I;
    public int K;
    public int L;
    public int M;
    public Object S;
    public int Y;
    public j0 e;
    public s_2 i;
    public final j0 X;

    public e0_2(j0 owner, ContinuationImpl completion) {
        super(completion);
        X = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        S = result;
        Y |= Integer.MIN_VALUE;
        return j0.b(X, null, 0, this);
    }
}
