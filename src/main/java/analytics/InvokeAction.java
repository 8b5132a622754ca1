/*
 * Coroutine block that calls a ClickHandler's invoke inside a coroutine scope and completes with
 * Unit. create wraps the same handler in a fresh instance for each run, and invoke starts that
 * instance at once, so the handler runs on whatever context the caller launched it with.
 */
package analytics;

import callback.ClickHandler;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

/** @noinspection unused*/
public final class InvokeAction extends SuspendLambda implements Function2<Object, Object, Object> {
    public final ClickHandler this$0;

    public InvokeAction(ClickHandler clickHandler, Continuation continuation) {
        super(2, continuation);
        this.this$0 = clickHandler;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new InvokeAction(this.this$0, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((InvokeAction) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        IntrinsicsKt.getCOROUTINE_SUSPENDED();
        // A failure passed in on resume is rethrown, so the handler is not called.
        ResultKt.throwOnFailure(obj);
        this.this$0.invoke();
        return Unit.INSTANCE;
    }
}
