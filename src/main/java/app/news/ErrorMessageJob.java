/*
 * Suspend lambda that reads three strings from the view model's resources and publishes them as
 * one PodcastUiModel through its mutableTranslation holder. It never suspends, and a failed resume
 * result is rethrown before anything is read or published.
 */
package app.news;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class ErrorMessageJob extends SuspendLambda
        implements Function2<Object, Object, Object> {
    public final NewsDetailViewModel fragment;

    public ErrorMessageJob(NewsDetailViewModel fragment, Continuation completion) {
        super(2, completion);
        this.fragment = fragment;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        // Only the view model carries over, so every run writes to the same holder.
        return new ErrorMessageJob(this.fragment, completion);
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        return ((ErrorMessageJob)this.create(p1, (Continuation)p2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object o) {
        IntrinsicsKt.getCOROUTINE_SUSPENDED();
        ResultKt.throwOnFailure(o);
        NewsDetailViewModel fragment = this.fragment;
        androidx.lifecycle.M_2 translation = fragment.mutableTranslation;
        // The strings are fetched into listenText, loadingText and pauseText, but passed to the
        // model in the order listenText, pauseText, loadingText; keep this order if the
        // PodcastUiModel constructor changes.
        String listenText = fragment.getString(2131951695);
        String loadingText = fragment.getString(2131951697);
        String pauseText = fragment.getString(2131951696);
        translation.i(new PodcastUiModel(listenText, pauseText, loadingText));
        return Unit.INSTANCE;
    }
}
