/*
 * Wraps a no-argument function as a two-argument suspend lambda so it can serve as a coroutine
 * body. invoke builds a fresh copy bound to the given continuation and runs invokeSuspend on it,
 * which calls the stored action once and returns Unit without suspending.
 */
package app.news;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class ActionInvokeJob extends SuspendLambda
        implements Function2<Object, Object, Object> {
    public final kotlin.jvm.functions.Function0 action;

    public ActionInvokeJob(kotlin.jvm.functions.Function0 action, Continuation completion) {
        super(2, completion);
        this.action = action;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        // The first argument is dropped; only the action carries over, so every copy runs the same
        // function.
        return new ActionInvokeJob(this.action, completion);
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        return ((ActionInvokeJob)this.create(p1, (Continuation)p2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object o) {
        IntrinsicsKt.getCOROUTINE_SUSPENDED();
        // A failed resume result is rethrown here, so the action runs only when the coroutine
        // starts normally.
        ResultKt.throwOnFailure(o);
        this.action.invoke();
        return Unit.INSTANCE;
    }
}
