/*
 * Continuation for the owner's e. On resume it stores the result in D, sets the sign bit of K and
 * calls e with three null arguments and itself.
 */
package w4;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.jvm.functions.Function0;

public final class c0 extends ContinuationImpl {
    public Object D;
    public int K;
    public Function0 e;
    public int[] i;
    public final j0 I;

    public c0(j0 owner, ContinuationImpl completion) {
        super(completion);
        I = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        D = result;
        K |= Integer.MIN_VALUE;
        return I.e(null, null, null, this);
    }
}
