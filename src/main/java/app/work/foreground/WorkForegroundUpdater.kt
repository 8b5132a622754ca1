/*
 * Builds a kind-0 WorkForegroundTask carrying this updater, the work spec id, the foreground info
 * and the context, and returns the future made from a FutureResolver around it.
 */
package app.work.foreground

import a2.l
import android.content.Context
import androidx.work.ForegroundInfo
import androidx.work.impl.WorkDatabase
import b5.z_2
import futures.FutureResolver
import java.util.UUID
import m5.a_2

class WorkForegroundUpdater(
    database: WorkDatabase,
    val processor: c5.d_2,
    val taskExecutor: a_2,
) {
    val workSpecDao = database.H()
    companion object { init {
        z_2.g("WMFgUpdater")
    } }

    fun setForeground(context: Context, workSpecId: UUID, info: ForegroundInfo): l<Void> {
        val future = com.bumptech.glide.c_2.m(
            FutureResolver(
                17,
                taskExecutor.a,
                WorkForegroundTask(this, workSpecId, info, context, 0),
            ),
        )
        return future
    }

}
