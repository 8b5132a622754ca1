/*
 * Coroutine body that turns each incoming BaseResult into a message result on the view model's
 * targetState. A ValueResult sets a ValueResult holding the UI model's success message. A
 * ProcessingException sets a ProcessingException holding the failed message and a null second
 * argument. Any other result leaves targetState unchanged. create stores the incoming result in
 * value, and invoke runs the body at once without suspending.
 */
package app.shareitem;

import analytics.BaseResult;
import analytics.ProcessingException;
import analytics.ValueResult;

import kotlin.ResultKt;
import kotlin.Unit;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlow;

public final class ShareItemStateCollector extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object value;

    public final ShareViewModel viewModel;

    public ShareItemStateCollector(ShareViewModel shareViewModel, Continuation completion) {
        super(2, completion);
        this.viewModel = shareViewModel;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        ShareItemStateCollector collector = new ShareItemStateCollector(this.viewModel, completion);
        // The incoming result is kept in value because invokeSuspend takes no other input.
        collector.value = value;
        return collector;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        ShareItemStateCollector collector = (ShareItemStateCollector)this.create(p0, (Continuation)p1);
        Unit unit = Unit.INSTANCE;
        // The body never suspends, so Unit is returned directly and the call's result is dropped.
        collector.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // The messages are read from the UI model held in state at the moment the result arrives,
        // not when the lambda was made.
        StateFlow state = this.viewModel.getState();
        MutableStateFlow targetState = this.viewModel.targetState;
        BaseResult resultData = (BaseResult)this.value;
        IntrinsicsKt.getCOROUTINE_SUSPENDED();
        // A failed result passed in is rethrown before targetState is written.
        ResultKt.throwOnFailure(result);
        if (resultData instanceof ValueResult) {
            targetState.setValue(new ValueResult(((ShareItemUiModel)state.getValue()).getSuccessMessage()));
        } else if (resultData instanceof ProcessingException) {
            // Only the message type is kept; the incoming exception's own data is not copied into
            // the new ProcessingException.
            targetState.setValue(new ProcessingException(((ShareItemUiModel)state.getValue()).getFailedMessage(), null));
        }

        return Unit.INSTANCE;
    }
}
