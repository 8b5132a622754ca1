/*
 * Continuation for H2.Q_2.a. Resuming stores the result in e, sets the sign bit of D and calls a
 * with null and itself.
 */
package w4;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class q_2 extends ContinuationImpl {
    public int D;
    public Object e;
    public final H2.Q_2 i;

    public q_2(H2.Q_2 owner, ContinuationImpl completion) {
        super(completion);
        i = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.e = result;
        D |= Integer.MIN_VALUE;
        return i.a(null, this);
    }
}
