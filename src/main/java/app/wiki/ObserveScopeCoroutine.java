/*
 * Coroutine body that adds a given LiveData as a source of the view model's likes
 * MediatorLiveData, observed through a WikiCallback of kind 2. invoke builds a fresh instance
 * through create, which stores the LiveData in scope, and then runs invokeSuspend once. The body
 * never suspends, so invoke always returns Unit.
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

public final class ObserveScopeCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final WikiAppViewModel viewModel;
    /**
     * Null until create sets it; invokeSuspend casts it to LiveData.
     */
    public Object scope;

    public ObserveScopeCoroutine(WikiAppViewModel wikiAppViewModel, Continuation continuation) {
        super(2, continuation);
        this.viewModel = wikiAppViewModel;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        ObserveScopeCoroutine coroutine = new ObserveScopeCoroutine(viewModel, continuation);
        coroutine.scope = obj;
        return coroutine;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        LiveData coroutineScope = (LiveData) obj;
        ObserveScopeCoroutine coroutine = (ObserveScopeCoroutine) create(coroutineScope, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        IntrinsicsKt.getCOROUTINE_SUSPENDED();
        // throwOnFailure rethrows when the resume value is a failed Result, so an error passed in
        // stops the body before any source is added.
        ResultKt.throwOnFailure(obj);
        WikiAppViewModel wikiAppViewModel = viewModel;
        LiveData coroutineScope = (LiveData) scope;
        MediatorLiveData likes = wikiAppViewModel.getLikesState();
        WikiCallback callback = new WikiCallback(wikiAppViewModel, 2);
        // Each run wraps a new observer, so adding the same LiveData a second time makes addSource
        // throw: MediatorLiveData rejects a source that is already registered with a different
        // observer.
        likes.addSource(coroutineScope, new FunctionObserver(26, callback));
        return Unit.INSTANCE;
    }
}
