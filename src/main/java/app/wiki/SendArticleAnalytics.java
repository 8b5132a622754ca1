/*
 * Coroutine body that records one analytics event for a wiki article. It reads the tracker, the
 * wiki article id and the creation time from the view model, combines them with the long id
 * captured at construction, and saves them under the WIKI_ARTICLE event type with null as the last
 * argument. The body never suspends, so invoke runs the save and returns Unit.
 */
package app.wiki;

import com.quaranix.messenger.android.io.model.send.AnalyticsEventType;

import java.util.List;

import kotlin.Unit;
import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

import analytics.AnalyticsTracker;

public final class SendArticleAnalytics extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Fixed at construction and passed as the third argument of saveAnalyticsEvent; create copies
     * it, so every instance built from this one saves the same value.
     */
    public final long articleId;
    public final WikiAppViewModel viewModel;

    public SendArticleAnalytics(WikiAppViewModel wikiAppViewModel, long j, Continuation continuation) {
        super(2, continuation);
        this.viewModel = wikiAppViewModel;
        this.articleId = j;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // The scope argument is ignored; only the view model and the id carry over to the new
        // instance.
        return new SendArticleAnalytics(this.viewModel, this.articleId, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((SendArticleAnalytics) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        IntrinsicsKt.getCOROUTINE_SUSPENDED();
        ResultKt.throwOnFailure(obj);
        AnalyticsTracker analyticsEventRepository = this.viewModel.getAnalyticsEventRepository();
        String wikiArticleId = this.viewModel.getWikiArticleId();
        // The view model is read when the body runs, not when the lambda is built, so the saved
        // article id and time are whatever the view model holds at that moment.
        long createdAtMillis = this.viewModel.getCreatedAtMillis();
        long j = this.articleId;
        AnalyticsEventType analyticsEventType = AnalyticsEventType.WIKI_ARTICLE;
        List list = AnalyticsTracker.CONTENT_TYPES;
        analyticsEventRepository.saveAnalyticsEvent(wikiArticleId, createdAtMillis, j, analyticsEventType, null);
        return Unit.INSTANCE;
    }
}
