/*
 * Suspend lambda that records one analytics event through the feed view model's tracker, passing
 * the stored target id and the two long values with event type APP and a null last argument. All
 * inputs are fixed at construction and copied by create, so every run saves the same event. The
 * body never suspends.
 */
package app.news;

import analytics.AnalyticsTracker;
import com.quaranix.messenger.android.feature.home.news.FeedsViewModel;
import com.quaranix.messenger.android.io.model.send.AnalyticsEventType;

import java.util.List;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class FeedAnalyticsSendJob extends SuspendLambda
        implements Function2<Object, Object, Object> {
    public final FeedsViewModel viewModel;
    /**
     * Passed unchanged as the second and third arguments of saveAnalyticsEvent; no range or
     * ordering between the two is checked here.
     */
    public final long offsetMillis;
    public final long limitMillis;
    public final String targetId;

    public FeedAnalyticsSendJob(String targetId, FeedsViewModel viewModel, long offsetMillis
            , long limitMillis
            , Continuation completion) {
        super(2, completion);
        this.targetId = targetId;
        this.viewModel = viewModel;
        this.offsetMillis = offsetMillis;
        this.limitMillis = limitMillis;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        // The value argument is dropped; the new instance carries the four captured fields plus
        // the new continuation.
        return new FeedAnalyticsSendJob(this.targetId,
                this.viewModel, this.offsetMillis, this.limitMillis, completion);
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        return ((FeedAnalyticsSendJob)this.create(p1,
                (Continuation)p2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object o) {
        IntrinsicsKt.getCOROUTINE_SUSPENDED();
        // A failed resume result is rethrown here, so no event is saved in that case.
        ResultKt.throwOnFailure(o);
        AnalyticsTracker tracker = this.viewModel.analyticsEventRepository;
        AnalyticsEventType eventType = AnalyticsEventType.APP;
        // The shared content-type list is read, but the event is saved without one.
        List contentTypes = AnalyticsTracker.CONTENT_TYPES;
        // The null final argument goes straight to the tracker, so how a missing value is handled
        // is decided there.
        tracker.saveAnalyticsEvent(this.targetId, this.offsetMillis, this.limitMillis,
                eventType, null);
        return Unit.INSTANCE;
    }
}
