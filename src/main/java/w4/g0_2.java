package w4;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Suspended state for j0.g.
 */
public final class g0_2 extends ContinuationImpl {
    public int I;
    public x.q_2 e;
    public Object i;
    public final j0 D;

    public g0_2(j0 owner, ContinuationImpl completion) {
        super(completion);
        D = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.i = result;
        // The sign bit tells g to resume from this frame.
        I |= Integer.MIN_VALUE;
        return D.g(this);
    }
}
