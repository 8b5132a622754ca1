/*
 * Coroutine body that wires an incoming LiveData into the view model's event channel: create
 * stores the argument in liveData, and invokeSuspend adds it as a source of the MediatorLiveData
 * from getEventChannel, with a FunctionObserver wrapping a NewsDetailTransformer for this view
 * model.
 */
package app.news;

import app.likes.FunctionObserver;

import kotlin.jvm.functions.Function2;

public final class ObserveLiveDataJob extends kotlin.coroutines.jvm.internal.SuspendLambda implements Function2<Object, Object, Object> {
    public Object liveData;
    public final NewsDetailViewModel viewModel;

    public ObserveLiveDataJob(NewsDetailViewModel newsDetailViewModel, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.viewModel = newsDetailViewModel;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation) {
        kotlin.coroutines.Continuation continuation2 = continuation;
        ObserveLiveDataJob observeLiveDataJob = new ObserveLiveDataJob(this.viewModel, continuation2);
        observeLiveDataJob.liveData = obj;
        return observeLiveDataJob;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((ObserveLiveDataJob) create((androidx.lifecycle.LiveData) obj, (kotlin.coroutines.Continuation) obj2)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        androidx.lifecycle.LiveData source = (androidx.lifecycle.LiveData) this.liveData;
        kotlin.coroutines.intrinsics.IntrinsicsKt.getCOROUTINE_SUSPENDED();
        kotlin.ResultKt.throwOnFailure(obj);
        NewsDetailViewModel newsDetailViewModel = this.viewModel;
        androidx.lifecycle.MediatorLiveData mediator = newsDetailViewModel.getEventChannel();
        // MediatorLiveData throws IllegalArgumentException when a source it already holds is added
        // again with a different observer, and every run builds a new observer, so any one
        // LiveData must pass through this job only once.
        mediator.addSource(source, new FunctionObserver(11, new NewsDetailTransformer(newsDetailViewModel, 4)));
        return kotlin.Unit.INSTANCE;
    }
}
