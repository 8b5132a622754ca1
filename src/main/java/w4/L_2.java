/*
 * Keeps a suspended call's state for t_2.m. On resume it stores the result in D, sets the sign bit
 * of K and re-enters m with itself.
 */
package w4;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class L_2 extends ContinuationImpl {
    public Object D;
    public int K;
    public t_2 e;
    public int i;
    public final t_2 I;

    public L_2(t_2 owner, ContinuationImpl completion) {
        super(completion);
        I = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        D = result;
        K |= Integer.MIN_VALUE;
        return t_2.m(I, this);
    }
}
