package w4;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Suspended state for j0.a.
 */
public final class U_2 extends ContinuationImpl {
    public int I;
    public Object e;
    public Object i;
    public final j0 D;

    public U_2(j0 owner, ContinuationImpl completion) {
        super(completion);
        D = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.i = result;
        // The sign bit flags a resume so j0.a picks up the saved state.
        I |= Integer.MIN_VALUE;
        return j0.a(D, null, this);
    }
}
