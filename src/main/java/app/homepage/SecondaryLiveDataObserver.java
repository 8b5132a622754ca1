/*
 * Coroutine body with the same flow as LiveDataObserver except that the MessageForwarder it builds
 * has kind 1: it receives an M_2 value, wraps the forwarder in a FunctionObserver and passes both
 * to the m method of the view model's liveData.
 */
package app.homepage;

import androidx.lifecycle.M_2;
import androidx.lifecycle.Q_2;

import app.likes.FunctionObserver;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class SecondaryLiveDataObserver extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Filled by create on the fresh instance, because invoke runs that copy and not the instance
     * it was called on.
     */
    public Object value;
    public final HomepageViewModel viewModel;

    public SecondaryLiveDataObserver(final HomepageViewModel homepageViewModel, final Continuation continuation) {
        super(2, continuation);
        this.viewModel = homepageViewModel;
    }

    @Override
    public final Continuation create(final Object value, final Continuation continuation) {
        SecondaryLiveDataObserver observer = new SecondaryLiveDataObserver(this.viewModel, continuation);
        observer.value = value;
        return observer;
    }

    @Override
    public final Object invoke(final Object source, final Object continuation) {
        SecondaryLiveDataObserver observer = (SecondaryLiveDataObserver) this.create((M_2) source, (Continuation) continuation);
        Unit unit = Unit.INSTANCE;
        observer.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object object) {
        M_2 source = (M_2) this.value;
        IntrinsicsKt.getCOROUTINE_SUSPENDED();
        // throwOnFailure rethrows a failed resume result before anything is passed to liveData.
        ResultKt.throwOnFailure(object);
        HomepageViewModel homepageViewModel = this.viewModel;
        Q_2 mediator = homepageViewModel.liveData;
        MessageForwarder forwarder = new MessageForwarder(this.viewModel, 1);
        mediator.m(source, new FunctionObserver(7, forwarder));
        return Unit.INSTANCE;
    }
}
