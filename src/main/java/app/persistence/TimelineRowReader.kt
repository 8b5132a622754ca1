/*
 * Maps the rows of a Room query to model objects, using one of four readers chosen by the kind
 * passed to the constructor. Every reader walks the same cursor twice. The first pass gathers the
 * distinct row ids into ArrayMaps. The reader then resets, asks the dao to bulk-load related
 * attachments (and, for timeline items, permissions) into those maps, and builds one object per
 * row on the second pass. Each object is paired with the preloaded data looked up by its id. So
 * the maps are the state the passes share, and the call order matters: gather ids, reset, load,
 * then map.
 */
package app.persistence

import androidx.collection.ArrayMap
import app.chat.send.CursorStatement
import app.chat.send.RowMapper
import androidx.room.RoomSQLiteQuery
import androidx.sqlite.SQLiteConnection
import app.messaging.CommentAttachmentSender
import app.model2.Attachment
import app.model2.Comment
import app.model2.Permissions2
import app.model2.ContactSummary
import app.model2.TimelineItem
import app.model2.TimelineItemWithAttachment
import com.quaranix.messenger.android.io.model.receive.ImageUrls
import com.quaranix.messenger.android.io.model.receive.LikeCountResponse
import com.quaranix.messenger.android.io.model.receive.PermissionsResponse
import com.quaranix.messenger.android.io.model.receive.SenderItemResponse
import com.quaranix.messenger.android.io.model.receive.TargetTypeEnum
import com.quaranix.messenger.android.io.model.receive.TimelineItemType
import androidx.room.RoomDatabase
import androidx.room.util.getColumnIndexOrThrow

/**
 * The dao is typed as Any and only cast once mapRows picks a branch. Kinds 0, 1 and 2 need an
 * object that is a CommentDao, and any other kind needs a TimelineItemRelationDao; a mismatch
 * shows up as a ClassCastException when mapRows runs. The connection is kept for the bulk loads.
 * Query, dispatcher and tables go straight to RowMapper, together with a fixed true.
 */
class TimelineRowReader(
    query: RoomSQLiteQuery,
    private val dao: Any,
    private val database: SQLiteConnection,
    dispatcher: RoomDatabase,
    tables: Array<String?>,
    private val kind: Int
) : RowMapper<Any?>(dispatcher, query, true, *tables) {
    /**
     * The element type depends on kind: CommentAttachmentSender for kinds 0, 1 and 2, and
     * TimelineItemWithAttachment otherwise, hence the ArrayList<*> return type. Every branch adds
     * exactly one item per cursor row, in cursor order. An empty query gives an empty list, but
     * the dao loaders are still called, with empty maps.
     */
    override fun mapRows(reader: CursorStatement): ArrayList<*> {
        // kind selects the query shape: 0 and 2 read comments by position, 1 by column name, others read timeline items
        return when (kind) {
            // Two passes over one cursor: the first only gathers comment ids, and the second
            // builds the objects. This split lets loadAttachments fetch attachments for all
            // comments in a single call rather than once per row.
            0-> {
                // moveToNext, isNull and getLong go through reader.cursor, while strings are read
                // with reader.getString. The code depends on both handles sitting on the same
                // current row.
                val cursor= reader.cursor
                val dao= dao as CommentDao
                // Keys are comment ids from column 0. Each value starts as an empty list that the
                // later loadAttachments call is relied on to fill. A capacity of 0 lets the map
                // grow as ids arrive.
                val attachmentIds= ArrayMap<String, ArrayList<Attachment>>(0)
                // First pass: reads only column 0 of each row and builds nothing else.
                while (cursor.moveToNext()) {
                    val arrayId = reader.getString(0)
                    // Duplicate ids share one entry. Rows with ids a, b, a leave two keys, and
                    // both a rows later receive the very same list object.
                    if (!attachmentIds.containsKey(arrayId)) {
                        attachmentIds.put(arrayId, ArrayList())
                    }
                }
                // The second loop starts again with moveToNext, so it relies on reset putting the
                // cursor back before the first row. Without it the loop would find no rows and
                // return an empty list even for a non-empty query.
                reader.reset()
                // Runs after the id pass and before any object is built, because the second pass
                // reads each comment's attachments straight out of this map. Attachments not
                // placed in the map by this call never reach the result.
                dao.loadAttachments(database, attachmentIds)
                // The decoders for the text-encoded columns (permissions, like counts, image URLs)
                // come from the dao, and the same converters instance serves every row.
                val converters= dao.converters
                val entities= ArrayList<CommentAttachmentSender>()
                // Second pass: decodes positions 0 to 17 into a Comment and 18 to 28 into an
                // optional ContactSummary, then attaches the preloaded list.
                while (cursor.moveToNext()) {
                    // Column 0 is read without a null check. The same column is read again below
                    // as the attachment key, so both reads must keep using position 0.
                    val commentId = reader.getString(0)
                    val targetId = if (cursor.isNull(1)) {
                        null
                    } else {
                        reader.getString(1)
                    }
                    // The stored text must exactly match a TargetTypeEnum constant name. valueOf
                    // throws IllegalArgumentException for any other non-null value, and that
                    // aborts the whole mapping, not just this row.
                    val targetTypeName = if (cursor.isNull(2)) {
                        null
                    } else {
                        TargetTypeEnum.valueOf(reader.getString(2))
                    }
                    val senderId = if (cursor.isNull(3)) {
                        null
                    } else {
                        reader.getString(3)
                    }
                    // created, modified and removed (positions 4, 5 and 8) are read without an
                    // isNull check, so the query layout treats them as required.
                    val created = cursor.getLong(4)
                    val modified = cursor.getLong(5)
                    val message = if (cursor.isNull(6)) {
                        null
                    } else {
                        reader.getString(6)
                    }
                    // Nullable flags keep three states: a null column gives null, 0 gives false,
                    // and any other integer gives true. For example, both 1 and 2 become true.
                    val edited = if (cursor.isNull(7)) {
                        null
                    } else {
                        (cursor.getLong(7).toInt() != 0)
                    }
                    // Non-nullable flag: only a stored 0 yields false.
                    val removed = (cursor.getLong(8).toInt() != 0)
                    val isReported = if (cursor.isNull(9)) {
                        null
                    } else {
                        (cursor.getLong(9).toInt() != 0)
                    }
                    val __tmpPermissions2= if (cursor.isNull(10)) {
                        null
                    } else {
                        reader.getString(10)
                    }
                    // decodePermissions receives the raw text, or null when the column is null.
                    // Whatever it returns is stored on the comment as is. Like counts at position
                    // 12 follow the same pattern.
                    val permissions = converters.decodePermissions(__tmpPermissions2)
                    val subCommentCount = if (cursor.isNull(11)) {
                        null
                    } else {
                        // The stored long is narrowed to Int before being kept as the sub-comment
                        // count; a null column stays null.
                        cursor.getLong(11).toInt()
                    }
                    val __tmpLikeCountResponse3= if (cursor.isNull(12)) {
                        null
                    } else {
                        reader.getString(12)
                    }
                    val likeCountResponse = converters.decodeLikeCount(__tmpLikeCountResponse3)
                    val subscriptionToken = if (cursor.isNull(13)) {
                        null
                    } else {
                        reader.getString(13)
                    }
                    // Positions 14, 16 and 17 are non-nullable flags read the same way: 0 is false
                    // and anything else is true.
                    val subscribedForNotifications = (cursor.getLong(14).toInt() != 0)
                    val translatedMessage = if (cursor.isNull(15)) {
                        null
                    } else {
                        reader.getString(15)
                    }
                    val isTranslationDisplayed = (cursor.getLong(16).toInt() != 0)
                    val isTranslatable = (cursor.getLong(17).toInt() != 0)
                    // Kotlin allows positional arguments among named ones only at their declared
                    // position. So senderId must stay the fourth parameter of Comment, and the
                    // bare null fills the fifteenth, right after subscriptionToken. Reordering
                    // Comment's parameters means updating all three branches that build it.
                    val _tmpComment1= Comment(
                        id = commentId,
                        targetId = targetId,
                        targetTypeName = targetTypeName,
                        senderId,
                        created = created,
                        modified = modified,
                        message = message,
                        edited = edited,
                        removed = removed,
                        isReported = isReported,
                        permissions = permissions,
                        subCommentCount = subCommentCount,
                        likeCountResponse = likeCountResponse,
                        subscriptionToken = subscriptionToken,
                        null,
                        subscribedForNotifications = subscribedForNotifications,
                        translatedMessage = translatedMessage,
                        isTranslationDisplayed = isTranslationDisplayed,
                        isTranslatable = isTranslatable
                    )
                    // Positions 18 to 28 hold the sender. Only when all eleven are null is the
                    // sender treated as absent. A row with even one non-null sender column takes
                    // the else branch, where id and slug are read as required strings.
                    val sender = if (cursor.isNull(18) && cursor.isNull(19) && cursor.isNull(20) && cursor.isNull(21) && cursor.isNull(22) && cursor.isNull(23) && cursor.isNull(24) && cursor.isNull(25) && cursor.isNull(26) && cursor.isNull(27) && cursor.isNull(28)) {
                        null
                    } else {
                        // Reached whenever any sender column is non-null. Id and slug are read
                        // without null checks, unlike the optional fields that follow.
                        val senderEntityId = reader.getString(18)
                        val slug = reader.getString(19)
                        val senderCreated = cursor.getLong(20)
                        val senderModified = cursor.getLong(21)
                        val displayName = if (cursor.isNull(22)) {
                            null
                        } else {
                            reader.getString(22)
                        }
                        val displayNameInitials = if (cursor.isNull(23)) {
                            null
                        } else {
                            reader.getString(23)
                        }
                        val color = if (cursor.isNull(24)) {
                            null
                        } else {
                            reader.getString(24)
                        }
                        // The public flag is non-nullable here: 0 gives false, and any other value
                        // gives true.
                        val senderIsPublic = (cursor.getLong(25).toInt() != 0)
                        val __tmpImageUrls4= if (cursor.isNull(26)) {
                            null
                        } else {
                            reader.getString(26)
                        }
                        // Image URLs go through the same converters object as the comment columns;
                        // a null column is passed to the decoder as null.
                        val imageUrls = converters.decodeImageUrls(__tmpImageUrls4)
                        val typeName = if (cursor.isNull(27)) {
                            null
                        } else {
                            reader.getString(27)
                        }
                        val externalMemberFlag = if (cursor.isNull(28)) {
                            null
                        } else {
                            cursor.getLong(28).toInt()
                        }
                        // The external-member flag keeps three states: null stays null, 0 becomes
                        // false, and any other value becomes true.
                        val isExternalWorkspaceMember = if (externalMemberFlag == null) {
                            null
                        } else {
                            (externalMemberFlag != 0)
                        }
                        // displayNameInitials is passed by position, so it must remain the sixth
                        // parameter of ContactSummary.
                        ContactSummary(
                            id = senderEntityId,
                            slug = slug,
                            created = senderCreated,
                            modified = senderModified,
                            displayName = displayName,
                            displayNameInitials,
                            color = color,
                            senderIsPublic = senderIsPublic,
                            imageUrls = imageUrls,
                            typeName = typeName,
                            externalWorkspaceMember = isExternalWorkspaceMember
                        )
                    }
                    // getValue throws NoSuchElementException for a missing key. Every id met in
                    // this pass was added during the first pass over the same rows, so the lookup
                    // succeeds as long as loadAttachments keeps those keys.
                    val _tmpAttachmentIds5= attachmentIds.getValue(reader.getString(0))
                    // Pairs the comment with its possibly null sender and with the attachment list
                    // shared by every row carrying the same comment id.
                    val _item= CommentAttachmentSender(_tmpComment1, sender, _tmpAttachmentIds5)
                    entities.add(_item)
                }
                // The list keeps the cursor's order, with no sorting or de-duplication. A comment
                // id that occurs on several rows appears that many times.
                entities
            }
            // Same two-pass flow and same output type as the positional branches. Here column
            // positions are resolved by name once, before any row is read, so the query may return
            // these columns in any order and may carry extra ones.
            1 -> {
                val cursor = reader.cursor
                val dao = dao as CommentDao
                // Room's getColumnIndexOrThrow throws IllegalArgumentException when the name is
                // absent, so a query missing any comment_ or sender_ column fails before the first
                // row is mapped.
                val _cursorIndexOfCommentId = getColumnIndexOrThrow(reader, "comment_id")
                val _cursorIndexOfCommentTargetId = getColumnIndexOrThrow(reader, "comment_targetId")
                val _cursorIndexOfCommentTargetTypeName =
                    getColumnIndexOrThrow(
                        reader,
                        "comment_targetTypeName"
                    )
                val _cursorIndexOfCommentSenderId =
                    getColumnIndexOrThrow(
                        reader,
                        "comment_senderId"
                    )
                val _cursorIndexOfCommentCreated =
                    getColumnIndexOrThrow(
                        reader,
                        "comment_created"
                    )
                val _cursorIndexOfCommentModified =
                    getColumnIndexOrThrow(
                        reader,
                        "comment_modified"
                    )
                val _cursorIndexOfCommentMessage =
                    getColumnIndexOrThrow(
                        reader,
                        "comment_message"
                    )
                val _cursorIndexOfCommentEdited =
                    getColumnIndexOrThrow(
                        reader,
                        "comment_edited"
                    )
                val _cursorIndexOfCommentRemoved =
                    getColumnIndexOrThrow(
                        reader,
                        "comment_removed"
                    )
                val _cursorIndexOfCommentIsReported =
                    getColumnIndexOrThrow(
                        reader,
                        "comment_isReported"
                    )
                val _cursorIndexOfCommentPermissions =
                    getColumnIndexOrThrow(
                        reader,
                        "comment_permissions"
                    )
                val _cursorIndexOfCommentSubCommentCount =
                    getColumnIndexOrThrow(
                        reader,
                        "comment_subCommentCount"
                    )
                val _cursorIndexOfCommentLikeCountResponse =
                    getColumnIndexOrThrow(
                        reader,
                        "comment_likeCountResponse"
                    )
                val _cursorIndexOfCommentSubscriptionToken =
                    getColumnIndexOrThrow(
                        reader,
                        "comment_subscriptionToken"
                    )
                val _cursorIndexOfCommentSubscribedForNotifications =
                    getColumnIndexOrThrow(
                        reader,
                        "comment_subscribedForNotifications"
                    )
                val _cursorIndexOfCommentTranslatedMessage =
                    getColumnIndexOrThrow(
                        reader,
                        "comment_translatedMessage"
                    )
                val _cursorIndexOfCommentIsTranslationDisplayed =
                    getColumnIndexOrThrow(
                        reader,
                        "comment_isTranslationDisplayed"
                    )
                val _cursorIndexOfCommentIsTranslatable =
                    getColumnIndexOrThrow(
                        reader,
                        "comment_isTranslatable"
                    )
                // Sender columns carry a sender_ prefix, which keeps them apart from the comment_
                // columns of the same row.
                val _cursorIndexOfSenderId =
                    getColumnIndexOrThrow(reader, "sender_id")
                val _cursorIndexOfSenderSlug =
                    getColumnIndexOrThrow(reader, "sender_slug")
                val _cursorIndexOfSenderCreated =
                    getColumnIndexOrThrow(reader, "sender_created")
                val _cursorIndexOfSenderModified =
                    getColumnIndexOrThrow(
                        reader,
                        "sender_modified"
                    )
                val _cursorIndexOfSenderDisplayName =
                    getColumnIndexOrThrow(
                        reader,
                        "sender_displayName"
                    )
                val _cursorIndexOfSenderDisplayNameInitials =
                    getColumnIndexOrThrow(
                        reader,
                        "sender_displayNameInitials"
                    )
                val _cursorIndexOfSenderColor =
                    getColumnIndexOrThrow(reader, "sender_color")
                val _cursorIndexOfSenderSenderIsPublic =
                    getColumnIndexOrThrow(
                        reader,
                        "sender_senderIsPublic"
                    )
                val _cursorIndexOfSenderImageUrls =
                    getColumnIndexOrThrow(
                        reader,
                        "sender_imageUrls"
                    )
                val _cursorIndexOfSenderTypeName =
                    getColumnIndexOrThrow(
                        reader,
                        "sender_typeName"
                    )
                val _cursorIndexOfSenderIsExternalWorkspaceMember =
                    getColumnIndexOrThrow(
                        reader,
                        "sender_externalWorkspaceMember"
                    )
                // Keyed by the comment_id value, this plays the same role as the map in kind 0 and
                // has to be populated before the second pass reads from it.
                val _collectionAttachmentIds = ArrayMap<String, ArrayList<Attachment>>(0)
                // First pass: only the comment id of each row is read; duplicates collapse into
                // one key through the containsKey guard.
                while (cursor.moveToNext()) {
                    val _tmpKey = reader.getString(_cursorIndexOfCommentId)
                    if (!_collectionAttachmentIds.containsKey(_tmpKey)) {
                        _collectionAttachmentIds.put(_tmpKey, ArrayList<Attachment>())
                    }
                }
                // Rewinds so the building pass below sees every row again; without it the second
                // loop would exit immediately.
                reader.reset()
                // Loads attachments for all collected ids at once, before any Comment exists, so
                // each row can pick up its list by key.
                dao.loadAttachments(database, _collectionAttachmentIds)
                val converters = dao.converters
                val _result = ArrayList<CommentAttachmentSender>()
                // Builds one CommentAttachmentSender per row from the indices resolved above. Null
                // handling matches the positional branches column for column.
                while (cursor.moveToNext()) {
                    val _tmpCommentId: String
                    _tmpCommentId = reader.getString(_cursorIndexOfCommentId)
                    val _tmpCommentTargetId: String?
                    if (cursor.isNull(_cursorIndexOfCommentTargetId)) {
                        _tmpCommentTargetId = null
                    } else {
                        _tmpCommentTargetId = reader.getString(_cursorIndexOfCommentTargetId)
                    }
                    val _tmpCommentTargetTypeName: TargetTypeEnum?
                    val _tmp_1: String?
                    if (cursor.isNull(_cursorIndexOfCommentTargetTypeName)) {
                        _tmp_1 = null
                    } else {
                        _tmp_1 = reader.getString(_cursorIndexOfCommentTargetTypeName)
                    }
                    // The enum name is first read as a nullable string and converted only when
                    // present. A null column gives a null target type, while an unknown name still
                    // makes valueOf throw.
                    _tmpCommentTargetTypeName = if (_tmp_1 != null) {
                        TargetTypeEnum.valueOf(_tmp_1)
                    } else {
                        null
                    }
                    val _tmpCommentSenderId: String?
                    if (cursor.isNull(_cursorIndexOfCommentSenderId)) {
                        _tmpCommentSenderId = null
                    } else {
                        _tmpCommentSenderId = reader.getString(_cursorIndexOfCommentSenderId)
                    }
                    val _tmpCommentCreated: Long
                    _tmpCommentCreated = cursor.getLong(_cursorIndexOfCommentCreated)
                    val _tmpCommentModified: Long
                    _tmpCommentModified = cursor.getLong(_cursorIndexOfCommentModified)
                    val _tmpCommentMessage: String?
                    if (cursor.isNull(_cursorIndexOfCommentMessage)) {
                        _tmpCommentMessage = null
                    } else {
                        _tmpCommentMessage = reader.getString(_cursorIndexOfCommentMessage)
                    }
                    val _tmpCommentEdited: Boolean?
                    val _tmp_2: Int?
                    if (cursor.isNull(_cursorIndexOfCommentEdited)) {
                        _tmp_2 = null
                    } else {
                        _tmp_2 = cursor.getLong(_cursorIndexOfCommentEdited).toInt()
                    }
                    // Three-state conversion: null stays null, 0 becomes false, and any other
                    // value becomes true.
                    _tmpCommentEdited = if (_tmp_2 == null) {
                        null
                    } else {
                        _tmp_2 != 0
                    }
                    val _tmpCommentRemoved: Boolean
                    val _tmp_3: Int
                    // removed has no null check, so the column is treated as always present.
                    _tmp_3 = cursor.getLong(_cursorIndexOfCommentRemoved).toInt()
                    _tmpCommentRemoved = _tmp_3 != 0
                    val _tmpCommentIsReported: Boolean?
                    val _tmp_4: Int?
                    if (cursor.isNull(_cursorIndexOfCommentIsReported)) {
                        _tmp_4 = null
                    } else {
                        _tmp_4 = cursor.getLong(_cursorIndexOfCommentIsReported).toInt()
                    }
                    _tmpCommentIsReported = if (_tmp_4 == null) {
                        null
                    } else {
                        _tmp_4 != 0
                    }
                    val _tmpCommentPermissions: PermissionsResponse?
                    val _tmp_5: String?
                    if (cursor.isNull(_cursorIndexOfCommentPermissions)) {
                        _tmp_5 = null
                    } else {
                        _tmp_5 = reader.getString(_cursorIndexOfCommentPermissions)
                    }
                    // decodePermissions gets the raw text or null. Its return value becomes the
                    // comment's permissions whether or not it is null.
                    _tmpCommentPermissions = converters.decodePermissions(_tmp_5)
                    val _tmpCommentSubCommentCount: Int?
                    if (cursor.isNull(_cursorIndexOfCommentSubCommentCount)) {
                        _tmpCommentSubCommentCount = null
                    } else {
                        _tmpCommentSubCommentCount =
                            cursor.getLong(_cursorIndexOfCommentSubCommentCount).toInt()
                    }
                    val _tmpCommentLikeCountResponse: LikeCountResponse?
                    val _tmp_6: String?
                    if (cursor.isNull(_cursorIndexOfCommentLikeCountResponse)) {
                        _tmp_6 = null
                    } else {
                        _tmp_6 = reader.getString(_cursorIndexOfCommentLikeCountResponse)
                    }
                    // Like counts are decoded from their stored text by the same converters
                    // instance; a null column is passed through as null.
                    _tmpCommentLikeCountResponse = converters.decodeLikeCount(_tmp_6)
                    val _tmpCommentSubscriptionToken: String?
                    if (cursor.isNull(_cursorIndexOfCommentSubscriptionToken)) {
                        _tmpCommentSubscriptionToken = null
                    } else {
                        _tmpCommentSubscriptionToken =
                            reader.getString(_cursorIndexOfCommentSubscriptionToken)
                    }
                    val _tmpCommentSubscribedForNotifications: Boolean
                    val _tmp_7: Int
                    // The non-nullable flags in this block (notifications, translation shown,
                    // translatable) each map 0 to false and any other value to true.
                    _tmp_7 = cursor.getLong(_cursorIndexOfCommentSubscribedForNotifications).toInt()
                    _tmpCommentSubscribedForNotifications = _tmp_7 != 0
                    val _tmpCommentTranslatedMessage: String?
                    if (cursor.isNull(_cursorIndexOfCommentTranslatedMessage)) {
                        _tmpCommentTranslatedMessage = null
                    } else {
                        _tmpCommentTranslatedMessage =
                            reader.getString(_cursorIndexOfCommentTranslatedMessage)
                    }
                    val _tmpCommentIsTranslationDisplayed: Boolean
                    val _tmp_8: Int
                    _tmp_8 = cursor.getLong(_cursorIndexOfCommentIsTranslationDisplayed).toInt()
                    _tmpCommentIsTranslationDisplayed = _tmp_8 != 0
                    val _tmpCommentIsTranslatable: Boolean
                    val _tmp_9: Int
                    _tmp_9 = cursor.getLong(_cursorIndexOfCommentIsTranslatable).toInt()
                    _tmpCommentIsTranslatable = _tmp_9 != 0
                    val _tmpComment: Comment
                    // Same constructor shape as in the positional branches: senderId at position
                    // four and a bare null at position fifteen. The trailing comma has no effect.
                    _tmpComment = Comment(
                        id = _tmpCommentId,
                        targetId = _tmpCommentTargetId,
                        targetTypeName = _tmpCommentTargetTypeName,
                        _tmpCommentSenderId,
                        created = _tmpCommentCreated,
                        modified = _tmpCommentModified,
                        message = _tmpCommentMessage,
                        edited = _tmpCommentEdited,
                        removed = _tmpCommentRemoved,
                        isReported = _tmpCommentIsReported,
                        permissions = _tmpCommentPermissions,
                        subCommentCount = _tmpCommentSubCommentCount,
                        likeCountResponse = _tmpCommentLikeCountResponse,
                        subscriptionToken = _tmpCommentSubscriptionToken,
                        null,
                        subscribedForNotifications = _tmpCommentSubscribedForNotifications,
                        translatedMessage = _tmpCommentTranslatedMessage,
                        isTranslationDisplayed = _tmpCommentIsTranslationDisplayed,
                        isTranslatable = _tmpCommentIsTranslatable,
                    )
                    // Same all-null rule as the positional branches, applied by index to the
                    // eleven sender_ columns. One non-null value is enough to build a
                    // ContactSummary.
                    val _tmpSenderOrNull: ContactSummary?
                    if (cursor.isNull(_cursorIndexOfSenderId) && cursor.isNull(_cursorIndexOfSenderSlug) && cursor.isNull(
                            _cursorIndexOfSenderCreated
                        ) && cursor.isNull(_cursorIndexOfSenderModified) && cursor.isNull(
                            _cursorIndexOfSenderDisplayName
                        ) && cursor.isNull(
                            _cursorIndexOfSenderDisplayNameInitials
                        ) && cursor.isNull(_cursorIndexOfSenderColor) && cursor.isNull(
                            _cursorIndexOfSenderSenderIsPublic
                        ) && cursor.isNull(
                            _cursorIndexOfSenderImageUrls
                        ) && cursor.isNull(_cursorIndexOfSenderTypeName) && cursor.isNull(
                            _cursorIndexOfSenderIsExternalWorkspaceMember
                        )
                    ) {
                        _tmpSenderOrNull = null
                    } else {
                        // Reached when at least one sender column holds a value. Id and slug are
                        // then read without null checks.
                        val _tmpId: String
                        _tmpId = reader.getString(_cursorIndexOfSenderId)
                        val _tmpSlug: String
                        _tmpSlug = reader.getString(_cursorIndexOfSenderSlug)
                        val _tmpCreated: Long
                        _tmpCreated = cursor.getLong(_cursorIndexOfSenderCreated)
                        val _tmpModified: Long
                        _tmpModified = cursor.getLong(_cursorIndexOfSenderModified)
                        val _tmpDisplayName: String?
                        if (cursor.isNull(_cursorIndexOfSenderDisplayName)) {
                            _tmpDisplayName = null
                        } else {
                            _tmpDisplayName = reader.getString(_cursorIndexOfSenderDisplayName)
                        }
                        val _tmpDisplayNameInitials: String?
                        if (cursor.isNull(_cursorIndexOfSenderDisplayNameInitials)) {
                            _tmpDisplayNameInitials = null
                        } else {
                            _tmpDisplayNameInitials =
                                reader.getString(_cursorIndexOfSenderDisplayNameInitials)
                        }
                        val _tmpColor: String?
                        if (cursor.isNull(_cursorIndexOfSenderColor)) {
                            _tmpColor = null
                        } else {
                            _tmpColor = reader.getString(_cursorIndexOfSenderColor)
                        }
                        val _tmpSenderIsPublic: Boolean
                        val _tmp_10: Int
                        _tmp_10 = cursor.getLong(_cursorIndexOfSenderSenderIsPublic).toInt()
                        _tmpSenderIsPublic = _tmp_10 != 0
                        val _tmpImageUrls: ImageUrls?
                        val _tmp_11: String?
                        if (cursor.isNull(_cursorIndexOfSenderImageUrls)) {
                            _tmp_11 = null
                        } else {
                            _tmp_11 = reader.getString(_cursorIndexOfSenderImageUrls)
                        }
                        _tmpImageUrls = converters.decodeImageUrls(_tmp_11)
                        val _tmpTypeName: String?
                        if (cursor.isNull(_cursorIndexOfSenderTypeName)) {
                            _tmpTypeName = null
                        } else {
                            _tmpTypeName = reader.getString(_cursorIndexOfSenderTypeName)
                        }
                        val _tmpIsExternalWorkspaceMember: Boolean?
                        val _tmp_12: Int?
                        if (cursor.isNull(_cursorIndexOfSenderIsExternalWorkspaceMember)) {
                            _tmp_12 = null
                        } else {
                            _tmp_12 =
                                cursor.getLong(_cursorIndexOfSenderIsExternalWorkspaceMember).toInt()
                        }
                        // A null flag column stays null; otherwise 0 is false and anything else is
                        // true.
                        _tmpIsExternalWorkspaceMember = if (_tmp_12 == null) {
                            null
                        } else {
                            _tmp_12 != 0
                        }
                        _tmpSenderOrNull = ContactSummary(
                            id = _tmpId,
                            slug = _tmpSlug,
                            created = _tmpCreated,
                            modified = _tmpModified,
                            displayName = _tmpDisplayName,
                            displayNameInitials = _tmpDisplayNameInitials,
                            color = _tmpColor,
                            senderIsPublic = _tmpSenderIsPublic,
                            imageUrls = _tmpImageUrls,
                            typeName = _tmpTypeName,
                            externalWorkspaceMember = _tmpIsExternalWorkspaceMember,
                        )
                    }
                    // The comment id is read again for the lookup instead of reusing
                    // _tmpCommentId. Both come from the same column of the current row, so they
                    // agree.
                    val _tmpAttachmentIds: List<Attachment>
                    val _tmpKey_1: String
                    _tmpKey_1 = reader.getString(_cursorIndexOfCommentId)
                    _tmpAttachmentIds = _collectionAttachmentIds.getValue(_tmpKey_1)
                    val _item: CommentAttachmentSender
                    // The attachment list handed over is the same object for every row sharing
                    // this comment id.
                    _item = CommentAttachmentSender(_tmpComment, _tmpSenderOrNull, _tmpAttachmentIds)
                    _result.add(_item)
                }
                // One element per cursor row, in cursor order.
                _result
            }
            // Reads exactly the positions kind 0 reads, in the same way, so the query behind this
            // kind must return the same 29 columns in the same order.
            2 -> {
                val cursor = reader.cursor
                val dao = dao as CommentDao
                val attachmentIds = ArrayMap<String, ArrayList<Attachment>>(0)
                while (cursor.moveToNext()) {
                    val arrayId = reader.getString(0)
                    if (!attachmentIds.containsKey(arrayId)) {
                        attachmentIds.put(arrayId, ArrayList())
                    }
                }
                // Rewinds for the building pass; the attachment map is already complete at this
                // point.
                reader.reset()
                // One bulk load for every collected comment id, done before any row is turned into
                // an object.
                dao.loadAttachments(database, attachmentIds)
                val converters= dao.converters
                val entities= ArrayList<CommentAttachmentSender>()
                while (cursor.moveToNext()) {
                    val commentId = reader.getString(0)
                    val targetId = if (cursor.isNull(1)) {
                        null
                    } else {
                        reader.getString(1)
                    }
                    val targetTypeName = if (cursor.isNull(2)) {
                        null
                    } else {
                        TargetTypeEnum.valueOf(reader.getString(2))
                    }
                    val senderId = if (cursor.isNull(3)) {
                        null
                    } else {
                        reader.getString(3)
                    }
                    val created = cursor.getLong(4)
                    val modified = cursor.getLong(5)
                    val message = if (cursor.isNull(6)) {
                        null
                    } else {
                        reader.getString(6)
                    }
                    val edited = if (cursor.isNull(7)) {
                        null
                    } else {
                        (cursor.getLong(7).toInt() != 0)
                    }
                    val removed = (cursor.getLong(8).toInt() != 0)
                    val isReported = if (cursor.isNull(9)) {
                        null
                    } else {
                        (cursor.getLong(9).toInt() != 0)
                    }
                    val __tmpPermissions3= if (cursor.isNull(10)) {
                        null
                    } else {
                        reader.getString(10)
                    }
                    val permissions = converters.decodePermissions(__tmpPermissions3)
                    val subCommentCount = if (cursor.isNull(11)) {
                        null
                    } else {
                        cursor.getLong(11).toInt()
                    }
                    val __tmpLikeCountResponse4= if (cursor.isNull(12)) {
                        null
                    } else {
                        reader.getString(12)
                    }
                    val likeCountResponse = converters.decodeLikeCount(__tmpLikeCountResponse4)
                    val subscriptionToken = if (cursor.isNull(13)) {
                        null
                    } else {
                        reader.getString(13)
                    }
                    val subscribedForNotifications = (cursor.getLong(14).toInt() != 0)
                    val translatedMessage = if (cursor.isNull(15)) {
                        null
                    } else {
                        reader.getString(15)
                    }
                    val isTranslationDisplayed = (cursor.getLong(16).toInt() != 0)
                    val isTranslatable = (cursor.getLong(17).toInt() != 0)
                    val _tmpComment2 = Comment(
                        id = commentId,
                        targetId = targetId,
                        targetTypeName = targetTypeName,
                        senderId,
                        created = created,
                        modified = modified,
                        message = message,
                        edited = edited,
                        removed = removed,
                        isReported = isReported,
                        permissions = permissions,
                        subCommentCount = subCommentCount,
                        likeCountResponse = likeCountResponse,
                        subscriptionToken = subscriptionToken,
                        null,
                        subscribedForNotifications = subscribedForNotifications,
                        translatedMessage = translatedMessage,
                        isTranslationDisplayed = isTranslationDisplayed,
                        isTranslatable = isTranslatable
                    )
                    val sender = if (cursor.isNull(18) && cursor.isNull(19) && cursor.isNull(20) && cursor.isNull(21) && cursor.isNull(22) && cursor.isNull(23) && cursor.isNull(24) && cursor.isNull(25) && cursor.isNull(26) && cursor.isNull(27) && cursor.isNull(28)) {
                        null
                    } else {
                        val senderEntityId = reader.getString(18)
                        val slug = reader.getString(19)
                        val senderCreated = cursor.getLong(20)
                        val senderModified = cursor.getLong(21)
                        val displayName = if (cursor.isNull(22)) {
                            null
                        } else {
                            reader.getString(22)
                        }
                        val displayNameInitials = if (cursor.isNull(23)) {
                            null
                        } else {
                            reader.getString(23)
                        }
                        val color = if (cursor.isNull(24)) {
                            null
                        } else {
                            reader.getString(24)
                        }
                        val senderIsPublic = (cursor.getLong(25).toInt() != 0)
                        val __tmpImageUrls5= if (cursor.isNull(26)) {
                            null
                        } else {
                            reader.getString(26)
                        }
                        val imageUrls = converters.decodeImageUrls(__tmpImageUrls5)
                        val typeName = if (cursor.isNull(27)) {
                            null
                        } else {
                            reader.getString(27)
                        }
                        val externalMemberFlag = if (cursor.isNull(28)) {
                            null
                        } else {
                            cursor.getLong(28).toInt()
                        }
                        val isExternalWorkspaceMember = if (externalMemberFlag == null) {
                            null
                        } else {
                            (externalMemberFlag != 0)
                        }
                        ContactSummary(
                            id = senderEntityId,
                            slug = slug,
                            created = senderCreated,
                            modified = senderModified,
                            displayName = displayName,
                            displayNameInitials,
                            color = color,
                            senderIsPublic = senderIsPublic,
                            imageUrls = imageUrls,
                            typeName = typeName,
                            externalWorkspaceMember = isExternalWorkspaceMember
                        )
                    }
                    // The attachment list comes from the same map and column as in kind 0, and
                    // getValue throws if the id was never collected.
                    val _tmpAttachmentIds6= attachmentIds.getValue(reader.getString(0))
                    val _item= CommentAttachmentSender(_tmpComment2, sender, _tmpAttachmentIds6)
                    entities.add(_item)
                }
                // Returns the comments in cursor order, one per row.
                entities
            }
            else -> {
                // Timeline branch: reads columns by name and preloads two related sets keyed by
                // the row's id column, attachments and Permissions2 objects, before building any
                // TimelineItem.
                val cursor = reader.cursor
                // Any kind other than 0, 1 or 2 lands here, so the dao must then be a
                // TimelineItemRelationDao or this cast throws ClassCastException.
                val dao = dao as TimelineItemRelationDao
                // These strings are the column names the query must return. Several differ from
                // the properties they feed later: bookMarkId feeds bookmarkId, isPostConfirmed
                // feeds postConfirmed, and isTranslatable feeds translatable. A missing name
                // throws before any row is read.
                val _cursorIndexOfInternalId =
                    getColumnIndexOrThrow(
                        reader,
                        "internalId"
                    )
                val _cursorIndexOfId =
                    getColumnIndexOrThrow(reader, "id")
                val _cursorIndexOfData =
                    getColumnIndexOrThrow(reader, "data")
                val _cursorIndexOfTimelineSenderId =
                    getColumnIndexOrThrow(
                        reader,
                        "timelineSenderId"
                    )
                val _cursorIndexOfAuthor =
                    getColumnIndexOrThrow(reader, "author")
                val _cursorIndexOfRecipient =
                    getColumnIndexOrThrow(reader, "recipient")
                val _cursorIndexOfItemType =
                    getColumnIndexOrThrow(reader, "itemType")
                val _cursorIndexOfCreated =
                    getColumnIndexOrThrow(reader, "created")
                val _cursorIndexOfStickyExpiry =
                    getColumnIndexOrThrow(
                        reader,
                        "stickyExpiry"
                    )
                val _cursorIndexOfRestricted =
                    getColumnIndexOrThrow(
                        reader,
                        "restricted"
                    )
                val _cursorIndexOfUnread =
                    getColumnIndexOrThrow(reader, "unread")
                val _cursorIndexOfParentPublic =
                    getColumnIndexOrThrow(
                        reader,
                        "parentPublic"
                    )
                val _cursorIndexOfRemoteReference =
                    getColumnIndexOrThrow(
                        reader,
                        "remoteReference"
                    )
                val _cursorIndexOfReportThresholdExceeded =
                    getColumnIndexOrThrow(
                        reader,
                        "reportThresholdExceeded"
                    )
                val _cursorIndexOfLikeCountResponse =
                    getColumnIndexOrThrow(
                        reader,
                        "likeCountResponse"
                    )
                val _cursorIndexOfRelevantShareResponse =
                    getColumnIndexOrThrow(
                        reader,
                        "relevantShareResponse"
                    )
                val _cursorIndexOfCommentCount =
                    getColumnIndexOrThrow(
                        reader,
                        "commentCount"
                    )
                val _cursorIndexOfLinkPreviews =
                    getColumnIndexOrThrow(
                        reader,
                        "linkPreviews"
                    )
                val _cursorIndexOfVideoPreviews =
                    getColumnIndexOrThrow(
                        reader,
                        "videoPreviews"
                    )
                val _cursorIndexOfPermissions =
                    getColumnIndexOrThrow(
                        reader,
                        "permissions"
                    )
                val _cursorIndexOfSubscriptionToken =
                    getColumnIndexOrThrow(
                        reader,
                        "subscriptionToken"
                    )
                val _cursorIndexOfArticleId =
                    getColumnIndexOrThrow(reader, "articleId")
                val _cursorIndexOfSavedBookmark =
                    getColumnIndexOrThrow(
                        reader,
                        "savedBookmark"
                    )
                // The column name is spelled bookMarkId here while the property set from it is
                // bookmarkId; renaming one does not rename the other.
                val _cursorIndexOfBookmarkId =
                    getColumnIndexOrThrow(reader, "bookMarkId")
                val _cursorIndexOfPostConfirmed =
                    getColumnIndexOrThrow(
                        reader,
                        "isPostConfirmed"
                    )
                val _cursorIndexOfStoryTarget =
                    getColumnIndexOrThrow(
                        reader,
                        "storyTarget"
                    )
                val _cursorIndexOfSubscribedForNotifications =
                    getColumnIndexOrThrow(
                        reader,
                        "subscribedForNotifications"
                    )
                val _cursorIndexOfTranslatable =
                    getColumnIndexOrThrow(
                        reader,
                        "isTranslatable"
                    )
                val _cursorIndexOfPraisedSenders =
                    getColumnIndexOrThrow(
                        reader,
                        "praisedSenders"
                    )
                // Two maps keyed by the item id. One holds attachment lists; the other starts
                // every id at null and is relied on to be filled by loadPermissions.
                val _collectionAttachmentIds =
                    ArrayMap<String, ArrayList<Attachment>>(0)
                val _collectionPermissions =
                    ArrayMap<String, Permissions2?>(0)
                // First pass: registers each id in both maps without building any item.
                while (cursor.moveToNext()) {
                    val _tmpKey = reader.getString(_cursorIndexOfId)
                    if (!_collectionAttachmentIds.containsKey(_tmpKey)) {
                        _collectionAttachmentIds.put(_tmpKey, ArrayList<Attachment>())
                    }
                    // This put is unguarded, unlike the attachment map, but putting null again for
                    // a repeated id still leaves one entry per id.
                    _collectionPermissions.put(reader.getString(_cursorIndexOfId), null)
                }
                // Rewinds so the second loop starts from the first row again.
                reader.reset()
                // Bulk-loads attachments for all collected ids before items are built; the order
                // relative to loadPermissions does not matter, as both run before the second pass.
                dao.loadAttachments(database, _collectionAttachmentIds)
                val converters =
                    dao.converters
                // Must run before the second pass: any id still mapped to null afterwards makes
                // the permissions lookup below throw.
                dao.loadPermissions(database, _collectionPermissions)
                val _result = ArrayList<TimelineItemWithAttachment>()
                // Second pass: builds one TimelineItem per row, then pairs it with the preloaded
                // attachments and permissions.
                while (cursor.moveToNext()) {
                    val _item: TimelineItemWithAttachment
                    val _tmpTimelineItem: TimelineItem
                    // The item is created empty and filled property by property; each column below
                    // sets exactly one property.
                    _tmpTimelineItem = TimelineItem()
                    val _tmpInternalId: Int?
                    if (cursor.isNull(_cursorIndexOfInternalId)) {
                        _tmpInternalId = null
                    } else {
                        _tmpInternalId = cursor.getLong(_cursorIndexOfInternalId).toInt()
                    }
                    // A null internalId column is kept null rather than defaulted; a present value
                    // is narrowed from long to Int.
                    _tmpTimelineItem.internalId = _tmpInternalId
                    val _tmpItemId: String
                    // The id is read without a null check; the same column serves as the key for
                    // both preloaded maps.
                    _tmpItemId = reader.getString(_cursorIndexOfId)
                    _tmpTimelineItem.itemId = _tmpItemId
                    val _tmp_13: String?
                    if (cursor.isNull(_cursorIndexOfData)) {
                        _tmp_13 = null
                    } else {
                        _tmp_13 = reader.getString(_cursorIndexOfData)
                    }
                    // decodeTimelineData receives the raw data text or null, and its result is
                    // stored as the payload unchanged.
                    val _tmpPayload = converters.decodeTimelineData(_tmp_13)
                    _tmpTimelineItem.payload = _tmpPayload
                    val _tmpTimelineSenderId: String
                    // The sender id is read as a required string, with no null check.
                    _tmpTimelineSenderId = reader.getString(_cursorIndexOfTimelineSenderId)
                    _tmpTimelineItem.timelineSenderId = _tmpTimelineSenderId
                    val _tmpAuthor: SenderItemResponse
                    val _tmpAuthor_1: String?
                    if (cursor.isNull(_cursorIndexOfAuthor)) {
                        _tmpAuthor_1 = null
                    } else {
                        _tmpAuthor_1 = reader.getString(_cursorIndexOfAuthor)
                    }
                    val _tmp_14: SenderItemResponse?
                    _tmp_14 = converters.decodeSenderItem(_tmpAuthor_1)
                    // Unlike the recipient, the author must decode to a non-null
                    // SenderItemResponse. Whenever decodeSenderItem returns null for this column,
                    // error() throws IllegalStateException and stops the whole mapping.
                    if (_tmp_14 == null) {
                        error("Expected NON-NULL 'com.quaranix.messenger.android.io.model.receive.SenderItemResponse', but it was NULL.")
                    } else {
                        _tmpAuthor = _tmp_14
                    }
                    _tmpTimelineItem.author = _tmpAuthor
                    val _tmpRecipient: SenderItemResponse?
                    val _tmp_15: String?
                    if (cursor.isNull(_cursorIndexOfRecipient)) {
                        _tmp_15 = null
                    } else {
                        _tmp_15 = reader.getString(_cursorIndexOfRecipient)
                    }
                    // The recipient may be null: a null column or a null decoder result is stored
                    // as is.
                    _tmpRecipient = converters.decodeSenderItem(_tmp_15)
                    _tmpTimelineItem.recipient = _tmpRecipient
                    val _tmpItemType: TimelineItemType
                    val _tmp_16: String
                    _tmp_16 = reader.getString(_cursorIndexOfItemType)
                    // itemType is required and must exactly match a TimelineItemType constant
                    // name; otherwise valueOf throws IllegalArgumentException.
                    _tmpItemType = TimelineItemType.valueOf(_tmp_16)
                    _tmpTimelineItem.itemType = _tmpItemType
                    val _tmpCreated: Long
                    // created is read without a null check, so the query layout treats it as
                    // required.
                    _tmpCreated = cursor.getLong(_cursorIndexOfCreated)
                    _tmpTimelineItem.created = _tmpCreated
                    // stickyExpiry stays a nullable Long with no narrowing, so large values are
                    // kept whole.
                    val _tmpStickyExpiry: Long?
                    if (cursor.isNull(_cursorIndexOfStickyExpiry)) {
                        _tmpStickyExpiry = null
                    } else {
                        _tmpStickyExpiry = cursor.getLong(_cursorIndexOfStickyExpiry)
                    }
                    _tmpTimelineItem.stickyExpiry = _tmpStickyExpiry
                    val _tmpRestricted: Boolean?
                    val _tmp_17: Int?
                    if (cursor.isNull(_cursorIndexOfRestricted)) {
                        _tmp_17 = null
                    } else {
                        _tmp_17 = cursor.getLong(_cursorIndexOfRestricted).toInt()
                    }
                    // Three-state conversion shared by restricted, unread, parentPublic and
                    // reportThresholdExceeded: null stays null, 0 is false, and other values are
                    // true.
                    _tmpRestricted = if (_tmp_17 == null) {
                        null
                    } else {
                        _tmp_17 != 0
                    }
                    _tmpTimelineItem.restricted = _tmpRestricted
                    val _tmpUnread: Boolean?
                    val _tmp_18: Int?
                    if (cursor.isNull(_cursorIndexOfUnread)) {
                        _tmp_18 = null
                    } else {
                        _tmp_18 = cursor.getLong(_cursorIndexOfUnread).toInt()
                    }
                    _tmpUnread = if (_tmp_18 == null) {
                        null
                    } else {
                        _tmp_18 != 0
                    }
                    _tmpTimelineItem.unread = _tmpUnread
                    val _tmpParentPublic: Boolean?
                    val _tmp_19: Int?
                    if (cursor.isNull(_cursorIndexOfParentPublic)) {
                        _tmp_19 = null
                    } else {
                        _tmp_19 = cursor.getLong(_cursorIndexOfParentPublic).toInt()
                    }
                    _tmpParentPublic = if (_tmp_19 == null) {
                        null
                    } else {
                        _tmp_19 != 0
                    }
                    _tmpTimelineItem.parentPublic = _tmpParentPublic
                    val _tmpRemoteReference: String?
                    if (cursor.isNull(_cursorIndexOfRemoteReference)) {
                        _tmpRemoteReference = null
                    } else {
                        _tmpRemoteReference = reader.getString(_cursorIndexOfRemoteReference)
                    }
                    _tmpTimelineItem.remoteReference = _tmpRemoteReference
                    val _tmpReportThresholdExceeded: Boolean?
                    val _tmp_20: Int?
                    if (cursor.isNull(_cursorIndexOfReportThresholdExceeded)) {
                        _tmp_20 = null
                    } else {
                        _tmp_20 = cursor.getLong(_cursorIndexOfReportThresholdExceeded).toInt()
                    }
                    _tmpReportThresholdExceeded = if (_tmp_20 == null) {
                        null
                    } else {
                        _tmp_20 != 0
                    }
                    _tmpTimelineItem.reportThresholdExceeded = _tmpReportThresholdExceeded
                    val _tmpLikeCountResponse: LikeCountResponse?
                    val _tmp_21: String?
                    if (cursor.isNull(_cursorIndexOfLikeCountResponse)) {
                        _tmp_21 = null
                    } else {
                        _tmp_21 = reader.getString(_cursorIndexOfLikeCountResponse)
                    }
                    // Like counts use the same decoder as the comment branches.
                    _tmpLikeCountResponse = converters.decodeLikeCount(_tmp_21)
                    _tmpTimelineItem.likeCountResponse = _tmpLikeCountResponse
                    val _tmp_22: String?
                    if (cursor.isNull(_cursorIndexOfRelevantShareResponse)) {
                        _tmp_22 = null
                    } else {
                        _tmp_22 = reader.getString(_cursorIndexOfRelevantShareResponse)
                    }
                    // Share data, link previews, video previews and story target each come from
                    // their own text column through a matching decoder, which receives null when
                    // the column is null.
                    val _tmpRelevantShareResponse = converters.decodeRelevantShare(_tmp_22)
                    _tmpTimelineItem.relevantShareResponse = _tmpRelevantShareResponse
                    val _tmpCommentCount: Int?
                    if (cursor.isNull(_cursorIndexOfCommentCount)) {
                        _tmpCommentCount = null
                    } else {
                        // The comment count is narrowed from long to Int; a null column stays
                        // null.
                        _tmpCommentCount = cursor.getLong(_cursorIndexOfCommentCount).toInt()
                    }
                    _tmpTimelineItem.commentCount = _tmpCommentCount
                    val _tmp_23: String?
                    if (cursor.isNull(_cursorIndexOfLinkPreviews)) {
                        _tmp_23 = null
                    } else {
                        _tmp_23 = reader.getString(_cursorIndexOfLinkPreviews)
                    }
                    val _tmpLinkPreviews = converters.decodeLinkPreviews(_tmp_23)
                    _tmpTimelineItem.linkPreviews = _tmpLinkPreviews
                    val _tmp_24: String?
                    if (cursor.isNull(_cursorIndexOfVideoPreviews)) {
                        _tmp_24 = null
                    } else {
                        _tmp_24 = reader.getString(_cursorIndexOfVideoPreviews)
                    }
                    val _tmpVideoPreviews = converters.decodeVideoPreviews(_tmp_24)
                    _tmpTimelineItem.videoPreviews = _tmpVideoPreviews
                    val _tmpPermissions: PermissionsResponse?
                    val _tmp_25: String?
                    if (cursor.isNull(_cursorIndexOfPermissions)) {
                        _tmp_25 = null
                    } else {
                        _tmp_25 = reader.getString(_cursorIndexOfPermissions)
                    }
                    // This is the item's own stored permissions column, decoded to a
                    // PermissionsResponse. It is separate from the Permissions2 object loaded
                    // through loadPermissions and attached below.
                    _tmpPermissions = converters.decodePermissions(_tmp_25)
                    _tmpTimelineItem.permissions = _tmpPermissions
                    val _tmpSubscriptionToken: String?
                    if (cursor.isNull(_cursorIndexOfSubscriptionToken)) {
                        _tmpSubscriptionToken = null
                    } else {
                        _tmpSubscriptionToken = reader.getString(_cursorIndexOfSubscriptionToken)
                    }
                    _tmpTimelineItem.subscriptionToken = _tmpSubscriptionToken
                    val _tmpArticleId: String?
                    if (cursor.isNull(_cursorIndexOfArticleId)) {
                        _tmpArticleId = null
                    } else {
                        _tmpArticleId = reader.getString(_cursorIndexOfArticleId)
                    }
                    _tmpTimelineItem.articleId = _tmpArticleId
                    val _tmpSavedBookmark: Boolean
                    val _tmp_26: Int
                    // savedBookmark, postConfirmed, subscribedForNotifications and translatable
                    // are non-nullable flags: only 0 yields false.
                    _tmp_26 = cursor.getLong(_cursorIndexOfSavedBookmark).toInt()
                    _tmpSavedBookmark = _tmp_26 != 0
                    _tmpTimelineItem.savedBookmark = _tmpSavedBookmark
                    val _tmpBookmarkId: String?
                    if (cursor.isNull(_cursorIndexOfBookmarkId)) {
                        _tmpBookmarkId = null
                    } else {
                        _tmpBookmarkId = reader.getString(_cursorIndexOfBookmarkId)
                    }
                    _tmpTimelineItem.bookmarkId = _tmpBookmarkId
                    val _tmpPostConfirmed: Boolean
                    val _tmp_27: Int
                    _tmp_27 = cursor.getLong(_cursorIndexOfPostConfirmed).toInt()
                    _tmpPostConfirmed = _tmp_27 != 0
                    _tmpTimelineItem.postConfirmed = _tmpPostConfirmed
                    val _tmp_28: String?
                    if (cursor.isNull(_cursorIndexOfStoryTarget)) {
                        _tmp_28 = null
                    } else {
                        _tmp_28 = reader.getString(_cursorIndexOfStoryTarget)
                    }
                    val _tmpStoryTarget = converters.decodeStoryTarget(_tmp_28)
                    _tmpTimelineItem.storyTarget = _tmpStoryTarget
                    val _tmpSubscribedForNotifications: Boolean
                    val _tmp_29: Int
                    _tmp_29 = cursor.getLong(_cursorIndexOfSubscribedForNotifications).toInt()
                    _tmpSubscribedForNotifications = _tmp_29 != 0
                    _tmpTimelineItem.subscribedForNotifications = _tmpSubscribedForNotifications
                    val _tmpTranslatable: Boolean
                    val _tmp_30: Int
                    _tmp_30 = cursor.getLong(_cursorIndexOfTranslatable).toInt()
                    _tmpTranslatable = _tmp_30 != 0
                    _tmpTimelineItem.translatable = _tmpTranslatable
                    val _tmpPraisedSenders: List<SenderItemResponse>?
                    val _tmp_31: String?
                    if (cursor.isNull(_cursorIndexOfPraisedSenders)) {
                        _tmp_31 = null
                    } else {
                        _tmp_31 = reader.getString(_cursorIndexOfPraisedSenders)
                    }
                    // The praised senders list is decoded as a whole from one text column; a null
                    // column is handed to the decoder as null.
                    _tmpPraisedSenders = converters.decodeSenderItems(_tmp_31)
                    _tmpTimelineItem.praisedSenders = _tmpPraisedSenders
                    val _tmpAttachmentIds: List<Attachment>
                    val _tmpKey_1: String
                    _tmpKey_1 = reader.getString(_cursorIndexOfId)
                    // getValue throws NoSuchElementException for an id missing from the map; ids
                    // collected in the first pass are always present unless loadAttachments
                    // removes them.
                    _tmpAttachmentIds = _collectionAttachmentIds.getValue(
                        _tmpKey_1
                    )
                    val _tmpPermissions_1: Permissions2
                    val _tmpKey_2: String
                    _tmpKey_2 = reader.getString(_cursorIndexOfId)
                    // Uses the index operator rather than getValue, so a missing key and a key
                    // still mapped to null both come back as null and are handled the same way.
                    val ___permissionsCollectionItem: Permissions2? =
                        _collectionPermissions[_tmpKey_2]
                    // A null here means loadPermissions supplied nothing for this id. error()
                    // throws IllegalStateException and ends the whole mapping, not just this row.
                    if (___permissionsCollectionItem == null) {
                        error("Relationship item 'permissions' was expected to be NON-NULL but is NULL in @Relation involving a parent column named 'id' and entityColumn named 'id'.")
                    } else {
                        _tmpPermissions_1 = ___permissionsCollectionItem
                    }
                    // Combines the filled item, its attachment list (shared with other rows of the
                    // same id) and its required Permissions2 object.
                    _item = TimelineItemWithAttachment(
                        _tmpTimelineItem, _tmpAttachmentIds,
                        _tmpPermissions_1
                    )
                    _result.add(_item)
                }
                // One TimelineItemWithAttachment per cursor row, in cursor order.
                _result
            }
        }
    }
}
