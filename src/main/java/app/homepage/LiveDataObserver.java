/*
 * Coroutine body that receives an M_2 value and passes it, with a FunctionObserver wrapping a
 * kind-0 MessageForwarder, to the m method of the view model's liveData. create stores the
 * received value in a fresh instance so invokeSuspend can read it, and invoke runs that instance
 * immediately and returns Unit.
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

public final class LiveDataObserver extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Set only by create on the fresh instance; invokeSuspend casts it back to M_2.
     */
    public Object value;
    public final HomepageViewModel viewModel;

    public LiveDataObserver(final HomepageViewModel homepageViewModel, final Continuation continuation) {
        super(2, continuation);
        this.viewModel = homepageViewModel;
    }

    @Override
    public final Continuation create(final Object value, final Continuation continuation) {
        LiveDataObserver observer = new LiveDataObserver(this.viewModel, continuation);
        observer.value = value;
        return observer;
    }

    @Override
    public final Object invoke(final Object source, final Object continuation) {
        // The source must be an M_2; another type fails this cast before anything reaches
        // liveData.
        LiveDataObserver observer = (LiveDataObserver) this.create((M_2) source, (Continuation) continuation);
        Unit unit = Unit.INSTANCE;
        observer.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object object) {
        M_2 source = (M_2) this.value;
        IntrinsicsKt.getCOROUTINE_SUSPENDED();
        ResultKt.throwOnFailure(object);
        HomepageViewModel homepageViewModel = this.viewModel;
        Q_2 mediator = homepageViewModel.liveData;
        MessageForwarder forwarder = new MessageForwarder(homepageViewModel, 0);
        mediator.m(source, new FunctionObserver(7, forwarder));
        return Unit.INSTANCE;
    }
}
