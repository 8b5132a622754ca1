package app.persistence

import androidx.room.util.getColumnIndexOrThrow
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement
import app.ipc.ObserverHolder
import app.model2.Event
import com.quaranix.messenger.android.io.model.EventStatus

/**
 * Reads one page of event rows for EventPagingSource: runs the page query on the connection and
 * turns each row into an Event with the DAO's converters, as the DAO's single-row read does.
 * mode is the paging source's query mode; both modes read the same columns.
 */
class EventPageRequest(val query: ObserverHolder, val dao: EventDao, val mode: Int) : (SQLiteConnection) -> List<Event> {

    override fun invoke(connection: SQLiteConnection): List<Event> {
        val statement = connection.prepare(query.query)
        try {
            query.bindArgs(statement)
            val c = IntArray(COLUMNS.size) { getColumnIndexOrThrow(statement, COLUMNS[it]) }
            val converters = dao.converters
            val result = ArrayList<Event>()
            while (statement.step()) {
                result.add(Event(
                    statement.getText(c[0]), text(statement, c[1]), text(statement, c[2]),
                    long(statement, c[3]), long(statement, c[4]), text(statement, c[5]), text(statement, c[6]),
                    text(statement, c[7]), text(statement, c[8]), converters.decodeImageUrls(text(statement, c[9])),
                    text(statement, c[10]), text(statement, c[11]), bool(statement, c[12]), text(statement, c[13]),
                    text(statement, c[14]), text(statement, c[15]), statement.getText(c[16]), statement.getText(c[17]),
                    text(statement, c[18]), bool(statement, c[19]), bool(statement, c[20]), bool(statement, c[21]),
                    text(statement, c[22])?.let { EventStatus.valueOf(it) }, long(statement, c[23])?.toInt(),
                    bool(statement, c[24]), converters.decodeParticipantsLimit(text(statement, c[25])),
                    converters.decodeParticipationPermission(text(statement, c[26])),
                    converters.decodeSenderItem(text(statement, c[27]))))
            }
            return result
        } finally {
            statement.close()
        }
    }

    private fun text(s: SQLiteStatement, i: Int): String? = if (s.isNull(i)) null else s.getText(i)

    private fun long(s: SQLiteStatement, i: Int): Long? = if (s.isNull(i)) null else s.getLong(i)

    // Booleans are stored as integers: 0 reads as false, any other value as true.
    private fun bool(s: SQLiteStatement, i: Int): Boolean? = if (s.isNull(i)) null else s.getLong(i) != 0L

    companion object {
        private val COLUMNS = arrayOf("id", "slug", "typeName", "created", "modified", "displayNameInitials",
            "displayName", "color", "visibilityName", "imageUrls", "defaultLanguage", "usedLanguage", "deleted",
            "name", "place", "description", "startDate", "endDate", "timezone", "fullDay", "showParticipants",
            "requestDefiniteAnswer", "status", "attendingCount", "isPublic", "limitedParticipants",
            "participationPermission", "host")
    }
}
