/*
 * Forwards native crash session queries to a delegate held in an atomic reference and falls back
 * to a no-op answer while none is set. Requests to open a session are logged and registered with
 * the provider as a DeferredTask. When that task completes, it repeats the open on the instance
 * the provider supplies.
 */
package crash.reporting;

import app.lifecycle2.CommitContentCallback;

import providers.ProviderHolder;

import session.SyncUploadAction;

import android.util.Log;

import java.util.concurrent.atomic.AtomicReference;

import util.StringConcat;

public final class NativeSessionDeferrer {
    /**
     * Starts empty; while it holds null, every query below takes its fallback.
     */
    public final AtomicReference delegate = new AtomicReference(null);
    public final ProviderHolder provider;
    public static final EmitContinuation NO_OP = new EmitContinuation();

    public NativeSessionDeferrer(ProviderHolder provider) {
        this.provider = provider;
        // Subscribes to the provider as soon as the object is built, so no caller needs to
        // register separately.
        provider.subscribe(new CommitContentCallback(this, 19));
    }

    public final EmitContinuation getSession(String str) {
        NativeSessionDeferrer nativeSessionReportingCoordinator = (NativeSessionDeferrer) this.delegate.get();
        // Without a delegate the shared NO_OP continuation is returned instead of null.
        if (nativeSessionReportingCoordinator == null) {
            return NO_OP;
        }
        return nativeSessionReportingCoordinator.getSession(str);
    }

    public final boolean hasSession() {
        NativeSessionDeferrer nativeSessionReportingCoordinator = (NativeSessionDeferrer) this.delegate.get();
        // Both session checks report false while no delegate is present.
        return nativeSessionReportingCoordinator != null && nativeSessionReportingCoordinator.hasSession();
    }

    public final boolean hasSessionFor(String str) {
        NativeSessionDeferrer nativeSessionReportingCoordinator = (NativeSessionDeferrer) this.delegate.get();
        return nativeSessionReportingCoordinator != null && nativeSessionReportingCoordinator.hasSessionFor(str);
    }

    public final void deferOpenSession(String str, long j, SyncUploadAction syncUploadAction) {
        String message = StringConcat.concat("Deferring native open session: ", str);
        // Level 2 is Log.VERBOSE, so the message is only written when verbose logging is enabled
        // for this tag.
        if (Log.isLoggable("FirebaseCrashlytics", 2)) {
            Log.v("FirebaseCrashlytics", message, null);
        }
        // The open is not performed here; the task carries the identifier, timestamp and action
        // until the provider completes.
        DeferredTask listensOnSignal = new DeferredTask(str, j, syncUploadAction);
        this.provider.subscribe(listensOnSignal);
    }
}
