/*
 * Packs many small, unrelated operations into one function object, chosen by the integer given at
 * construction. Each case casts its argument to the type it expects, so a wrong argument type
 * throws ClassCastException. Cases that only configure or cause an effect return Unit, which keeps
 * every case within the (Any?) -> Any? signature. Database cases prepare a statement on the given
 * SQLiteConnection, step it and close it in a finally block, so the statement is released even
 * when stepping throws.
 */
package app.content2

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.contentDescription
import app.channel.model.ChannelWithContact
import app.channel.model.ChannelWithContactsModel
import app.chat.NewsItem
import androidx.room.util.getTotalChangedRows
import logging.Logger
import app.model2.Contact
import app.model2.Homepage
import app.model2.News
import app.persistence.SendChannelReadDao
import androidx.room.util.getColumnIndex
import androidx.sqlite.SQLiteConnection
import com.quaranix.messenger.android.io.model.receive.PageItemResponse
import com.quaranix.messenger.android.io.model.receive.SenderItemResponse
import kotlinx.serialization.json.JsonBuilder

/**
 * Function whose behaviour is selected by [arity]: mappers, JSON configuration,
 * search clause builders and database operations.
 */
class QueryFunction(private val arity: Int) : (Any?) -> Any? {

    constructor(owner: SendChannelReadDao, arity: Int) : this(arity)

    override fun invoke(value: Any?): Any? =
        when (arity) {

            // Wraps the News in a NewsItem.
            0 -> NewsItem(value as News)
            1 -> (value as PageItemResponse).id
            2 -> (value as PageItemResponse).id

            // The JSON builder is changed in place to skip unknown keys and accept lenient input.
            3 -> {
                val builder = value as JsonBuilder
                builder.ignoreUnknownKeys = true
                builder.isLenient = true
                Unit
            }
            // Returns the text before the first semicolon, or the whole string if there is none:
            // "text/html; charset=utf-8" gives "text/html", and "abc" stays "abc".
            4 -> (value as String).substringBefore(";")
            5 -> (value as String).substringBefore(";")

            6 -> {
                (value as SemanticsPropertyReceiver).contentDescription = "Loading indicator"
                Unit
            }
            // Prefixes the slug with @, so slug "team" gives "@team".
            7 -> "@${(value as SenderItemResponse).slug}"
            8 -> {
                val builder = value as JsonBuilder
                builder.ignoreUnknownKeys = true
                builder.isLenient = true
                // This variant also writes default values and keeps the output compact.
                builder.encodeDefaults = true
                builder.prettyPrint = false
                Unit
            }

            // True only when the set holds exactly this string, compared with equals.
            9 -> (value as Set<*>).contains("USE_MESSAGING")
            10 -> (value as Set<*>).contains("ACCESS_COLLEAGUE_LIST")
            11 -> (value as Set<*>).contains("ACCESS_NOTIFICATIONS")

            12 -> {
                // The cast accepts null, so a null argument is passed to the logger as is.
                Logger.error(value as Throwable?)
                Unit
            }
            13 -> {
                value as SQLiteConnection
                Unit
            }
            14 -> {
                value as SQLiteConnection
                -1L
            }

            15 -> {
                val connection = value as SQLiteConnection
                // Deletes every bookmark row; the number of changed rows is read after the step
                // and returned.
                val statement = connection.prepare("DELETE FROM bookmarkItems")
                try {
                    statement.step()
                    getTotalChangedRows(connection)
                } finally {
                    statement.close()
                }
            }
            16 -> {
                @Suppress("UNCHECKED_CAST")
                val channelWithContactList = value as List<ChannelWithContact>
                // An empty list gives the shared EMPTY model and is never indexed.
                if (channelWithContactList.isEmpty()) {
                    ChannelWithContactsModel.EMPTY
                } else {
                    // The channel and pinned flag come from the first row only, and the contacts
                    // from all rows in order, so three rows give one model with three contacts.
                    ChannelWithContactsModel(
                        channelWithContactList[0].channel,
                        channelWithContactList.map { it.contact },
                        channelWithContactList[0].channelPinned,
                    )
                }
            }
            17, 20 -> (value as String).trim()
            // Whitespace-only input such as "   " gives false.
            18, 21 -> (value as String).isNotBlank()
            19 -> {
                // Double quotes are doubled so the term stays inside the SQL string literal.
                val term = (value as String).replace("\"", "\"\"")
                "(contact.firstName LIKE \"%" + term + "%\" OR contact.lastName LIKE \"%" + term +
                    "%\" OR contact.displayName LIKE \"%" + term + "%\")"
            }
            22 -> {
                // Double quotes are doubled so the term stays inside the SQL string literal.
                val term = (value as String).replace("\"", "\"\"")
                "(channel.name LIKE \"%" + term + "%\")"
            }
            // The as cast binds tighter than the elvis operator, so a null contact becomes
            // Contact.EMPTY.
            23 -> value as Contact? ?: Contact.EMPTY
            24 -> {
                val statement = (value as SQLiteConnection).prepare("DELETE FROM event")
                try {
                    statement.step()
                } finally {
                    statement.close()
                }
                Unit
            }
            25 -> {
                val statement = (value as SQLiteConnection).prepare("DELETE FROM eventRemoteKeys")
                try {
                    statement.step()
                } finally {
                    statement.close()
                }
                Unit
            }
            26 -> {
                val statement = (value as SQLiteConnection).prepare("SELECT * FROM homepage")
                try {
                    // Columns are looked up by name once, before the loop, so the column order of
                    // the table does not matter.
                    val idIndex = getColumnIndex(statement, "id")
                    val nameIndex = getColumnIndex(statement, "name")
                    val slugIndex = getColumnIndex(statement, "slug")
                    val typeNameIndex = getColumnIndex(statement, "typeName")
                    val visibilityIndex = getColumnIndex(statement, "visibility")
                    val displayNameIndex = getColumnIndex(statement, "displayName")
                    val list = ArrayList<Homepage>()
                    // step returns true while a row is available, so one Homepage is built per
                    // row.
                    while (statement.step()) {
                        list.add(
                            Homepage(
                                statement.getText(idIndex),
                                statement.getText(nameIndex),
                                statement.getText(slugIndex),
                                statement.getText(typeNameIndex),
                                statement.getText(visibilityIndex),
                                statement.getText(displayNameIndex),
                            )
                        )
                    }
                    // An empty table gives an empty list, not null.
                    list
                } finally {
                    statement.close()
                }
            }
            27 -> {
                val statement = (value as SQLiteConnection).prepare(
                    "SELECT 0 FROM message LEFT JOIN message_attachment ON (message.id = message_attachment.messageId) LEFT JOIN attachment ON (message_attachment.attachmentId = attachment.id) LEFT JOIN file_upload ON (file_upload.serverUid = attachment.serverId) WHERE message.serverId IS NULL"
                )
                try {
                    // Only the first row is read. The query selects the constant 0, so the result
                    // is 0 when at least one message has no serverId and null when none does.
                    if (statement.step() && !statement.isNull(0)) statement.getLong(0).toInt() else null
                } finally {
                    statement.close()
                }
            }
            28 -> {
                val statement = (value as SQLiteConnection).prepare("DELETE FROM messages_syncmarker")
                try {
                    statement.step()
                } finally {
                    statement.close()
                }
                Unit
            }
            else -> {
                // Every arity without its own case lands here, for example 29 or any negative
                // value; all rows are marked as seen and the changed-row count is returned.
                val connection = value as SQLiteConnection
                val statement = connection.prepare("UPDATE newColleagues SET userHasSeen = 1")
                try {
                    statement.step()
                    getTotalChangedRows(connection)
                } finally {
                    statement.close()
                }
            }
        }
}
