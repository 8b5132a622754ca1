/*
 * Coroutine body that adds a given LiveData as a source of the view model's likes
 * MediatorLiveData, observed through a WikiCallback of kind 3. invoke creates a fresh instance
 * through create, which stores the LiveData in scope, and then runs invokeSuspend once. Because
 * the body never suspends, invoke always returns Unit.
 */
package app.wiki;

import kotlin.Unit;
import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import app.likes.FunctionObserver;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;

public final class ObserveScopeCoroutine2 extends SuspendLambda implements Function2<Object, Object, Object> {
    public final WikiAppViewModel viewModel;
    /**
     * Stays null until create assigns it; invokeSuspend casts it to LiveData.
     */
    public Object scope;

    public ObserveScopeCoroutine2(WikiAppViewModel wikiAppViewModel, Continuation continuation) {
        super(2, continuation);
        this.viewModel = wikiAppViewModel;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        ObserveScopeCoroutine2 coroutine2 = new ObserveScopeCoroutine2(viewModel, continuation);
        coroutine2.scope = obj;
        return coroutine2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        LiveData coroutineScope = (LiveData) obj;
        ObserveScopeCoroutine2 coroutine2 = (ObserveScopeCoroutine2) create(coroutineScope, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        coroutine2.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        IntrinsicsKt.getCOROUTINE_SUSPENDED();
        // A failed Result passed in is rethrown here, so no source is added in that case.
        ResultKt.throwOnFailure(obj);
        WikiAppViewModel wikiAppViewModel = viewModel;
        LiveData coroutineScope = (LiveData) scope;
        MediatorLiveData likes = wikiAppViewModel.getLikesState();
        WikiCallback callback = new WikiCallback(wikiAppViewModel, 3);
        // A new observer is built on every run, so registering the same LiveData twice makes
        // addSource throw, because MediatorLiveData refuses a source that is already tied to a
        // different observer.
        likes.addSource(coroutineScope, new FunctionObserver(26, callback));
        return Unit.INSTANCE;
    }
}
