/*
 * Coroutine body that receives a list and hands it to the view model: the list is posted to the
 * LiveData from getProgressVisible, then false is posted to isLoaded. create copies the view model
 * into a new job and stores the incoming argument in items, which invokeSuspend reads back.
 */
package app.news;

import java.util.List;

import kotlin.jvm.functions.Function2;

public final class ApplyListJob extends kotlin.coroutines.jvm.internal.SuspendLambda implements Function2<Object, Object, Object> {
    public Object items;
    public final NewsDetailViewModel viewModel;

    public ApplyListJob(NewsDetailViewModel newsDetailViewModel, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.viewModel = newsDetailViewModel;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation) {
        kotlin.coroutines.Continuation continuation2 = continuation;
        ApplyListJob applyListJob = new ApplyListJob(this.viewModel, continuation2);
        applyListJob.items = obj;
        return applyListJob;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // invoke builds a fresh job through create and runs it at once with Unit, so the items of
        // this instance are not the ones used.
        return ((ApplyListJob) create((List) obj, (kotlin.coroutines.Continuation) obj2)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        List list = (List) this.items;
        kotlin.coroutines.intrinsics.IntrinsicsKt.getCOROUTINE_SUSPENDED();
        // A failed resume value is rethrown here, so nothing is posted in that case.
        kotlin.ResultKt.throwOnFailure(obj);
        NewsDetailViewModel newsDetailViewModel = this.viewModel;
        newsDetailViewModel.getProgressVisible().postValue(list);
        newsDetailViewModel.isLoaded().postValue(kotlin.coroutines.jvm.internal.Boxing.boxBoolean(false));
        return kotlin.Unit.INSTANCE;
    }
}
