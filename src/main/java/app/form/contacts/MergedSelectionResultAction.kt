package app.form.contacts

import android.database.SQLException
import fg.g_2
import db.flow.h_2

/**
 * The library kinds of SelectionResultAction, an R8-merged lambda: Room's connection-pool timeout
 * report (androidx.room's ConnectionPool, on the class path), which no file of the tree creates.
 */
class MergedSelectionResultAction(
    private val checked: Boolean,
    private val kind: Int,
    private val target: Any) : () -> Unit {
    override fun invoke() {
        when (kind) {
            else -> {
                // Other kinds build a diagnostic naming the wanted connection type (reader when
                // checked is true), followed by dumps of both pools.
                val message = StringBuilder().append("Timed out attempting to acquire a ").append(if (checked) "reader" else "writer").append(" connection.").apply {
                    append("\n\nWriter pool:\n")
                    (target as h_2).i.d(this)
                    append("Reader pool:")
                    append('\n')
                    target.e.d(this)
                }.toString()
                // A SQLException from reporting is only printed, so the action never propagates
                // it.
                try {
                    g_2.t(5, message)
                }
                catch (e: SQLException) {
                    e.printStackTrace()
                }
            }

        }

    }
}
