/*
 * Forwards analytics events to a LazyLoader in one of two shapes, picked by kind. Kind 0 reads
 * payload as an f1_2, passes only event names found in its set i, and dispatches code 2 with the
 * name under "events". Every other kind reads payload as an OutputResult and dispatches code 3
 * with name, timestamp and params to its client loader.
 */
package app.analytics;

import app.analytics.dispatch.CodeWidgetSettingsResponseSerializer;
import app.analytics.dispatch.EventListener;

import app.text.OutputResult;

import loader.LazyLoader;

import android.os.Bundle;

import com.google.android.gms.internal.measurement.f1_2;

import java.util.HashSet;

public final class AnalyticsEventListener implements EventListener {
    public final Object payload;
    public final int kind;

    public AnalyticsEventListener(Object payload, int kind) {
        this.kind = kind;
        this.payload = payload;
    }

    @Override // app.analytics.dispatch.EventListener
    public final void onEvent(long timestamp, Bundle eventArgs, String originalEventName, String eventName) {
        int kind = this.kind;
        Object payload = this.payload;
        switch (kind) {
            case 0: {
                f1_2 eventConfig = (f1_2) payload;

                // Names missing from the set are dropped without any dispatch.
                if (!((HashSet) eventConfig.i).contains(eventName)) {
                    return;
                }

                Bundle bundle = new Bundle();
                HashSet hashSet = ReadInput.blockedEvents;
                String s = CodeWidgetSettingsResponseSerializer.lookup(
                        eventName,
                        CodeWidgetSettingsResponseSerializer.fieldMap,
                        CodeWidgetSettingsResponseSerializer.defaultMap);
                // When lookup finds no mapping the raw event name is sent instead, so "events" is
                // never null.
                if (s == null) {
                    s = eventName;
                }
                bundle.putString("events", s);

                LazyLoader lazyLoader = (LazyLoader) eventConfig.D;
                lazyLoader.dispatch(2, bundle);
                return;
            }
            default:
                // A null original name or one equal to "crash" is skipped, as are names in
                // ReadInput.blockedEvents.
                if (originalEventName == null || originalEventName.equals("crash")) {
                    return;
                }
                if (ReadInput.blockedEvents.contains(eventName)) {
                    return;
                }

                Bundle bundle = new Bundle();
                bundle.putString("name", eventName);
                bundle.putLong("timestampInMillis", timestamp);
                bundle.putBundle("params", eventArgs);

                OutputResult outputResult = (OutputResult) payload;

                LazyLoader lazyLoader = (LazyLoader) outputResult.client;
                lazyLoader.dispatch(3, bundle);
        }
    }
}
