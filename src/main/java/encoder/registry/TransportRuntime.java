/*
 * Holds the clocks, config and dispatcher that transport interactors run with. initialize builds
 * the dependency graph once per process and stores it in instance. getInstance then obtains the
 * runtime from that graph, so initialize must have run first. createFactory turns a fragment's
 * identifiers into an ArticleTarget and wraps it, along with this runtime, in an EncodingFactory.
 */
package encoder.registry;

import android.content.Context;

import app.analytics.dispatch.ContextHolder;
import app.chat.ui.TaskRunner;
import app.comments.StringConcat;
import app.encoding.EmitContinuation;
import app.ids.IdHolder;
import app.logging.LogSink;
import app.scheduling.config;
import app.util2.RequestBuilder;
import app.work.Dispatcher;
import app.work.WorkScheduler;

import java.nio.charset.Charset;
import java.util.Collections;
import java.util.Objects;
import java.util.Set;

public final class TransportRuntime {
    /**
     * Volatile so a graph published under the lock in initialize is visible to threads that read
     * it without locking.
     */
    public static volatile ArticleTimelineDataSerializer instance;
    public final LogSink uptimeClock;
    public final LogSink wallClock;
    public final config config;
    public final Dispatcher dispatcher;

    public TransportRuntime(LogSink uptimeClock, LogSink wallClock, config config, Dispatcher dispatcher, WorkScheduler workScheduler) {
        this.uptimeClock = uptimeClock;
        this.wallClock = wallClock;
        this.config = config;
        this.dispatcher = dispatcher;
        // Construction also starts a task on the scheduler's executor, so creating a runtime
        // already has that effect.
        workScheduler.executor.execute(new TaskRunner(workScheduler, 27));
    }

    public static TransportRuntime getInstance() {
        ArticleTimelineDataSerializer component = instance;
        if (component != null) {
            // Reads the runtime from the graph's provider, whose own behaviour decides whether
            // repeated calls return the same object.
            return (TransportRuntime) component.runtimeProvider.get();
        }
        throw new IllegalStateException("Not initialized!");
    }

    public static void initialize(Context context) {
        // Double-checked locking: the outer check avoids the lock once initialized, and the inner
        // check stops two racing callers from both building a graph; later calls do nothing.
        if (instance == null) {
            synchronized (TransportRuntime.class) {
                if (instance == null) {
                    ContextHolder holder = new ContextHolder();
                    Objects.requireNonNull(context);
                    holder.context = context;
                    instance = holder.createGraph();
                }
            }
            return;
        }
    }

    public final EncodingFactory createFactory(ArticleFragment fragment) {
        Set encodings;
        if (fragment != null) {
            // A non-null fragment gets a read-only view of the full supported encoding set.
            encodings = Collections.unmodifiableSet(IdHolder.SUPPORTED_ENCODINGS);
        } else {
            encodings = Collections.singleton(new EmitContinuation("proto"));
        }
        RequestBuilder builder = ArticleTarget.builder();
        Objects.requireNonNull(fragment);
        builder.name = "cct";
        // The fragment must be an IdHolder, otherwise the cast throws ClassCastException.
        IdHolder holder = (IdHolder) fragment;
        String primaryPart = holder.primaryPart;
        String secondaryPart = holder.secondaryPart;
        byte[] extras = null;
        // Extras stay null only when both parts are null; a null secondary part is joined as an
        // empty string, and the joined text is stored as UTF-8 bytes.
        if (secondaryPart != null || primaryPart != null) {
            String joined = StringConcat.join("1$", primaryPart, "\\", secondaryPart == null ? "" : secondaryPart);
            extras = joined.getBytes(Charset.forName("UTF-8"));
        }
        builder.extras = extras;
        return new EncodingFactory(encodings, builder.build(), this);
    }
}
