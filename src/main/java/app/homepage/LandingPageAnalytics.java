/*
 * Coroutine body that records one landing-page analytics event for the owning HomepageViewModel,
 * tagged with the timestamp captured at construction. create copies owner and timestamp into a
 * fresh instance, and invoke runs that copy's invokeSuspend straight away and returns Unit, with
 * no suspension point along the way.
 */
package app.homepage;

import analytics.AnalyticsTracker;

import com.quaranix.messenger.android.io.model.send.AnalyticsEventType;

import java.util.List;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

public final class LandingPageAnalytics extends SuspendLambda implements Function2<Object, Object, Object> {
    public final HomepageViewModel owner;
    public final long timestamp;

    public LandingPageAnalytics(final HomepageViewModel homepageViewModel, final long timestamp, final Continuation continuation) {
        super(2, continuation);
        this.owner = homepageViewModel;
        this.timestamp = timestamp;
    }

    @Override
    public final Continuation create(final Object value, final Continuation continuation) {
        return new LandingPageAnalytics(this.owner, timestamp, continuation);
    }

    @Override
    public final Object invoke(final Object scope, final Object continuation) {
        LandingPageAnalytics analytics = (LandingPageAnalytics) this.create((CoroutineScope) scope, (Continuation) continuation);
        Unit unit = Unit.INSTANCE;
        analytics.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object object) {
        IntrinsicsKt.getCOROUTINE_SUSPENDED();
        // throwOnFailure rethrows if the resumed result is a failure, so no event is recorded in
        // that case.
        ResultKt.throwOnFailure(object);
        String homepageId = this.owner.homepageId;
        // Without a homepage id no event is saved, and the coroutine still completes with Unit.
        if (homepageId != null) {
            AnalyticsTracker tracker = this.owner.analyticsEventRepository;
            long createdAtMillis = this.owner.createdAtMillis;
            AnalyticsEventType eventType = AnalyticsEventType.LANDING_PAGE;
            List contentTypes = AnalyticsTracker.CONTENT_TYPES;
            // Arguments go in order: homepage id, the view model's createdAtMillis, this lambda's
            // timestamp, the LANDING_PAGE type and null for the last parameter.
            tracker.saveAnalyticsEvent(homepageId, createdAtMillis, timestamp, eventType, null);
        }
        return Unit.INSTANCE;
    }
}
