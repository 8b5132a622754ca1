/*
 * Resumable frame for Defaults.computeWide, holding four saved objects, a double, two ints and
 * three longs across suspensions.
 */
package app.sync;

import app.util.Defaults;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class WideArgsContinuation extends ContinuationImpl {
    public Object firstSaved;
    public Object secondSaved;
    public Object thirdSaved;
    public Object fourthSaved;
    public double savedDouble;
    public int firstInt;
    public int secondInt;
    public int label;
    public long firstLong;
    public long secondLong;
    public long thirdLong;

    public Object result;

    public WideArgsContinuation(Continuation continuation) {
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        result = obj;
        int i = label;
        // The sign bit flags a resumption, so computeWide reads its state from these fields; the
        // zero and null arguments do not supply it.
        label = i | Integer.MIN_VALUE;
        return Defaults.computeWide(0, 0L, 0L, 0.0d, null, null, null, this);
    }
}
