/*
 * Records how long a page was viewed: when run, it reads the page currently held in the view
 * model's state and saves a PAGE analytics event for that page's id over the stored time range. It
 * never suspends, so one invoke call does all the work synchronously and returns Unit.
 */
package app.pageitem;

import analytics.AnalyticsEventRepository;

import analytics.BaseResult;

import app.model2.Page;

import com.quaranix.messenger.android.io.model.send.AnalyticsEventType;

import java.util.List;

import kotlin.Unit;

import kotlin.ResultKt;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.IntrinsicsKt;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

public final class TrackPageViewCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final /* synthetic */ PageViewModel owner;
    public final /* synthetic */ long fromMillis;
    public final /* synthetic */ long toMillis;

    /**
     * The from and to timestamps are captured here and copied into each fresh instance that create
     * builds.
     */
    public TrackPageViewCoroutine(PageViewModel owner, long fromMillis, long toMillis, Continuation completion) {
        super(2, completion);
        this.owner = owner;
        this.fromMillis = fromMillis;
        this.toMillis = toMillis;
    }

    @Override
    public final Continuation create(Object result, Continuation completion) {
        long from = this.fromMillis;
        long to = this.toMillis;
        return new TrackPageViewCoroutine(this.owner, from, to, completion);
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        // Each invoke builds a new instance bound to the given continuation and runs its body
        // directly; the receiver's own state is not reused.
        TrackPageViewCoroutine pageViewModel = (TrackPageViewCoroutine) create((CoroutineScope) p1, (Continuation) p2);
        Unit unit = Unit.INSTANCE;
        pageViewModel.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        IntrinsicsKt.getCOROUTINE_SUSPENDED();
        // Rethrows if the resumed value carries a failure, so a failed resume never reaches the
        // analytics call.
        ResultKt.throwOnFailure(obj);
        PageViewModel pageViewModel = this.owner;
        // The state value may be null, or may hold a result with no page; both cases leave page
        // null.
        BaseResult baseResult = (BaseResult) pageViewModel.pageState.getValue();
        Page page = null;
        if (baseResult != null) {
            page = (Page) baseResult.getValue();
        }
        // Nothing is saved if the page or its id is missing, so an event is only recorded for an
        // identified page.
        if (page != null) {
            String id = page.id;
            if (id != null) {
                AnalyticsEventRepository analyticsEventRepository = pageViewModel.analyticsEventRepository;
                AnalyticsEventType type = AnalyticsEventType.PAGE;
                List list = AnalyticsEventRepository.CONTENT_TYPES;
                // fromMillis and toMillis are passed unchanged as the event's time range, with
                // null for the last argument.
                analyticsEventRepository.saveAnalyticsEvent(id, this.fromMillis, this.toMillis, type, null);
            }
        }
        return Unit.INSTANCE;
    }
}
