/*
 * Coroutine body that sends one BLOG_ARTICLE analytics event for the article held by the view
 * model's articleDetail. It uses the article's string id, the long given at construction and the
 * current wall-clock time in milliseconds, and passes null as the last argument to
 * sendAnalyticsEvent.
 */
package app.news;

import com.quaranix.messenger.android.io.model.send.AnalyticsEventType;

import java.util.Calendar;
import java.util.List;

import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

import analytics.AnalyticsTracker;
import analytics.BaseResult;
import app.model2.News;

public final class TrackBlogView extends kotlin.coroutines.jvm.internal.SuspendLambda implements Function2 {
    public final NewsDetailViewModel viewModel;
    public final long articleId;

    public TrackBlogView(NewsDetailViewModel viewModel, long j, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.viewModel = viewModel;
        this.articleId = j;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation) {
        return new TrackBlogView(this.viewModel, this.articleId, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((TrackBlogView) create((CoroutineScope) obj, (kotlin.coroutines.Continuation) obj2)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.coroutines.intrinsics.IntrinsicsKt.getCOROUTINE_SUSPENDED();
        kotlin.ResultKt.throwOnFailure(obj);
        NewsDetailViewModel newsDetailViewModel = this.viewModel;
        BaseResult baseResult = (BaseResult) newsDetailViewModel.articleDetail.d();
        // The event is sent only if the result, its News value and the id are all non-null; any
        // null ends the job without sending anything.
        if (baseResult != null) {
            News news = (News) baseResult.getValue();
            if (news != null) {
                String str = news.id;
                if (str != null) {
                    AnalyticsTracker analyticsTracker = newsDetailViewModel.analyticsEventRepository;
                    // Calendar.getInstance uses the default zone, but getTimeInMillis returns
                    // epoch milliseconds, which do not depend on the zone.
                    long timeInMillis = Calendar.getInstance().getTimeInMillis();
                    AnalyticsEventType type = AnalyticsEventType.BLOG_ARTICLE;
                    List list = AnalyticsTracker.DEFAULT_LIST;
                    analyticsTracker.sendAnalyticsEvent(str, this.articleId, timeInMillis, type, null);
                }
            }
        }
        return kotlin.Unit.INSTANCE;
    }
}
