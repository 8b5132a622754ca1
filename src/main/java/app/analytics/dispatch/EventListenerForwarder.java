/*
 * Forwards each event to a delegate by calling m0 with the same four arguments in the same order.
 */
package app.analytics.dispatch;

import android.os.Bundle;
import android.os.RemoteException;

import com.google.android.gms.measurement.internal.AppMeasurementDynamiteService;

public final class EventListenerForwarder implements app.analytics.dispatch.EventListener {
    public final AppMeasurementDynamiteService service;
    public final com.google.android.gms.internal.measurement.M_2 delegate;

    public EventListenerForwarder(AppMeasurementDynamiteService service,
                                  com.google.android.gms.internal.measurement.M_2 delegate) {
        this.service = service;
        this.delegate = delegate;
    }

    @Override
    public final void onEvent(long timestamp, Bundle data, String origin, String name) {
        try {
            delegate.m0(timestamp, data, origin, name);
        } catch (RemoteException e) {
            AppContext context = service.e;
            if (context != null) {
                AppLoggers logger = context.loggers;
                AppContext.checkLoggers(logger);
                logger.errorLog.log(e, "Event listener threw exception");
            }
        }
    }
}
