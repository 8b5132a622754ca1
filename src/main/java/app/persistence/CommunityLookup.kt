/*
 * Looks up one community row on a given connection, matching the key against either the id or the
 * slug column. invoke binds the key twice, steps once and passes the positioned statement to read,
 * which fetches each column by name and decodes the JSON columns with the DAO's converters. The
 * statement is closed whether a row is found, none is found or decoding throws.
 */
package app.persistence

import androidx.room.util.getColumnIndexOrThrow
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement
import app.json.JsonConverter
import app.model2.Community

/** Reads the community whose id or slug is [idOrSlug], or null when none is stored; decoded as CommunityRowMapper does. */
class CommunityLookup(val idOrSlug: String, val dao: CommunityDao, val kind: Int) : Function1<SQLiteConnection, Community?> {
    override fun invoke(connection: SQLiteConnection): Community? {
        val statement = connection.prepare("SELECT * FROM communities WHERE id = ? OR slug = ? LIMIT 1")
        try {
            statement.bindText(1, idOrSlug)
            statement.bindText(2, idOrSlug)
            // With LIMIT 1 a single step is enough; no matching row gives null.
            return if (statement.step()) read(statement) else null
        } finally {
            statement.close()
        }
    }

    private fun read(s: SQLiteStatement): Community {
        // A NULL column reads as null, and a column name the result lacks throws.
        fun text(name: String): String? = getColumnIndexOrThrow(s, name).let { if (s.isNull(it)) null else s.getText(it) }
        fun long(name: String): Long? = getColumnIndexOrThrow(s, name).let { if (s.isNull(it)) null else s.getLong(it) }
        val converters = dao.converters
        // A NULL in any column read with !! throws; a NULL memberCount reads as 0, and a NULL
        // published stays null.
        return Community(
            text("id")!!, text("slug"), text("typeName")!!, long("created"), text("displayNameInitials")!!,
            text("displayName")!!, text("color")!!, long("modified"), long("publishDate"), text("name")!!,
            text("description"), text("usedLanguage"), text("defaultLanguage"), long("published")?.let { it != 0L },
            converters.decodeCategories(text("categories")).typed(), converters.decodeImageUrls(text("imageUrls")),
            text("visibility")!!, JsonConverter.toMembershipStatus(text("membershipStatus")), long("communityIsPublic") != 0L,
            converters.decodeAppNavigations(text("appNavigation")).typed(), converters.decodeAppResponses(text("topApps")).typed(),
            long("subscribed") != 0L, (long("memberCount") ?: 0L).toInt(), converters.decodePermissions(text("permissions")),
            JsonConverter.toCommunityLocalType(text("localType")),
        )
    }
}
