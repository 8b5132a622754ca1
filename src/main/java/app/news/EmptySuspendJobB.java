/*
 * Suspend lambda with an empty body. Each invoke creates a new instance on the supplied
 * continuation, and invokeSuspend only rethrows a failure result before returning Unit, so it
 * finishes immediately and changes nothing.
 */
package app.news;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class EmptySuspendJobB extends SuspendLambda implements Function2<Object, Object, Object> {

    public EmptySuspendJobB(int arity, Continuation completion) {
        super(arity, completion);
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        // Fixes the arity at 2 for every copy and drops the value argument.
        return new EmptySuspendJobB(2, completion);
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        return ((EmptySuspendJobB)this.create(p1, (Continuation)p2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        IntrinsicsKt.getCOROUTINE_SUSPENDED();
        ResultKt.throwOnFailure($result);
        return Unit.INSTANCE;
    }
}
