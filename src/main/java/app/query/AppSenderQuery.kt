/*
 * Runs one parameterised SELECT on a SQLite connection and maps each matching page_apps row to an
 * AppResponse. The permissions and settings columns are decoded through the DAO's converters.
 * Prepare, bind, step and close all happen in one call.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.query

import androidx.room.util.getColumnIndexOrThrow
import app.persistence.AppResponseDao
import androidx.sqlite.SQLiteConnection
import com.quaranix.messenger.android.io.model.receive.AppResponse

/**
 * Loads the active page apps of one sender (by id or slug) and one app (by id or slug): the query
 * of the merged dispatcher's case 6 (app/onboarding/DispatchFunction.kt) as its own class.
 */
class AppSenderQuery(
    val kind: Int,
    val senderIdOrSlug: String,
    val appIdOrSlug: String,
    val dao: AppResponseDao,
) : Function1<SQLiteConnection, Any> {
    override operator fun invoke(p1: SQLiteConnection): Any {
        val stmt = p1.prepare(
            "SELECT * FROM page_apps WHERE (senderId = ? OR senderSlug = ?) AND (id = ? OR slug == ?) AND active = 1"
        )
        try {
            // One string fills both sides of each OR, so "abc" matches a sender whose id or slug
            // is "abc"; the same holds for the app.
            stmt.bindText(1, senderIdOrSlug)
            stmt.bindText(2, senderIdOrSlug)
            stmt.bindText(3, appIdOrSlug)
            stmt.bindText(4, appIdOrSlug)
            // Indexes are looked up by name once, before stepping, and a missing column throws.
            // This list's order is the positional order that text(i) and the constructor call rely
            // on.
            val columns = listOf(
                "id", "key", "displayName", "slug", "typeName", "active", "senderId", "senderSlug",
                "senderType", "senderName", "rootFolderId", "_permissions", "group", "settings",
                "defaultLanguage"
            ).map { getColumnIndexOrThrow(stmt, it) }
            // Nullable columns read as null; id and key (0 and 1) are read directly, as non-null.
            fun text(i: Int): String? = if (stmt.isNull(columns[i])) null else stmt.getText(columns[i])
            val result = mutableListOf<AppResponse>()
            while (stmt.step()) {
                result.add(
                    AppResponse(
                        stmt.getText(columns[0]), stmt.getText(columns[1]), text(2), text(3), text(4),
                        stmt.getLong(columns[5]).toInt() != 0, text(6), text(7), text(8), text(9), text(10),
                        dao.converters.decodeAppPermission(text(11)), text(12),
                        dao.converters.decodeAppSettings(text(13)), text(14)
                    )
                )
            }
            return result
        } finally {
            // Closing in finally frees the statement even when a bind, lookup or decode throws.
            stmt.close()
        }
    }
}
