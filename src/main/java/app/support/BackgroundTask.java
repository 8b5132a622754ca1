/*
 * A single Runnable whose kind selects the job. Kind 0 resolves an analytics host and sets
 * AnalyticsNetwork.adBlocked when the name maps to a loopback or wildcard address, logging a
 * message in that case. Kind 1 initialises AppBarScaffold inside a trace section, but only if it
 * is configured. Kind 3 purges live executors listed in ExecutorRegistry and drops shut-down ones.
 * Kind 2 and any other value do nothing, and toString names kind 2 EmptyRunnable.
 */
package app.support;

import analytics.AnalyticsNetwork;

import app.executors.AppBarScaffold;

import app.tasks.EmitContinuation;

import android.os.Trace;

import java.lang.reflect.Method;
import java.net.InetAddress;
import java.util.ArrayList;
import java.util.concurrent.ScheduledThreadPoolExecutor;

import scheduling.ExecutorRegistry;

import tracing.TraceSupport;

public final class BackgroundTask implements Runnable {
    public final int kind;

    public BackgroundTask(int kind) {
        this.kind = kind;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                try {
                    InetAddress byName = InetAddress.getByName("api.mixpanel.com");
                    AnalyticsNetwork.adBlocked = byName.isLoopbackAddress() || byName.isAnyLocalAddress();
                    if (AnalyticsNetwork.adBlocked) {
                        EmitContinuation.log("MixpanelAPI.Message", "AdBlocker is enabled. Won't be able to use Mixpanel services.");
                        return;
                    }
                    return;
                } catch (Exception unused) {
                    return;
                }
            case 1:
                try {
                    Method traceMethod = TraceSupport.traceMethod;
                    Trace.beginSection("EmojiCompat.EmojiCompatInitializer.run");
                    if (AppBarScaffold.isConfigured()) {
                        AppBarScaffold.get().init();
                    }
                } finally {
                    Method traceMethod = TraceSupport.traceMethod;
                    Trace.endSection();
                }
                return;
            case 2:
            default:
                return;
            case 3:
                // Looping over a copy of the keys lets shut-down executors be removed from the
                // registry without disturbing the iteration.
                for (ScheduledThreadPoolExecutor scheduledThreadPoolExecutor : new ArrayList<ScheduledThreadPoolExecutor>(ExecutorRegistry.executors.keySet())) {
                    if (!scheduledThreadPoolExecutor.isShutdown()) {
                        scheduledThreadPoolExecutor.purge();
                    } else {
                        ExecutorRegistry.executors.remove(scheduledThreadPoolExecutor);
                    }
                }
                return;
        }
    }

    @Override
    public String toString() {
        switch (this.kind) {
            case 2:
                return "EmptyRunnable";
            default:
                return super.toString();
        }
    }
}
