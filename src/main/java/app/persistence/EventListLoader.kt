/*
 * Turns the rows of a prepared SQLite query into a list of Event objects, one per row, in the
 * order the statement steps them. The object acts as a function from a connection to that list:
 * invoke hands the connection to run0, which prepares request.query, passes the statement to
 * request.observer, resolves each column index by name once and then steps through the rows. For
 * each row, values are read into locals, with nullable columns checked by isNull first. Integer
 * flags become Booleans, status is parsed as an enum name, and four text columns go to
 * owner.converters for decoding before the Event is built. The statement is closed in a finally
 * block once the loop ends or throws.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.persistence

import app.ipc.ObserverHolder
import app.model2.Event
import androidx.room.util.columnIndexOf
import com.quaranix.messenger.android.io.model.EventStatus
import com.quaranix.messenger.android.io.model.receive.ImageUrls
import com.quaranix.messenger.android.io.model.receive.ParticipantsLimit
import com.quaranix.messenger.android.io.model.receive.ParticipationPermission
import com.quaranix.messenger.android.io.model.receive.SenderItemResponse
import java.util.ArrayList
import androidx.sqlite.SQLiteConnection

// Runs the event query and maps every row to an Event; both cases read the same columns.
class EventListLoader(val request: ObserverHolder, val owner: EventDao, val caseIndex: Int) : Function1<SQLiteConnection, ArrayList<Event>> {
    /**
     * Its only caller in this file is invoke. The connection must stay open for the whole call,
     * because the statement is prepared, stepped and closed here. The loader holds only vals, so
     * the same instance can run again and prepares a fresh statement each time.
     */
    private fun run0(_connection: SQLiteConnection): ArrayList<Event> {
        // caseIndex is matched only against 0, so every other value, negative ones included, goes
        // to the else branch. Both branches take the same steps in the same order, so for a given
        // query the result does not depend on which one runs.
        return when (caseIndex) {
            0 -> {
                // prepare compiles request.query against this connection. The SQL must produce the
                // columns named below, because each one is looked up by name.
                val stmt = _connection.prepare(request.query)
                // The observer receives the statement after it is prepared and before the first
                // step, so anything it applies to the statement is in place for every row read
                // below.
                request.observer(stmt)
                // All work from here on runs inside the try, so the finally block closes the
                // statement whether the loop finishes, a lookup fails or a decoder throws.
                try {
                    // Indices are resolved by name once, before the loop, rather than for each
                    // row. The mapping therefore does not depend on the SELECT's column order:
                    // reordering the query's columns needs no change here, but renaming one does.
                    val _columnIndexOfId = stmt.columnIndexOf("id")
                    val _columnIndexOfSlug = stmt.columnIndexOf("slug")
                    val _columnIndexOfTypeName = stmt.columnIndexOf("typeName")
                    val _columnIndexOfCreated = stmt.columnIndexOf("created")
                    val _columnIndexOfModified = stmt.columnIndexOf("modified")
                    val _columnIndexOfDisplayNameInitials = stmt.columnIndexOf("displayNameInitials")
                    val _columnIndexOfDisplayName = stmt.columnIndexOf("displayName")
                    val _columnIndexOfColor = stmt.columnIndexOf("color")
                    val _columnIndexOfVisibilityName = stmt.columnIndexOf("visibilityName")
                    val _columnIndexOfImageUrls = stmt.columnIndexOf("imageUrls")
                    val _columnIndexOfDefaultLanguage = stmt.columnIndexOf("defaultLanguage")
                    val _columnIndexOfUsedLanguage = stmt.columnIndexOf("usedLanguage")
                    val _columnIndexOfDeleted = stmt.columnIndexOf("deleted")
                    val _columnIndexOfName = stmt.columnIndexOf("name")
                    val _columnIndexOfPlace = stmt.columnIndexOf("place")
                    val _columnIndexOfDescription = stmt.columnIndexOf("description")
                    val _columnIndexOfStartDate = stmt.columnIndexOf("startDate")
                    val _columnIndexOfEndDate = stmt.columnIndexOf("endDate")
                    val _columnIndexOfTimezone = stmt.columnIndexOf("timezone")
                    val _columnIndexOfFullDay = stmt.columnIndexOf("fullDay")
                    val _columnIndexOfShowParticipants = stmt.columnIndexOf("showParticipants")
                    val _columnIndexOfRequestDefiniteAnswer = stmt.columnIndexOf("requestDefiniteAnswer")
                    val _columnIndexOfStatus = stmt.columnIndexOf("status")
                    val _columnIndexOfAttendingCount = stmt.columnIndexOf("attendingCount")
                    val _columnIndexOfIsPublic = stmt.columnIndexOf("isPublic")
                    val _columnIndexOfLimitedParticipants = stmt.columnIndexOf("limitedParticipants")
                    val _columnIndexOfParticipationPermission = stmt.columnIndexOf("participationPermission")
                    val _columnIndexOfHost = stmt.columnIndexOf("host")
                    // The list starts empty, and if the statement yields no rows the method
                    // returns this empty list, never null. Each stepped row adds exactly one
                    // Event, so the list size equals the row count and keeps the statement's row
                    // order.
                    val _collectionResult = ArrayList<Event>()
                    // step moves to the next row and returns false once the rows run out, which
                    // ends the loop. Every getter below reads from the row that step just moved
                    // to.
                    while (stmt.step()) {
                        val _item: Event
                        val _tmpId: String
                        // id is read without an isNull guard because it fills a non-null String;
                        // startDate and endDate below are read the same way. Making any of these
                        // nullable in Event means adding the guard here too.
                        _tmpId = stmt.getText(_columnIndexOfId)
                        // Nullable columns all follow one pattern: isNull is checked first and the
                        // value is fetched only when it is not NULL. An SQL NULL therefore becomes
                        // a Kotlin null rather than a text or numeric default.
                        val _tmpSlug: String?
                        if (stmt.isNull(_columnIndexOfSlug)) {
                            _tmpSlug = null
                        } else {
                            _tmpSlug = stmt.getText(_columnIndexOfSlug)
                        }
                        val _tmpTypeName: String?
                        if (stmt.isNull(_columnIndexOfTypeName)) {
                            _tmpTypeName = null
                        } else {
                            _tmpTypeName = stmt.getText(_columnIndexOfTypeName)
                        }
                        // created and modified stay as Long, with no conversion to a date type, so
                        // the value reaches Event in whatever unit the column stores.
                        val _tmpCreated: Long?
                        if (stmt.isNull(_columnIndexOfCreated)) {
                            _tmpCreated = null
                        } else {
                            _tmpCreated = stmt.getLong(_columnIndexOfCreated)
                        }
                        val _tmpModified: Long?
                        if (stmt.isNull(_columnIndexOfModified)) {
                            _tmpModified = null
                        } else {
                            _tmpModified = stmt.getLong(_columnIndexOfModified)
                        }
                        val _tmpDisplayNameInitials: String?
                        if (stmt.isNull(_columnIndexOfDisplayNameInitials)) {
                            _tmpDisplayNameInitials = null
                        } else {
                            _tmpDisplayNameInitials = stmt.getText(_columnIndexOfDisplayNameInitials)
                        }
                        val _tmpDisplayName: String?
                        if (stmt.isNull(_columnIndexOfDisplayName)) {
                            _tmpDisplayName = null
                        } else {
                            _tmpDisplayName = stmt.getText(_columnIndexOfDisplayName)
                        }
                        // color is kept as plain text, and nothing in this loader parses it.
                        val _tmpColor: String?
                        if (stmt.isNull(_columnIndexOfColor)) {
                            _tmpColor = null
                        } else {
                            _tmpColor = stmt.getText(_columnIndexOfColor)
                        }
                        val _tmpVisibilityName: String?
                        if (stmt.isNull(_columnIndexOfVisibilityName)) {
                            _tmpVisibilityName = null
                        } else {
                            _tmpVisibilityName = stmt.getText(_columnIndexOfVisibilityName)
                        }
                        // imageUrls is fetched as raw text first, and decoding it into ImageUrls
                        // is left to the converter on the following step.
                        val _tmp: String?
                        if (stmt.isNull(_columnIndexOfImageUrls)) {
                            _tmp = null
                        } else {
                            _tmp = stmt.getText(_columnIndexOfImageUrls)
                        }
                        // The converter receives the nullable text unchanged, so owner.converters
                        // decides how a NULL or unreadable value maps to ImageUrls, not this loop.
                        val _tmpImageUrls: ImageUrls?
                        _tmpImageUrls = owner.converters.decodeImageUrls(_tmp)
                        // defaultLanguage and usedLanguage are passed through as text, and no
                        // lookup or validation happens here.
                        val _tmpDefaultLanguage: String?
                        if (stmt.isNull(_columnIndexOfDefaultLanguage)) {
                            _tmpDefaultLanguage = null
                        } else {
                            _tmpDefaultLanguage = stmt.getText(_columnIndexOfDefaultLanguage)
                        }
                        val _tmpUsedLanguage: String?
                        if (stmt.isNull(_columnIndexOfUsedLanguage)) {
                            _tmpUsedLanguage = null
                        } else {
                            _tmpUsedLanguage = stmt.getText(_columnIndexOfUsedLanguage)
                        }
                        // Boolean flags are stored as integers. The Long is narrowed with toInt,
                        // which keeps the low 32 bits, and any non-zero result counts as true. For
                        // example, 1 gives true, 0 gives false, 2 gives true, and 4294967296
                        // narrows to 0 and gives false.
                        val _tmp_1: Int?
                        if (stmt.isNull(_columnIndexOfDeleted)) {
                            _tmp_1 = null
                        } else {
                            _tmp_1 = stmt.getLong(_columnIndexOfDeleted).toInt()
                        }
                        // The ?.let keeps NULL separate from false, so Event gets a three-state
                        // Boolean?: null when the column is NULL, and otherwise the result of
                        // comparing with zero. fullDay, showParticipants, requestDefiniteAnswer
                        // and isPublic go through the same two steps.
                        val _tmpDeleted: Boolean?
                        _tmpDeleted = _tmp_1
                            ?.let { it != 0 }
                        val _tmpName: String?
                        if (stmt.isNull(_columnIndexOfName)) {
                            _tmpName = null
                        } else {
                            _tmpName = stmt.getText(_columnIndexOfName)
                        }
                        val _tmpPlace: String?
                        if (stmt.isNull(_columnIndexOfPlace)) {
                            _tmpPlace = null
                        } else {
                            _tmpPlace = stmt.getText(_columnIndexOfPlace)
                        }
                        val _tmpDescription: String?
                        if (stmt.isNull(_columnIndexOfDescription)) {
                            _tmpDescription = null
                        } else {
                            _tmpDescription = stmt.getText(_columnIndexOfDescription)
                        }
                        // startDate and endDate stay in the text form the columns hold, and no
                        // date or time parsing happens in this loader.
                        val _tmpStartDate: String
                        _tmpStartDate = stmt.getText(_columnIndexOfStartDate)
                        val _tmpEndDate: String
                        _tmpEndDate = stmt.getText(_columnIndexOfEndDate)
                        val _tmpTimezone: String?
                        if (stmt.isNull(_columnIndexOfTimezone)) {
                            _tmpTimezone = null
                        } else {
                            _tmpTimezone = stmt.getText(_columnIndexOfTimezone)
                        }
                        val _tmp_2: Int?
                        if (stmt.isNull(_columnIndexOfFullDay)) {
                            _tmp_2 = null
                        } else {
                            _tmp_2 = stmt.getLong(_columnIndexOfFullDay).toInt()
                        }
                        val _tmpFullDay: Boolean?
                        _tmpFullDay = _tmp_2
                            ?.let { it != 0 }
                        val _tmp_3: Int?
                        if (stmt.isNull(_columnIndexOfShowParticipants)) {
                            _tmp_3 = null
                        } else {
                            _tmp_3 = stmt.getLong(_columnIndexOfShowParticipants).toInt()
                        }
                        val _tmpShowParticipants: Boolean?
                        _tmpShowParticipants = _tmp_3
                            ?.let { it != 0 }
                        val _tmp_4: Int?
                        if (stmt.isNull(_columnIndexOfRequestDefiniteAnswer)) {
                            _tmp_4 = null
                        } else {
                            _tmp_4 = stmt.getLong(_columnIndexOfRequestDefiniteAnswer).toInt()
                        }
                        val _tmpRequestDefiniteAnswer: Boolean?
                        _tmpRequestDefiniteAnswer = _tmp_4
                            ?.let { it != 0 }
                        // The status text is treated as the exact name of an EventStatus constant.
                        val _tmp_5: String?
                        if (stmt.isNull(_columnIndexOfStatus)) {
                            _tmp_5 = null
                        } else {
                            _tmp_5 = stmt.getText(_columnIndexOfStatus)
                        }
                        val _tmpStatus: EventStatus?
                        _tmpStatus = _tmp_5
                            ?.let {
                                // enumValueOf matches the name exactly, including case, and throws
                                // IllegalArgumentException when no constant has that name. That
                                // exception leaves the loop, the finally closes the statement and
                                // no list is returned. Renaming an EventStatus constant therefore
                                // breaks reading rows that hold the old name. A NULL status skips
                                // the lookup and stays null.
                                enumValueOf<EventStatus>(it)
                            }
                        val _tmpAttendingCount: Int?
                        if (stmt.isNull(_columnIndexOfAttendingCount)) {
                            _tmpAttendingCount = null
                        } else {
                            // attendingCount is an Int? in Event, so the Long is narrowed with
                            // toInt. Values outside the Int range keep only their low 32 bits; for
                            // example, 2147483648 becomes -2147483648.
                            _tmpAttendingCount = stmt.getLong(_columnIndexOfAttendingCount).toInt()
                        }
                        val _tmp_6: Int?
                        if (stmt.isNull(_columnIndexOfIsPublic)) {
                            _tmp_6 = null
                        } else {
                            _tmp_6 = stmt.getLong(_columnIndexOfIsPublic).toInt()
                        }
                        val _tmpIsPublic: Boolean?
                        _tmpIsPublic = _tmp_6
                            ?.let { it != 0 }
                        val _tmp_7: String?
                        if (stmt.isNull(_columnIndexOfLimitedParticipants)) {
                            _tmp_7 = null
                        } else {
                            _tmp_7 = stmt.getText(_columnIndexOfLimitedParticipants)
                        }
                        // limitedParticipants, participationPermission and host are each stored in
                        // one text column and decoded into a structured value by owner.converters.
                        // These decoders run once per row, so their cost grows with the number of
                        // rows.
                        val _tmpLimitedParticipants: ParticipantsLimit?
                        _tmpLimitedParticipants = owner.converters.decodeParticipantsLimit(_tmp_7)
                        val _tmp_8: String?
                        if (stmt.isNull(_columnIndexOfParticipationPermission)) {
                            _tmp_8 = null
                        } else {
                            _tmp_8 = stmt.getText(_columnIndexOfParticipationPermission)
                        }
                        val _tmpParticipationPermission: ParticipationPermission?
                        _tmpParticipationPermission = owner.converters.decodeParticipationPermission(_tmp_8)
                        val _tmp_9: String?
                        if (stmt.isNull(_columnIndexOfHost)) {
                            _tmp_9 = null
                        } else {
                            _tmp_9 = stmt.getText(_columnIndexOfHost)
                        }
                        val _tmpHost: SenderItemResponse?
                        _tmpHost = owner.converters.decodeSenderItem(_tmp_9)
                        // Event is built from 28 positional values whose order must match Event's
                        // constructor. Many neighbouring fields share a type, such as the run of
                        // String? values, so a swapped argument would still compile and put data
                        // in the wrong field.
                        _item = Event(_tmpId,_tmpSlug,_tmpTypeName,_tmpCreated,_tmpModified,_tmpDisplayNameInitials,_tmpDisplayName,_tmpColor,_tmpVisibilityName,_tmpImageUrls,_tmpDefaultLanguage,_tmpUsedLanguage,_tmpDeleted,_tmpName,_tmpPlace,_tmpDescription,_tmpStartDate,_tmpEndDate,_tmpTimezone,_tmpFullDay,_tmpShowParticipants,_tmpRequestDefiniteAnswer,_tmpStatus,_tmpAttendingCount,_tmpIsPublic,_tmpLimitedParticipants,_tmpParticipationPermission,_tmpHost)
                        _collectionResult.add(_item)
                    }
                    // The list is the value of the try block. The finally runs first, so the
                    // statement is already closed when the caller receives the list.
                    _collectionResult
                } finally {
                    // Closing releases only the prepared statement. The connection is not closed
                    // here and stays with the caller.
                    stmt.close()
                }
            }
            else -> {
                // This branch handles every caseIndex other than 0 and repeats the steps of the
                // first branch one for one. Any change to the columns or to Event's constructor
                // must be made in both branches to keep them alike.
                val stmt = _connection.prepare(request.query)
                request.observer(stmt)
                try {
                    // The names looked up here must stay in step with those in the first branch
                    // and with the 28 arguments passed to Event below.
                    val _columnIndexOfId = stmt.columnIndexOf("id")
                    val _columnIndexOfSlug = stmt.columnIndexOf("slug")
                    val _columnIndexOfTypeName = stmt.columnIndexOf("typeName")
                    val _columnIndexOfCreated = stmt.columnIndexOf("created")
                    val _columnIndexOfModified = stmt.columnIndexOf("modified")
                    val _columnIndexOfDisplayNameInitials = stmt.columnIndexOf("displayNameInitials")
                    val _columnIndexOfDisplayName = stmt.columnIndexOf("displayName")
                    val _columnIndexOfColor = stmt.columnIndexOf("color")
                    val _columnIndexOfVisibilityName = stmt.columnIndexOf("visibilityName")
                    val _columnIndexOfImageUrls = stmt.columnIndexOf("imageUrls")
                    val _columnIndexOfDefaultLanguage = stmt.columnIndexOf("defaultLanguage")
                    val _columnIndexOfUsedLanguage = stmt.columnIndexOf("usedLanguage")
                    val _columnIndexOfDeleted = stmt.columnIndexOf("deleted")
                    val _columnIndexOfName = stmt.columnIndexOf("name")
                    val _columnIndexOfPlace = stmt.columnIndexOf("place")
                    val _columnIndexOfDescription = stmt.columnIndexOf("description")
                    val _columnIndexOfStartDate = stmt.columnIndexOf("startDate")
                    val _columnIndexOfEndDate = stmt.columnIndexOf("endDate")
                    val _columnIndexOfTimezone = stmt.columnIndexOf("timezone")
                    val _columnIndexOfFullDay = stmt.columnIndexOf("fullDay")
                    val _columnIndexOfShowParticipants = stmt.columnIndexOf("showParticipants")
                    val _columnIndexOfRequestDefiniteAnswer = stmt.columnIndexOf("requestDefiniteAnswer")
                    val _columnIndexOfStatus = stmt.columnIndexOf("status")
                    val _columnIndexOfAttendingCount = stmt.columnIndexOf("attendingCount")
                    val _columnIndexOfIsPublic = stmt.columnIndexOf("isPublic")
                    val _columnIndexOfLimitedParticipants = stmt.columnIndexOf("limitedParticipants")
                    val _columnIndexOfParticipationPermission = stmt.columnIndexOf("participationPermission")
                    val _columnIndexOfHost = stmt.columnIndexOf("host")
                    val _collectionResult = ArrayList<Event>()
                    // As in the first branch, each stepped row yields one Event in step order, and
                    // an empty result returns an empty list.
                    while (stmt.step()) {
                        val _item: Event
                        val _tmpId: String
                        _tmpId = stmt.getText(_columnIndexOfId)
                        val _tmpSlug: String?
                        if (stmt.isNull(_columnIndexOfSlug)) {
                            _tmpSlug = null
                        } else {
                            _tmpSlug = stmt.getText(_columnIndexOfSlug)
                        }
                        val _tmpTypeName: String?
                        if (stmt.isNull(_columnIndexOfTypeName)) {
                            _tmpTypeName = null
                        } else {
                            _tmpTypeName = stmt.getText(_columnIndexOfTypeName)
                        }
                        val _tmpCreated: Long?
                        if (stmt.isNull(_columnIndexOfCreated)) {
                            _tmpCreated = null
                        } else {
                            _tmpCreated = stmt.getLong(_columnIndexOfCreated)
                        }
                        val _tmpModified: Long?
                        if (stmt.isNull(_columnIndexOfModified)) {
                            _tmpModified = null
                        } else {
                            _tmpModified = stmt.getLong(_columnIndexOfModified)
                        }
                        val _tmpDisplayNameInitials: String?
                        if (stmt.isNull(_columnIndexOfDisplayNameInitials)) {
                            _tmpDisplayNameInitials = null
                        } else {
                            _tmpDisplayNameInitials = stmt.getText(_columnIndexOfDisplayNameInitials)
                        }
                        val _tmpDisplayName: String?
                        if (stmt.isNull(_columnIndexOfDisplayName)) {
                            _tmpDisplayName = null
                        } else {
                            _tmpDisplayName = stmt.getText(_columnIndexOfDisplayName)
                        }
                        val _tmpColor: String?
                        if (stmt.isNull(_columnIndexOfColor)) {
                            _tmpColor = null
                        } else {
                            _tmpColor = stmt.getText(_columnIndexOfColor)
                        }
                        val _tmpVisibilityName: String?
                        if (stmt.isNull(_columnIndexOfVisibilityName)) {
                            _tmpVisibilityName = null
                        } else {
                            _tmpVisibilityName = stmt.getText(_columnIndexOfVisibilityName)
                        }
                        val _tmp: String?
                        if (stmt.isNull(_columnIndexOfImageUrls)) {
                            _tmp = null
                        } else {
                            _tmp = stmt.getText(_columnIndexOfImageUrls)
                        }
                        // The decoder is reached through the same owner as in the first branch, so
                        // both branches decode imageUrls the same way.
                        val _tmpImageUrls: ImageUrls?
                        _tmpImageUrls = owner.converters.decodeImageUrls(_tmp)
                        val _tmpDefaultLanguage: String?
                        if (stmt.isNull(_columnIndexOfDefaultLanguage)) {
                            _tmpDefaultLanguage = null
                        } else {
                            _tmpDefaultLanguage = stmt.getText(_columnIndexOfDefaultLanguage)
                        }
                        val _tmpUsedLanguage: String?
                        if (stmt.isNull(_columnIndexOfUsedLanguage)) {
                            _tmpUsedLanguage = null
                        } else {
                            _tmpUsedLanguage = stmt.getText(_columnIndexOfUsedLanguage)
                        }
                        val _tmp_1: Int?
                        if (stmt.isNull(_columnIndexOfDeleted)) {
                            _tmp_1 = null
                        } else {
                            // The narrowing works as in the first branch: the Long goes through
                            // toInt before the zero test, so only its low 32 bits decide the flag.
                            _tmp_1 = stmt.getLong(_columnIndexOfDeleted).toInt()
                        }
                        val _tmpDeleted: Boolean?
                        _tmpDeleted = _tmp_1
                            ?.let { it != 0 }
                        val _tmpName: String?
                        if (stmt.isNull(_columnIndexOfName)) {
                            _tmpName = null
                        } else {
                            _tmpName = stmt.getText(_columnIndexOfName)
                        }
                        val _tmpPlace: String?
                        if (stmt.isNull(_columnIndexOfPlace)) {
                            _tmpPlace = null
                        } else {
                            _tmpPlace = stmt.getText(_columnIndexOfPlace)
                        }
                        val _tmpDescription: String?
                        if (stmt.isNull(_columnIndexOfDescription)) {
                            _tmpDescription = null
                        } else {
                            _tmpDescription = stmt.getText(_columnIndexOfDescription)
                        }
                        // These two reads and the one for id are the only columns taken without an
                        // isNull check.
                        val _tmpStartDate: String
                        _tmpStartDate = stmt.getText(_columnIndexOfStartDate)
                        val _tmpEndDate: String
                        _tmpEndDate = stmt.getText(_columnIndexOfEndDate)
                        val _tmpTimezone: String?
                        if (stmt.isNull(_columnIndexOfTimezone)) {
                            _tmpTimezone = null
                        } else {
                            _tmpTimezone = stmt.getText(_columnIndexOfTimezone)
                        }
                        val _tmp_2: Int?
                        if (stmt.isNull(_columnIndexOfFullDay)) {
                            _tmp_2 = null
                        } else {
                            _tmp_2 = stmt.getLong(_columnIndexOfFullDay).toInt()
                        }
                        val _tmpFullDay: Boolean?
                        _tmpFullDay = _tmp_2
                            ?.let { it != 0 }
                        val _tmp_3: Int?
                        if (stmt.isNull(_columnIndexOfShowParticipants)) {
                            _tmp_3 = null
                        } else {
                            _tmp_3 = stmt.getLong(_columnIndexOfShowParticipants).toInt()
                        }
                        val _tmpShowParticipants: Boolean?
                        _tmpShowParticipants = _tmp_3
                            ?.let { it != 0 }
                        val _tmp_4: Int?
                        if (stmt.isNull(_columnIndexOfRequestDefiniteAnswer)) {
                            _tmp_4 = null
                        } else {
                            _tmp_4 = stmt.getLong(_columnIndexOfRequestDefiniteAnswer).toInt()
                        }
                        val _tmpRequestDefiniteAnswer: Boolean?
                        _tmpRequestDefiniteAnswer = _tmp_4
                            ?.let { it != 0 }
                        val _tmp_5: String?
                        if (stmt.isNull(_columnIndexOfStatus)) {
                            _tmp_5 = null
                        } else {
                            _tmp_5 = stmt.getText(_columnIndexOfStatus)
                        }
                        val _tmpStatus: EventStatus?
                        _tmpStatus = _tmp_5
                            ?.let {
                                // A status text that names no EventStatus constant stops mapping
                                // at this row. The exception propagates out of run0, so Events
                                // already built from earlier rows are dropped along with the list.
                                enumValueOf<EventStatus>(it)
                            }
                        val _tmpAttendingCount: Int?
                        if (stmt.isNull(_columnIndexOfAttendingCount)) {
                            _tmpAttendingCount = null
                        } else {
                            _tmpAttendingCount = stmt.getLong(_columnIndexOfAttendingCount).toInt()
                        }
                        val _tmp_6: Int?
                        if (stmt.isNull(_columnIndexOfIsPublic)) {
                            _tmp_6 = null
                        } else {
                            _tmp_6 = stmt.getLong(_columnIndexOfIsPublic).toInt()
                        }
                        val _tmpIsPublic: Boolean?
                        _tmpIsPublic = _tmp_6
                            ?.let { it != 0 }
                        val _tmp_7: String?
                        if (stmt.isNull(_columnIndexOfLimitedParticipants)) {
                            _tmp_7 = null
                        } else {
                            _tmp_7 = stmt.getText(_columnIndexOfLimitedParticipants)
                        }
                        val _tmpLimitedParticipants: ParticipantsLimit?
                        _tmpLimitedParticipants = owner.converters.decodeParticipantsLimit(_tmp_7)
                        val _tmp_8: String?
                        if (stmt.isNull(_columnIndexOfParticipationPermission)) {
                            _tmp_8 = null
                        } else {
                            _tmp_8 = stmt.getText(_columnIndexOfParticipationPermission)
                        }
                        val _tmpParticipationPermission: ParticipationPermission?
                        _tmpParticipationPermission = owner.converters.decodeParticipationPermission(_tmp_8)
                        val _tmp_9: String?
                        if (stmt.isNull(_columnIndexOfHost)) {
                            _tmp_9 = null
                        } else {
                            _tmp_9 = stmt.getText(_columnIndexOfHost)
                        }
                        val _tmpHost: SenderItemResponse?
                        _tmpHost = owner.converters.decodeSenderItem(_tmp_9)
                        // This call uses the same argument order as in the first branch, and the
                        // two calls must change together.
                        _item = Event(_tmpId,_tmpSlug,_tmpTypeName,_tmpCreated,_tmpModified,_tmpDisplayNameInitials,_tmpDisplayName,_tmpColor,_tmpVisibilityName,_tmpImageUrls,_tmpDefaultLanguage,_tmpUsedLanguage,_tmpDeleted,_tmpName,_tmpPlace,_tmpDescription,_tmpStartDate,_tmpEndDate,_tmpTimezone,_tmpFullDay,_tmpShowParticipants,_tmpRequestDefiniteAnswer,_tmpStatus,_tmpAttendingCount,_tmpIsPublic,_tmpLimitedParticipants,_tmpParticipationPermission,_tmpHost)
                        _collectionResult.add(_item)
                    }
                    _collectionResult
                } finally {
                    // As in the first branch, the statement is closed on every exit from the try,
                    // including a thrown exception.
                    stmt.close()
                }
            }
        }
    }
    /**
     * Implementing Function1 lets the loader be passed wherever a function from SQLiteConnection
     * to a list of Events is expected. Calling it only delegates to run0 with the given
     * connection.
     */
    override operator fun invoke(p1: SQLiteConnection) = run0(p1)
}
