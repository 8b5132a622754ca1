/*
 * invokeSuspend restarts the retry call with zero and null arguments. The call then recovers its
 * real ints, longs and double from these fields, guided by label.
 */
package app.sync;

import app.util2.RetryDefaults;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Frame for RetryDefaults.retryWithExponentialBackoff, holding its primitive locals across suspensions.
 */
public final class PrimitiveArgsContinuation extends ContinuationImpl {
    public Object firstSaved;
    public Object secondSaved;
    public double savedDouble;
    public int firstInt;
    public int secondInt;
    public long firstLong;
    public long secondLong;
    public long thirdLong;
    public int label;
    public Object result;

    public PrimitiveArgsContinuation(Continuation continuation) {
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        result = obj;
        int i = label;
        // Setting the sign bit marks the call as a resumption; without it, the callee would treat
        // this frame as belonging to a new call.
        label = i | Integer.MIN_VALUE;
        return RetryDefaults.retryWithExponentialBackoff(0, 0L, 0L, 0.0d, null, null, this);
    }
}
