/*
 * Coroutine body that finishes an article load: when run it hands true to the view model's
 * articleReady, false to loading, and then the News captured at construction to articleLiveData.
 * create ignores its scope argument and copies the article and view model into a new job, which
 * invoke runs at once.
 */
package app.news;

import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

import app.model2.News;

public final class PublishResultJob extends kotlin.coroutines.jvm.internal.SuspendLambda implements Function2 {
    public final NewsDetailViewModel viewModel;
    public final News result;

    public PublishResultJob(kotlin.coroutines.Continuation continuation, News news, NewsDetailViewModel viewModel) {
        super(2, continuation);
        this.viewModel = viewModel;
        this.result = news;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation) {
        return new PublishResultJob(continuation, this.result, this.viewModel);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((PublishResultJob) create((CoroutineScope) obj, (kotlin.coroutines.Continuation) obj2)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.coroutines.intrinsics.IntrinsicsKt.getCOROUTINE_SUSPENDED();
        // A failed resume value is rethrown here, before any of the three fields is touched.
        kotlin.ResultKt.throwOnFailure(obj);
        NewsDetailViewModel newsDetailViewModel = this.viewModel;
        // Ready goes true and loading goes false before the article is published, so observers see the
        // flags first.
        newsDetailViewModel.articleReady.i(kotlin.coroutines.jvm.internal.Boxing.boxBoolean(true));
        newsDetailViewModel.loading.i(kotlin.coroutines.jvm.internal.Boxing.boxBoolean(false));
        newsDetailViewModel.articleLiveData.i(this.result);
        return kotlin.Unit.INSTANCE;
    }
}
