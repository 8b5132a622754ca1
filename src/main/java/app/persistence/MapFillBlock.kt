package app.persistence

import app.collection.ListHolder
import androidx.sqlite.SQLiteConnection

// caseIndex 0 loads attachments into the map, any other value loads permissions.
internal class MapFillBlock(
    private val dao: TimelineItemRelationDao,
    private val connection: SQLiteConnection,
    private val caseIndex: Int
) : Function1<ListHolder, kotlin.Unit> {
    /**
     * The map is filled in place and nothing is returned; caseIndex 0 loads attachments and any
     * other value loads permissions.
     */
    override fun invoke(map: ListHolder) {
        when (caseIndex) {
            0 -> {
                dao.loadAttachments(connection, map)
            }
            else -> {
                dao.loadPermissions(connection, map)
            }
        }
    }
}
