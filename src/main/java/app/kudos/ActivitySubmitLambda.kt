/*
 * Adapts four-argument callbacks by kind: kinds 0 and 1 submit a kudos through the activity's
 * lazyHelper, and any other kind builds an SQLiteCursor for a support-library query. The submit
 * kinds take the message, type, recipient list and attachment list from the arguments and add the
 * shared preferences and an optional text input. The cursor kind binds the owner query's arguments
 * into the framework query before the cursor is created.
 */
package app.kudos

import android.database.sqlite.SQLiteCursor
import android.database.sqlite.SQLiteCursorDriver
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteQuery
import com.quaranix.messenger.android.feature.home.kudos.CreatePollOrKudosActivity

@Suppress("UNCHECKED_CAST")
class ActivitySubmitLambda(
    private val owner: Any,
    private val kind: Int
) : (Any?, Any?, Any?, Any?) -> Any? {
    /**
     * owner is cast inside each kind, so a wrong owner type fails with ClassCastException only
     * when invoked.
     */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?, p4: Any?): Any? = when (kind) {
        0 -> {
            val activity = owner as CreatePollOrKudosActivity
            val message = p1 as String
            val type = p2 as String
            val recipientsList = p3 as List<String>
            val attachment = p4 as List<String>
            val defaultFlag = CreatePollOrKudosActivity.defaultFlag
            // An empty textInput sends an empty list; any other text is sent as a one-element
            // list.
            activity.lazyHelper.submitKudos(
                message, type, recipientsList, attachment,
                activity.sharedPrefs.getSharedPrefs(),
                if (activity.settings.textInput.length > 0) listOf(activity.settings.textInput)
                else emptyList()
            )
            Unit
        }
        1 -> {
            val activity = owner as CreatePollOrKudosActivity
            val message = p1 as String
            val type = p2 as String
            val recipientsList = p3 as List<String>
            val attachment = p4 as List<String>
            val defaultFlag = CreatePollOrKudosActivity.defaultFlag
            activity.lazyHelper.submitKudos(
                message, type, recipientsList, attachment,
                activity.sharedPrefs.getSharedPrefs(),
                if (activity.settings.textInput.length > 0) listOf(activity.settings.textInput)
                else emptyList()
            )
            Unit
        }
        else -> {
            // The owner must be a SupportSQLiteQuery, whose bindTo writes its arguments into the
            // SQLiteQuery wrapped by the framework program.
            val sourceQuery = owner as androidx.sqlite.db.SupportSQLiteQuery
            val db = p1 as SQLiteDatabase
            val driver = p2 as SQLiteCursorDriver
            val sql = p3 as String
            val query = p4 as SQLiteQuery
            // The query is handed to the source query wrapper before the cursor is built, so it
            // sees each statement first.
            // (The library's program wrapper is internal to it, so it is made through its class.)
            sourceQuery.bindTo(
                Class.forName("androidx.sqlite.db.framework.FrameworkSQLiteProgram")
                    .getConstructor(android.database.sqlite.SQLiteProgram::class.java)
                    .newInstance(query) as androidx.sqlite.db.SupportSQLiteProgram
            )
            SQLiteCursor(driver, sql, query)
        }
    }
}
