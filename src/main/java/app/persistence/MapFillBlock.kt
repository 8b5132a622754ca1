/*
 * Binds a DAO and a fixed connection into a one-argument callback over a map, and caseIndex picks
 * which loader fills that map.
 */
package app.persistence

import androidx.collection.ArrayMap
import androidx.sqlite.SQLiteConnection

// caseIndex 0 loads attachments into the map, any other value loads permissions.
internal class MapFillBlock(
    private val dao: TimelineItemRelationDao,
    private val connection: SQLiteConnection,
    private val caseIndex: Int
) : Function1<ArrayMap<String, *>, kotlin.Unit> {
    override fun invoke(map: ArrayMap<String, *>) {
        when (caseIndex) {
            0 -> {
                // The cast is unchecked, so the map's values must already be attachment lists.
                dao.loadAttachments(connection, map as ArrayMap<String, ArrayList<app.model2.Attachment>>)
            }
            else -> {
                dao.loadPermissions(connection, map as ArrayMap<String, app.model2.Permissions2?>)
            }
        }
    }
}
