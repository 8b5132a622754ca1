package app.work.foreground

import J.f_2
import L0.X_2
import android.content.Context
import android.content.Intent
import androidx.lifecycle.viewModelScope
import androidx.work.ForegroundInfo
import androidx.work.impl.foreground.SystemForegroundService
import b5.z_2
import app.scheduling.d_2
import app.form.contacts.ContactSelectorViewModel
import app.form.contacts.RecipientSearchJob
import java.util.UUID
import kotlinx.coroutines.launch
import app.work.foreground.o_2

/**
 * The branches of WorkForegroundTask, an R8-merged class, whose owners do not compile yet: the
 * WorkManager step that moves work to the foreground (kind 0, WorkForegroundUpdater), the next page
 * of the contact selector search (1, ContactSelectorViewModel); the form submit (3) stands in
 * WorkForegroundTask. They go back into WorkForegroundTask as their owners come in.
 */
class MergedForegroundTask(
    val target: Any?,
    val value1: Any?,
    val value2: Any?,
    val value3: Any?,
    val kind: Int,
) : () -> Any? {

    override fun invoke(): Any? = when (kind) {

        // Moves the work to the foreground and posts its notification
        0 -> {
            val updater = target as WorkForegroundUpdater
            val workSpecId = value1 as UUID
            val info = value2 as ForegroundInfo
            val context = value3 as Context

            val id = workSpecId.toString()
            val spec = updater.workSpecDao.n(id)
            // Fails with the message below when no spec exists for the id or its b.a() check
            // holds, so nothing is moved or notified.
            if (spec == null || spec.b.a()) {
                throw IllegalStateException(
                    "Calls to setForegroundAsync() must complete before a ListenableWorker " +
                        "signals completion of work by returning an instance of " +
                        "Result."
                )
            }

            // Hand the pending worker over to the foreground service, holding a wake lock
            val processor = updater.processor
            // Removing from g and adding to f happen under processor.k, so no other holder of that
            // lock sees the worker in both maps or in neither.
            synchronized(processor.k) {
                z_2.e().f(d_2.l, "Moving WorkSpec ($id) to the foreground")
                // Only a worker still in g is moved; if it is absent, no service is started here,
                // but the notify intent below is still sent.
                val future = processor.g.remove(id)
                if (future != null) {
                    var wakeLock = processor.a
                    // The wake lock is created and acquired only when none is held, and is reused
                    // after that.
                    if (wakeLock == null) {
                        wakeLock = o_2.a(processor.b, "ProcessorForegroundLck")
                        processor.a = wakeLock
                        wakeLock.acquire()
                    }
                    processor.f[id] = future
                    val intent = j5.a_2.a(
                        processor.b,
                        f_2.u(future.a),
                        info,
                    )
                    processor.b.startForegroundService(intent)
                }
            }

            // Ask the foreground service to show the notification for this work
            val workSpecId2 = f_2.u(spec)
            val systemIntent = Intent(context, SystemForegroundService::class.java)
            systemIntent.action = "ACTION_NOTIFY"
            systemIntent.putExtra("KEY_NOTIFICATION_ID", info.notificationId)
            systemIntent.putExtra("KEY_FOREGROUND_SERVICE_TYPE", info.foregroundServiceType)
            systemIntent.putExtra("KEY_NOTIFICATION", info.notification)
            systemIntent.putExtra("KEY_WORKSPEC_ID", workSpecId2.a)
            systemIntent.putExtra("KEY_GENERATION", workSpecId2.b)
            // Sent whether or not the worker was moved above.
            context.startService(systemIntent)
            // Null is the result for a Void future.
            null
        }

        // Loads the next page of results for the current search term
        1 -> {
            val matches = target as List<*>
            val viewModel = value1 as ContactSelectorViewModel
            val fieldId = value2 as String
            val searchState = value3 as X_2<*>
            // With no matches, no new search is started.
            if (matches.isNotEmpty()) {
                val query = searchState.value as String
                val currentCount = viewModel.selectionList.size
                val pageLimit = 20
                // Rounds up to whole pages: 45 selected gives 3, 40 gives 2, 0 gives 0.
                val targetCount = Math.ceil(currentCount.toDouble() / pageLimit).toInt()
                // Runs in viewModelScope, so it is cancelled when the view model is cleared.
                viewModel.viewModelScope.launch(
                    block = RecipientSearchJob(viewModel, query, targetCount, false, fieldId, null),
                )
            }
            Unit
        }

        else -> throw IllegalArgumentException("kind $kind")
    }
}
