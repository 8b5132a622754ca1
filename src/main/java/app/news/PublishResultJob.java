package app.news;

import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

import app.model2.News;

public final class PublishResultJob extends Td.n_2 implements Function2 {
    public final NewsDetailViewModel viewModel;
    public final News result;

    public PublishResultJob(Rd.d_2 continuation, News news, NewsDetailViewModel viewModel) {
        super(2, continuation);
        this.viewModel = viewModel;
        this.result = news;
    }

    @Override
    public final Rd.d_2 create(Object obj, Rd.d_2 continuation) {
        // Argument order differs from the field order: continuation, article, then view model.
        return new PublishResultJob(continuation, this.result, this.viewModel);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((PublishResultJob) create((CoroutineScope) obj, (Rd.d_2) obj2)).invokeSuspend(Ld.U_2.a);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Sd.i_2.getCOROUTINE_SUSPENDED();
        Ld.w_2.throwOnFailure(obj);
        NewsDetailViewModel newsDetailViewModel = this.viewModel;
        // Ready and loading both go true before the article is published, so observers see the
        // flags first.
        newsDetailViewModel.articleReady.i(Td.b_2.boxBoolean(true));
        newsDetailViewModel.loading.i(Td.b_2.boxBoolean(true));
        // The stored article is passed on as is, without copying.
        newsDetailViewModel.articleLiveData.i(this.result);
        return Ld.U_2.a;
    }
}
