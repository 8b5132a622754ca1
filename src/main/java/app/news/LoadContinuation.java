/*
 * Holds the resume state of NewsDetailViewModel.reloadPeriodically: on resume it stores the result
 * and calls that method again with itself.
 */
package app.news;

public final class LoadContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public int label;
    public Object result;
    public final NewsDetailViewModel viewModel;

    public LoadContinuation(NewsDetailViewModel viewModel, kotlin.coroutines.jvm.internal.ContinuationImpl continuation) {
        super(continuation);
        this.viewModel = viewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // OR with Integer.MIN_VALUE sets only the sign bit, so the low 31 bits of label keep their
        // value.
        this.label |= Integer.MIN_VALUE;
        return NewsDetailViewModel.reloadPeriodically(this.viewModel, this);
    }
}
