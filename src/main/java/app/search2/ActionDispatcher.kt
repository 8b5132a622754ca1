/*
 * Routes one stored target through many callback interfaces: each call casts target to the type it
 * expects and, where several behaviours share a method, picks one by kind. Many branches just call
 * target as a function. Others run database transactions on an event store, start a listing load,
 * attach a CameraX stream-update observer, keep and write cue samples against a seek time, or
 * queue images to a writer under its lock. A cast throws ClassCastException when target does not
 * fit the method called.
 */
package app.search2

import G.H0_2
import G.W_2
import G.f0_2
import G.g0_2
import G.n0_2

import Y.M_2

import java.util.ArrayList
import java.util.HashMap
import java.util.concurrent.atomic.AtomicBoolean

import listing.ListingFragment
import listing.ListingFunction
import listing.ListingSupplier

import ra.F_2

/**
 * Adapter for several callback and function interfaces. [kind] selects the behaviour,
 * [target] holds the wrapped object.
 */
class ActionDispatcher(@JvmField val target: Any, @JvmField val kind: Int) :
    U9.g_2,
    f0_2,
    h3.e_2,
    K.a_2,
    a2.j_2,
    dd.c_2,
    I9.f_2,
    a9.a_2,
    dd.e_2,
    O4.j_2 {

    constructor(videoCapture: M_2, builder: H0_2) : this(builder, 7)

    // Forwards to the wrapped function.
    override fun apply_2(value: Any): Any = when (kind) {
        // Kind 16 returns the function's Boolean; kind 18 and all other kinds run the same cast
        // and call.
        16 -> (target as (Any) -> Boolean).invoke(value)
        18 -> (target as (Any) -> Xc.k).invoke(value)
        else -> (target as (Any) -> Xc.k).invoke(value)
    }

    override fun apply(value: Any): va.z_2 = (target as (Any) -> va.z_2).invoke(value)

    // Unregisters the wrapped observer.
    override fun a() {
        // W0.n_2.h is reassigned under the lock on W0.n_2.c, so this cannot interleave with other
        // code synchronized on that object.
        val listener = target as Function2<*, *, *>
        synchronized(W0.n_2.c) { W0.n_2.h = W0.n_2.h - listener }
    }

    /**
     * Stores the completer's hash code under the stream-update key, registers a B.f_2 callback on
     * the completer, attaches the observer to builder.b, and returns a tag; e.g. hash code 255
     * gives "androidx.camera.video.VideoCapture.streamUpdate[0xff]".
     */
    override fun d(completer: a2.i_2): Any {
        val builder = target as H0_2
        (builder.b.g as n0_2).a.put("androidx.camera.video.VideoCapture.streamUpdate", completer.hashCode())
        val invalidated = AtomicBoolean(false)
        val observer = Y.I_2(invalidated, completer, builder)
        completer.a(
            B.f_2(13, invalidated, builder, observer),
            androidx.camera.core.impl.utils.executor.CameraXExecutors.directExecutor(),
        )
        builder.b.b(observer)
        return String.format(
            "%s[0x%x]",
            "androidx.camera.video.VideoCapture.streamUpdate",
            completer.hashCode(),
        )
    }

    /**
     * Kinds 12, 13 and 14 use the event store inside a transaction; any other kind treats target
     * as Y8.j_2.
     */
    override fun execute(): Any? = when (kind) {
        12 -> {
            val store = target as Z8.i_2
            // Fields are reset to null or empty values before the object is handed to W_2.
            val metrics = jb.q_2()
            metrics.i = null
            metrics.D = ArrayList<Any?>()
            metrics.I = null
            metrics.e = ""
            val logLossMap = HashMap<Any?, Any?>()
            val db = store.g()
            db.beginTransaction()
            try {
                val result = Z8.i_2.r0(
                    db.rawQuery(
                        "SELECT log_source, reason, events_dropped_count FROM log_event_dropped",
                        arrayOf<String>(),
                    ),
                    W_2(8, store, logLossMap, metrics),
                ) as V8.a_2
                // Reached only if the query and mapping return without throwing; endTransaction in
                // finally runs either way.
                db.setTransactionSuccessful()
                result
            } finally {
                db.endTransaction()
            }
        }

        13 -> {
            val store = target as Z8.i_2
            // The cutoff is store.i.f() minus store.I.d; e.g. 1,000,000 and 600,000 give 400,000,
            // so only rows with timestamp_ms below 400,000 are counted and deleted.
            val cutoffMs = store.i.f() - store.I.d
            val db = store.g()
            db.beginTransaction()
            try {
                val args = arrayOf(cutoffMs.toString())
                // Rows are counted per transport_name before deletion, so each backend's loss is
                // recorded through o0 with MESSAGE_TOO_OLD.
                val cursor = db.rawQuery(
                    "SELECT COUNT(*), transport_name FROM events WHERE timestamp_ms < ? GROUP BY transport_name",
                    args,
                )
                try {
                    while (cursor.moveToNext()) {
                        val expired = cursor.getInt(0)
                        val backend = cursor.getString(1)
                        store.o0(expired, V8.c_2.MESSAGE_TOO_OLD, backend)
                    }
                } finally {
                    cursor.close()
                }
                // Reusing args gives the delete the same cutoff as the count query in the same
                // transaction; the deleted row count is returned.
                val removed = db.delete("events", "timestamp_ms < ?", args)
                db.setTransactionSuccessful()
                removed
            } finally {
                db.endTransaction()
            }
        }

        14 -> {
            val store = (target as Y8.h_2).i as Z8.i_2
            val db = store.g()
            db.beginTransaction()
            try {
                // Clears every dropped-event row, then stamps last_metrics_upload_ms; neither
                // change is kept unless setTransactionSuccessful is reached.
                db.compileStatement("DELETE FROM log_event_dropped").execute()
                db.compileStatement("UPDATE global_log_event_state SET last_metrics_upload_ms=" + store.i.f())
                    .execute()
                db.setTransactionSuccessful()
            } finally {
                db.endTransaction()
            }
            null
        }

        else -> {
            val initializer = target as Y8.j_2
            // No transaction wraps this loop, so a failure partway leaves earlier messages already
            // passed on.
            for (message in (initializer.b as Z8.i_2).E(Qh.b_2(25)) as Iterable<S8.j_2>) {
                initializer.c.a(message, 1, false)
            }
            null
        }
    }

    // Reloads the list unless a load is already running.
    override fun g() {
        // Kinds 26, 27 and 28 have no branch of their own, so those wrappers just call their
        // ListingFunction through apply_2 or accept.
        val fragment = target as ListingFragment
        val viewModel = fragment.viewModel
        // Comparing with true treats a null loading value as not loading, so a load still starts.
        if (viewModel.isLoading.d() == true) {
            return
        }
        val disposables = viewModel.disposables
        val supplier = ListingSupplier(viewModel, 1)
        val mapper = ActionDispatcher(ListingFunction(viewModel, 1), 26)
        val cleanup = ActionDispatcher(ListingFunction(viewModel, 2), 27)
        val single = md.W_2(supplier, mapper, cleanup).h(viewModel.scheduler)
        val observer = hd.h_2(fd.b_2.d, ActionDispatcher(ListingFunction(viewModel, 3), 28))
        single.a(observer)
        r9.a_2.y(disposables, observer)
    }

    override fun accept(value: Any) {
        when (kind) {
            // Stores the sample and writes it out when no seek position is set or it lies at or after it.
            3 -> {
                val owner = target as W3.g_2
                val cues = value as W3.a_2
                val sample = W3.f_2(cues.b, tc.k.l(cues.a, cues.c))
                // Every sample is kept in owner.c; only the write below depends on the seek time.
                owner.c.add(sample)
                val seekTime = owner.j
                // E.g. with seekTime 5,000, a cue with b = 4,999 is kept but not written, and one
                // with b = 5,000 is also written.
                if (seekTime == -9223372036854775807L || cues.b >= seekTime) owner.c(sample)
            }
            4 -> (target as F_2).a(value as W3.a_2)
            8, 9 -> (target as (Any) -> Any?).invoke(value)
            17, 20, 22, 24, 25 -> (target as (Any) -> Any?).invoke(value)
            19, 21, 27, 28 -> (target as (Any) -> Any?).invoke(value)
            else -> (target as (Any) -> Any?).invoke(value)
        }
    }

    override fun onSuccess(result: Any) {
        when (kind) {
            10 -> (target as (Any) -> Any?).invoke(result)
            else -> (target as (Any) -> Any?).invoke(result)
        }
    }

    // Queues the latest image to the writer unless it has been closed.
    override fun l(reader: g0_2) {
        val writer = target as W.a_2
        // Checking writer.d and queueing under writer.a makes them one step relative to other code
        // holding that lock.
        synchronized(writer.a) {
            if (writer.d) {
                return
            }

            val imageProxy = reader.q()
            val image = imageProxy?.e0()
            if (image != null) {
                // With writer.g clear, the image keeps its own timestamp; when it is set, h =
                // 1,234 stamps 1,234 and -1 leaves it unchanged.
                if (writer.g) {
                    // Apply the stored timestamp when one has been set.
                    val timestamp = writer.h
                    if (timestamp != -1L) {
                        image.timestamp = timestamp
                    }
                }

                writer.b.queueInputImage(image)
            }
        }
    }
}
