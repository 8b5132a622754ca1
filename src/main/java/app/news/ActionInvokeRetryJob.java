/*
 * Runs a stored no-argument function as the body of a two-argument suspend lambda. Each invoke
 * makes a new instance tied to the caller's continuation, then invokeSuspend calls the action once
 * and completes with Unit, never suspending.
 */
package app.news;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class ActionInvokeRetryJob extends SuspendLambda
        implements Function2<Object, Object, Object> {
    public final kotlin.jvm.functions.Function0 action;

    public ActionInvokeRetryJob(kotlin.jvm.functions.Function0 action, Continuation completion) {
        super(2, completion);
        this.action = action;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        // The value argument is ignored, and the copy keeps only the same action and the new
        // continuation.
        return new ActionInvokeRetryJob(this.action, completion);
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        return ((ActionInvokeRetryJob)this.create(p1, (Continuation)p2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object o) {
        IntrinsicsKt.getCOROUTINE_SUSPENDED();
        // Rethrows when resumed with a failure, in which case the action is not called.
        ResultKt.throwOnFailure(o);
        this.action.invoke();
        return Unit.INSTANCE;
    }
}
