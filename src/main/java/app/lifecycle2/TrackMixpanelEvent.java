/*
 * Runs one analytics tracking call as a coroutine body: it logs the event name and properties at
 * debug level, sends the event unless tracking is disabled, and flushes. create copies the three
 * captured values into a fresh instance bound to a new continuation, and invoke runs that copy's
 * invokeSuspend at once. The body never suspends, so one call finishes the work and returns Unit.
 */
package app.lifecycle2;

import app.lifecycle3.AppHost;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

import logging.Logger3;

import org.json.JSONObject;

public final class TrackMixpanelEvent extends SuspendLambda implements Function2 {
    public final JSONObject properties;
    public final AnalyticsTracker tracker;
    public final String eventName;

    public TrackMixpanelEvent(JSONObject properties, AnalyticsTracker tracker, String eventName, Continuation continuation) {
        super(2, continuation);
        this.properties = properties;
        this.tracker = tracker;
        this.eventName = eventName;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new TrackMixpanelEvent(this.properties, this.tracker, this.eventName, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((TrackMixpanelEvent) create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        Unit unit = Unit.INSTANCE;
        String eventName = this.eventName;
        AppHost mixpanelApi = this.tracker.mixpanelApi;
        IntrinsicsKt.getCOROUTINE_SUSPENDED();
        // Rethrows if the coroutine was resumed with a failure, before any logging or tracking
        // happens.
        ResultKt.throwOnFailure(result);
        try {
            JSONObject properties = this.properties;
            Logger3 logger3 = Logger3.instance;
            StringBuilder message = new StringBuilder("Mixpanel event: ");
            message.append(eventName);
            message.append(" with properties: ");
            message.append(properties);
            logger3.debug(message.toString());
            if (!mixpanelApi.isTrackingDisabled()) {
                mixpanelApi.track(eventName, properties, false);
            }
            // Flushing runs even when tracking is disabled. Any exception from logging, tracking
            // or flushing is logged as an error and swallowed, so the caller always gets Unit.
            mixpanelApi.flush();
            return unit;
        } catch (Exception e) {
            Logger3.instance.error(e);
            return unit;
        }
    }
}
