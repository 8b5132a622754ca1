package app.news;

import java.util.List;

import kotlin.jvm.functions.Function2;

public final class ApplyListJob extends Td.n_2 implements Function2 {
    public Object items;
    public final NewsDetailViewModel viewModel;

    public ApplyListJob(NewsDetailViewModel newsDetailViewModel, Rd.d_2 continuation) {
        super(2, continuation);
        this.viewModel = newsDetailViewModel;
    }

    @Override
    public final Rd.d_2 create(Object obj, Rd.d_2 continuation) {
        Rd.d_2 continuation2 = continuation;
        ApplyListJob applyListJob = new ApplyListJob(this.viewModel, continuation2);
        // The list passed to create becomes this run's input.
        applyListJob.items = obj;
        return applyListJob;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((ApplyListJob) create((List) obj, (Rd.d_2) obj2)).invokeSuspend(Ld.U_2.a);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // The list is read before the failure check, but nothing is published if the result
        // failed.
        List list = (List) this.items;
        Sd.i_2.getCOROUTINE_SUSPENDED();
        Ld.w_2.throwOnFailure(obj);
        NewsDetailViewModel newsDetailViewModel = this.viewModel;
        // Items are published before loading is cleared, so the spinner goes off only after the
        // list is set.
        newsDetailViewModel.listItems.i(list);
        newsDetailViewModel.loading.i(Td.b_2.boxBoolean(false));
        return Ld.U_2.a;
    }
}
