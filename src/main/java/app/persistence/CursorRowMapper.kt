/*
 * Converts the rows of a query result into model objects for several entity types, one list
 * element per row, in cursor order. A CursorRowMapper is built from a query, a holder object, the
 * database and the names of the tables, which go to the RowMapper base, plus an integer kind. When
 * mapRows is called with a CursorStatement, kind picks one branch; that branch looks up its column
 * indexes once, walks the cursor with moveToNext and builds one entity per row. Strings are read
 * through the statement and numbers through its cursor. Integer columns become Booleans by testing
 * for non-zero, and JSON or list columns are decoded with converters taken from the holder. Every
 * branch except kind 5 casts the holder to a specific DAO type, so the holder passed at
 * construction must match the kind.
 */
package app.persistence

import app.chat.send.CursorStatement
import app.chat.send.RowMapper
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import app.json.JsonConverter
import app.lifecycle2.DimensionUtils
import app.model2.ArticleTimelineData
import app.model2.Attachment
import app.model2.Contact
import app.model2.EventContent
import app.model2.Like
import app.model2.Message2
import app.model2.MessageContactAttachment
import app.model2.Notification2
import app.model2.Page
import app.model2.SavedBookMarkItem
import app.model2.SyncingState
import app.model2.TeaserMedia
import app.model2.TimelinePage
import app.serializers.ImageMetaDataResponse
import app.serializers.NotificationAuthorResponse
import androidx.sqlite.db.SupportSQLiteQuery
import android.database.Cursor
import com.quaranix.messenger.android.io.model.AttachmentType
import com.quaranix.messenger.android.io.model.NotificationType
import com.quaranix.messenger.android.io.model.receive.AttachmentStorage
import com.quaranix.messenger.android.io.model.receive.ImageUrls
import com.quaranix.messenger.android.io.model.receive.LikeCountResponse
import com.quaranix.messenger.android.io.model.receive.NotificationMessageArgumentsResponse
import com.quaranix.messenger.android.io.model.receive.NotificationTargetResponse
import com.quaranix.messenger.android.io.model.receive.PermissionsResponse
import com.quaranix.messenger.android.io.model.receive.SenderItemResponse
import com.quaranix.messenger.android.io.model.receive.SharedTargetDataResponse
import com.quaranix.messenger.android.io.model.receive.StoryTargetItemResponse
import com.quaranix.messenger.android.io.model.receive.TimelineItemType
import com.quaranix.messenger.android.io.persistence.data.FileDetails
import app.model2.Page.Companion.PageLocalType
import kotlinx.serialization.builtins.nullable
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.getColumnIndex

/**
 * Turns the rows of a query into entity objects; [kind] selects which entity the rows hold
 * and [holder] is the DAO whose converters decode the stored columns.
 */
class CursorRowMapper : RowMapper<Any?> {

    /**
     * Selects the branch of mapRows: 0 for saved bookmarks, 1 for contacts mapped by the holder, 2
     * for file details, 3 for likes, 4 for messages with their contact and attachment, 5 for
     * contacts, and 6 for notifications. Any other value, negative ones included, falls through to
     * the page branch. It is a val set once in the constructor, so one instance maps the same
     * entity type on every call.
     */
    val kind: Int
    /**
     * Typed as Any and cast inside mapRows to the DAO type that the kind needs. A holder of any
     * other type fails that cast with ClassCastException. For most kinds the cast runs before the
     * row loop; for kinds 1 and 3 it runs only when the first row is mapped. Kind 5 never casts
     * it, so any object works there.
     */
    val holder: Any

    /**
     * Each constructor only forwards to the base class and then stores kind and holder. The three
     * differ in the query type they accept and in the boolean they hand to the base. This one
     * takes a generic SupportSQLiteQuery and passes the database, the query and the spread table
     * names with no boolean at all.
     */
    constructor(query: SupportSQLiteQuery, holder: Any, database: RoomDatabase, tables: Array<String>, kind: Int) : super(database, query, *tables) {
        this.kind = kind
        this.holder = holder
    }

    /**
     * For a RoomSQLiteQuery without the extra parameter, the base receives true between the query
     * and the tables. The next overload is the only way to give the base false for the same query
     * type.
     */
    constructor(query: RoomSQLiteQuery, holder: Any, database: RoomDatabase, tables: Array<String>, kind: Int) : super(database, query, true, *tables) {
        this.kind = kind
        this.holder = holder
    }

    // The extra flag only selects this overload.
    constructor(query: RoomSQLiteQuery, holder: Any, database: RoomDatabase, tables: Array<String>, kind: Int, flag: Boolean) : super(database, query, false, *tables) {
        this.kind = kind
        this.holder = holder
    }

    /**
     * Builds one MessageContactAttachment per row of a message joined with a contact and an
     * attachment. Unlike the mapRows branches, it looks columns up with getColumnIndex, which
     * yields -1 when a column is missing, so a query may leave columns out. An absent nullable
     * column becomes null, an absent Long becomes 0 and an absent non-null flag becomes false. An
     * absent required column throws IllegalStateException; the required ones are the message id,
     * channel id and syncing state, the contact id, display name and initials, and the attachment
     * id and channel id.
     */
    private fun readMessageRows(statement: CursorStatement): ArrayList<Any?> {
        val cur = statement.cursor
        // This cast ties kind 4 to a MessageDao holder. It runs before any row is read, so even an
        // empty result throws if the holder has another type.
        val converters = (holder as MessageDao).converters
        // Every name carries a table prefix (message_, contact_ or attachment_), so fields with
        // the same name in the joined tables, such as id, created or displayName, stay distinct.
        // The query must alias its columns with exactly these names. A column under any other name
        // is treated as absent, and the default rules above apply to it.
        val _cursoridIdIndex = getColumnIndex(statement, "message_id")
        val _cursorserverIdIndex = getColumnIndex(statement, "message_serverId")
        val _cursorchannelIdIndex = getColumnIndex(statement, "message_channelId")
        val _cursormessageIndex = getColumnIndex(statement, "message_message")
        val _cursornotificationTypeIndex = getColumnIndex(statement, "message_notificationType")
        val _cursornotificationArg1Index = getColumnIndex(statement, "message_notificationArg1")
        val _cursornotificationArg2Index = getColumnIndex(statement, "message_notificationArg2")
        val _cursorcreatedIndex = getColumnIndex(statement, "message_created")
        val _cursorcontactIndex = getColumnIndex(statement, "message_contact")
        val _cursorupdatedIdIndex = getColumnIndex(statement, "message_updatedId")
        val _cursorsyncingStateIndex = getColumnIndex(statement, "message_syncingState")
        val _cursorhasAttachmentsIndex = getColumnIndex(statement, "message_hasAttachments")
        val _cursordeletedIndex = getColumnIndex(statement, "message_deleted")
        // Index variables with a _1 or _2 suffix belong to the contact and attachment parts. For
        // example, _cursoridIdIndex_1 is contact_id and _cursoridIdIndex_2 is attachment_id, so
        // swapping suffixes in an edit would silently read another table's value.
        val _cursoridIdIndex_1 = getColumnIndex(statement, "contact_id")
        val _cursorupdatedIdIndex_1 = getColumnIndex(statement, "contact_updatedId")
        val _cursorfirstNameIndex = getColumnIndex(statement, "contact_firstName")
        val _cursorlastNameIndex = getColumnIndex(statement, "contact_lastName")
        val _cursordisplayNameIndex = getColumnIndex(statement, "contact_displayName")
        val _cursoractiveIndex = getColumnIndex(statement, "contact_active")
        val _cursorfollowIndex = getColumnIndex(statement, "contact_follow")
        val _cursoremailIndex = getColumnIndex(statement, "contact_email")
        val _cursorstatusIndex = getColumnIndex(statement, "contact_status")
        val _cursorcompanyIndex = getColumnIndex(statement, "contact_company")
        val _cursorjobTitleIndex = getColumnIndex(statement, "contact_jobTitle")
        val _cursordepartmentIndex = getColumnIndex(statement, "contact_department")
        val _cursormobileIndex = getColumnIndex(statement, "contact_mobile")
        val _cursorphoneIndex = getColumnIndex(statement, "contact_phone")
        val _cursorlocationIndex = getColumnIndex(statement, "contact_location")
        val _cursorwebsiteIndex = getColumnIndex(statement, "contact_website")
        val _cursorlanguagesIndex = getColumnIndex(statement, "contact_languages")
        val _cursorhomeTownIndex = getColumnIndex(statement, "contact_homeTown")
        val _cursorskypeIndex = getColumnIndex(statement, "contact_skype")
        val _cursorxingIndex = getColumnIndex(statement, "contact_xing")
        val _cursorlinkedinIndex = getColumnIndex(statement, "contact_linkedin")
        val _cursortwitterIndex = getColumnIndex(statement, "contact_twitter")
        val _cursorfacebookIndex = getColumnIndex(statement, "contact_facebook")
        val _cursorofficeIndex = getColumnIndex(statement, "contact_office")
        val _cursoreducationIndex = getColumnIndex(statement, "contact_education")
        val _cursorinterestsIndex = getColumnIndex(statement, "contact_interests")
        val _cursorprojectsIndex = getColumnIndex(statement, "contact_projects")
        val _cursorexpertiseIndex = getColumnIndex(statement, "contact_expertise")
        val _cursoraboutIndex = getColumnIndex(statement, "contact_about")
        val _cursordisplayNameInitialsIndex = getColumnIndex(statement, "contact_displayNameInitials")
        val _cursorcolorIndex = getColumnIndex(statement, "contact_color")
        val _cursoravatarIndex = getColumnIndex(statement, "contact_avatar")
        val _cursorbirthdayIndex = getColumnIndex(statement, "contact_birthday")
        val _cursorexternalWorkspaceMemberIndex = getColumnIndex(statement, "contact_externalWorkspaceMember")
        val _cursorslugIndex = getColumnIndex(statement, "contact_slug")
        val _cursorinteractionsIndex = getColumnIndex(statement, "contact_interactions")
        val _cursorcustomPropertiesIndex = getColumnIndex(statement, "contact_customProperties")
        val _cursorcoverIndex = getColumnIndex(statement, "contact_cover")
        val _cursorroomIndex = getColumnIndex(statement, "contact_room")
        val _cursorhaiiloPronounsIndex = getColumnIndex(statement, "contact_haiiloPronouns")
        val _cursorhasMessagingPermissionIndex = getColumnIndex(statement, "contact_hasMessagingPermission")
        val _cursoridIdIndex_2 = getColumnIndex(statement, "attachment_id")
        val _cursorserverIdIndex_1 = getColumnIndex(statement, "attachment_serverId")
        val _cursorchannelIdIndex_1 = getColumnIndex(statement, "attachment_channelId")
        val _cursornameIndex = getColumnIndex(statement, "attachment_name")
        val _cursororiginalMimeTypeIndex = getColumnIndex(statement, "attachment_originalMimeType")
        val _cursorcontentTypeIndex = getColumnIndex(statement, "attachment_contentType")
        val _cursorlengthIndex = getColumnIndex(statement, "attachment_length")
        val _cursorcreatedIndex_1 = getColumnIndex(statement, "attachment_created")
        val _cursormodifiedIndex = getColumnIndex(statement, "attachment_modified")
        val _cursordownloadUrlIndex = getColumnIndex(statement, "attachment_downloadUrl")
        val _cursorlocalUriIndex = getColumnIndex(statement, "attachment_localUri")
        val _cursorfileIdIndex = getColumnIndex(statement, "attachment_fileId")
        val _cursorstorageIndex = getColumnIndex(statement, "attachment_storage")
        val _cursorstorageAvailableIndex = getColumnIndex(statement, "attachment_storageAvailable")
        val _cursorwebViewLinkIndex = getColumnIndex(statement, "attachment_webViewLink")
        val _cursorwidthIndex = getColumnIndex(statement, "attachment_width")
        val _cursorheightIndex = getColumnIndex(statement, "attachment_height")
        val _cursordisplayNameIndex_1 = getColumnIndex(statement, "attachment_displayName")
        val _cursororientationIndex = getColumnIndex(statement, "attachment_orientation")
        // The list grows in cursor order, one element per row. An empty cursor returns an empty
        // list.
        val _result = ArrayList<Any?>()
        // moveToNext advances from wherever the cursor currently stands and returns false after
        // the last row. A cursor positioned before its first row therefore yields every row
        // exactly once.
        while (cur.moveToNext()) {

            val _tmpidId: String
            // A missing message_id column aborts the entire mapping with IllegalStateException.
            // The partly filled list is never returned, so one bad query shape loses all of its
            // rows.
            if (_cursoridIdIndex == -1) {
                throw IllegalStateException("Missing value for a NON-NULL column 'message_id', found NULL value instead.")

            } else {
                _tmpidId = statement.getString(_cursoridIdIndex)
            }
            // The -1 test comes first in the condition, so isNull is never called with a missing
            // index. The same short-circuit shape guards every nullable column below.
            val _tmpserverId: String?
            if (_cursorserverIdIndex == -1 || cur.isNull(_cursorserverIdIndex)) {
                _tmpserverId = null

            } else {
                _tmpserverId = statement.getString(_cursorserverIdIndex)
            }
            val _tmpchannelId: String
            if (_cursorchannelIdIndex == -1) {
                throw IllegalStateException("Missing value for a NON-NULL column 'message_channelId', found NULL value instead.")

            } else {
                _tmpchannelId = statement.getString(_cursorchannelIdIndex)
            }
            val _tmpmessage: String?
            if (_cursormessageIndex == -1 || cur.isNull(_cursormessageIndex)) {
                _tmpmessage = null

            } else {
                _tmpmessage = statement.getString(_cursormessageIndex)
            }
            // Stored as text and turned into a NotificationType by NotificationType.fromType. An
            // absent column or a NULL value both give null without calling fromType; only a
            // non-NULL value reaches it.
            val _tmpnotificationType: NotificationType?
            val _tmp: String?
            if (_cursornotificationTypeIndex == -1) {
                _tmpnotificationType = null

            } else {
                if (cur.isNull(_cursornotificationTypeIndex)) {
                    _tmp = null

                } else {
                    _tmp = statement.getString(_cursornotificationTypeIndex)
                }
                _tmpnotificationType = if (_tmp != null) {
                    NotificationType.fromType(_tmp)

                } else {
                    null
                }
            }
            val _tmpnotificationArg1: String?
            if (_cursornotificationArg1Index == -1 || cur.isNull(_cursornotificationArg1Index)) {
                _tmpnotificationArg1 = null

            } else {
                _tmpnotificationArg1 = statement.getString(_cursornotificationArg1Index)
            }
            val _tmpnotificationArg2: String?
            if (_cursornotificationArg2Index == -1 || cur.isNull(_cursornotificationArg2Index)) {
                _tmpnotificationArg2 = null

            } else {
                _tmpnotificationArg2 = statement.getString(_cursornotificationArg2Index)
            }
            // Because the field is a non-null Long, an absent created column defaults to 0 rather
            // than null. updatedId below follows the same rule. Attachment timestamps, by
            // contrast, stay null.
            val _tmpcreated: Long
            if (_cursorcreatedIndex == -1) {
                _tmpcreated = 0

            } else {
                _tmpcreated = cur.getLong(_cursorcreatedIndex)
            }
            val _tmpcontact: String?
            if (_cursorcontactIndex == -1 || cur.isNull(_cursorcontactIndex)) {
                _tmpcontact = null

            } else {
                _tmpcontact = statement.getString(_cursorcontactIndex)
            }
            val _tmpupdatedId: Long
            if (_cursorupdatedIdIndex == -1) {
                _tmpupdatedId = 0

            } else {
                _tmpupdatedId = cur.getLong(_cursorupdatedIdIndex)
            }
            // The state is stored by name and rebuilt with SyncingState.valueOf, so the stored
            // text must match a constant's name exactly, including case. The null check after it
            // turns a missing result into IllegalStateException, which keeps the message's syncing
            // state non-null.
            val _tmpsyncingState: SyncingState?
            val _tmp_1: String?
            if (_cursorsyncingStateIndex == -1) {
                throw IllegalStateException("Missing value for a NON-NULL column 'message_syncingState', found NULL value instead.")

            } else {
                _tmp_1 = statement.getString(_cursorsyncingStateIndex)
            }
            _tmpsyncingState = if (_tmp_1 != null) {
                SyncingState.valueOf(_tmp_1)

            } else {
                null
            }
            if (_tmpsyncingState == null) {
                throw IllegalStateException("Expected NON-NULL 'com.quaranix.messenger.android.io.persistence.`data`.SyncingState', but it was NULL.")
            }
            // This flag has three values. An absent column or NULL gives null, 0 gives false, and
            // any other integer gives true, so 1 and 5 both read as true. The Long is narrowed to
            // Int before the test, so only its low 32 bits decide: 4294967296 narrows to 0 and
            // reads as false.
            val _tmphasAttachments: Boolean?
            val _tmp_2: Int?
            if (_cursorhasAttachmentsIndex == -1) {
                _tmphasAttachments = null

            } else {
                if (cur.isNull(_cursorhasAttachmentsIndex)) {
                    _tmp_2 = null

                } else {
                    _tmp_2 = cur.getLong(_cursorhasAttachmentsIndex).`toInt`()
                }
                _tmphasAttachments = if (_tmp_2 == null) {
                    null

                } else {
                    _tmp_2 != 0
                }
            }
            // Unlike hasAttachments, this flag is non-null: an absent column means false, and
            // otherwise any non-zero stored value means true.
            val _tmpdeleted: Boolean
            val _tmp_4: Int
            if (_cursordeletedIndex == -1) {
                _tmpdeleted = false

            } else {
                _tmp_4 = cur.getLong(_cursordeletedIndex).`toInt`()
                _tmpdeleted = _tmp_4 != 0
            }
            // The arguments are positional. Reordering them, or the Message2 parameters, would
            // compile and still move values between fields of the same type, such as the two
            // notification arguments or created and updatedId.
            val _tmpMessage2: Message2
            _tmpMessage2 = Message2(_tmpidId, _tmpserverId, _tmpchannelId, _tmpmessage, _tmpnotificationType, _tmpnotificationArg1, _tmpnotificationArg2, _tmpcreated, _tmpcontact, _tmpupdatedId, _tmpsyncingState, _tmphasAttachments, _tmpdeleted)
            // The contact counts as missing only when each of the 41 contact columns is absent or
            // NULL. A single non-NULL column, for example contact_email, is enough to build a
            // Contact. The required id, display name and initials columns must then exist, or
            // IllegalStateException is thrown.
            val _tmpContact2: Contact?
            if ((_cursoridIdIndex_1 == -1 || cur.isNull(_cursoridIdIndex_1)) &&
                    (_cursorupdatedIdIndex_1 == -1 || cur.isNull(_cursorupdatedIdIndex_1)) &&
                    (_cursorfirstNameIndex == -1 || cur.isNull(_cursorfirstNameIndex)) &&
                    (_cursorlastNameIndex == -1 || cur.isNull(_cursorlastNameIndex)) &&
                    (_cursordisplayNameIndex == -1 || cur.isNull(_cursordisplayNameIndex)) &&
                    (_cursoractiveIndex == -1 || cur.isNull(_cursoractiveIndex)) &&
                    (_cursorfollowIndex == -1 || cur.isNull(_cursorfollowIndex)) &&
                    (_cursoremailIndex == -1 || cur.isNull(_cursoremailIndex)) &&
                    (_cursorstatusIndex == -1 || cur.isNull(_cursorstatusIndex)) &&
                    (_cursorcompanyIndex == -1 || cur.isNull(_cursorcompanyIndex)) &&
                    (_cursorjobTitleIndex == -1 || cur.isNull(_cursorjobTitleIndex)) &&
                    (_cursordepartmentIndex == -1 || cur.isNull(_cursordepartmentIndex)) &&
                    (_cursormobileIndex == -1 || cur.isNull(_cursormobileIndex)) &&
                    (_cursorphoneIndex == -1 || cur.isNull(_cursorphoneIndex)) &&
                    (_cursorlocationIndex == -1 || cur.isNull(_cursorlocationIndex)) &&
                    (_cursorwebsiteIndex == -1 || cur.isNull(_cursorwebsiteIndex)) &&
                    (_cursorlanguagesIndex == -1 || cur.isNull(_cursorlanguagesIndex)) &&
                    (_cursorhomeTownIndex == -1 || cur.isNull(_cursorhomeTownIndex)) &&
                    (_cursorskypeIndex == -1 || cur.isNull(_cursorskypeIndex)) &&
                    (_cursorxingIndex == -1 || cur.isNull(_cursorxingIndex)) &&
                    (_cursorlinkedinIndex == -1 || cur.isNull(_cursorlinkedinIndex)) &&
                    (_cursortwitterIndex == -1 || cur.isNull(_cursortwitterIndex)) &&
                    (_cursorfacebookIndex == -1 || cur.isNull(_cursorfacebookIndex)) &&
                    (_cursorofficeIndex == -1 || cur.isNull(_cursorofficeIndex)) &&
                    (_cursoreducationIndex == -1 || cur.isNull(_cursoreducationIndex)) &&
                    (_cursorinterestsIndex == -1 || cur.isNull(_cursorinterestsIndex)) &&
                    (_cursorprojectsIndex == -1 || cur.isNull(_cursorprojectsIndex)) &&
                    (_cursorexpertiseIndex == -1 || cur.isNull(_cursorexpertiseIndex)) &&
                    (_cursoraboutIndex == -1 || cur.isNull(_cursoraboutIndex)) &&
                    (_cursordisplayNameInitialsIndex == -1 || cur.isNull(_cursordisplayNameInitialsIndex)) &&
                    (_cursorcolorIndex == -1 || cur.isNull(_cursorcolorIndex)) &&
                    (_cursoravatarIndex == -1 || cur.isNull(_cursoravatarIndex)) &&
                    (_cursorbirthdayIndex == -1 || cur.isNull(_cursorbirthdayIndex)) &&
                    (_cursorexternalWorkspaceMemberIndex == -1 || cur.isNull(_cursorexternalWorkspaceMemberIndex)) &&
                    (_cursorslugIndex == -1 || cur.isNull(_cursorslugIndex)) &&
                    (_cursorinteractionsIndex == -1 || cur.isNull(_cursorinteractionsIndex)) &&
                    (_cursorcustomPropertiesIndex == -1 || cur.isNull(_cursorcustomPropertiesIndex)) &&
                    (_cursorcoverIndex == -1 || cur.isNull(_cursorcoverIndex)) &&
                    (_cursorroomIndex == -1 || cur.isNull(_cursorroomIndex)) &&
                    (_cursorhaiiloPronounsIndex == -1 || cur.isNull(_cursorhaiiloPronounsIndex)) &&
                    (_cursorhasMessagingPermissionIndex == -1 || cur.isNull(_cursorhasMessagingPermissionIndex))) {
                _tmpContact2 = null

            } else {
                // The contact fields are read in the order of the Contact parameters. Required
                // strings throw only when their column is absent, and nullable strings become null
                // when the column is absent or NULL.
                val _tmpidId_1: String
                if (_cursoridIdIndex_1 == -1) {
                    throw IllegalStateException("Missing value for a NON-NULL column 'contact_id', found NULL value instead.")

                } else {
                    _tmpidId_1 = statement.getString(_cursoridIdIndex_1)
                }
                // The contact's updatedId is a non-null Long, so an absent contact_updatedId
                // column gives 0 rather than null.
                val _tmpupdatedId_1: Long
                if (_cursorupdatedIdIndex_1 == -1) {
                    _tmpupdatedId_1 = 0

                } else {
                    _tmpupdatedId_1 = cur.getLong(_cursorupdatedIdIndex_1)
                }
                val _tmpfirstName: String?
                if (_cursorfirstNameIndex == -1 || cur.isNull(_cursorfirstNameIndex)) {
                    _tmpfirstName = null

                } else {
                    _tmpfirstName = statement.getString(_cursorfirstNameIndex)
                }
                val _tmplastName: String?
                if (_cursorlastNameIndex == -1 || cur.isNull(_cursorlastNameIndex)) {
                    _tmplastName = null

                } else {
                    _tmplastName = statement.getString(_cursorlastNameIndex)
                }
                // contact_displayName and contact_displayNameInitials are the contact's required
                // strings. When either column is absent the whole result is lost with
                // IllegalStateException, even though optional fields such as names and email may
                // be missing freely.
                val _tmpdisplayName: String
                if (_cursordisplayNameIndex == -1) {
                    throw IllegalStateException("Missing value for a NON-NULL column 'contact_displayName', found NULL value instead.")

                } else {
                    _tmpdisplayName = statement.getString(_cursordisplayNameIndex)
                }
                // The contact's non-null flags (active, follow, externalWorkspaceMember and
                // hasMessagingPermission) default to false when their column is absent. Otherwise
                // any non-zero stored integer gives true, so 1 means active and 0 means inactive.
                val _tmpactive: Boolean
                val _tmp_5: Int
                if (_cursoractiveIndex == -1) {
                    _tmpactive = false

                } else {
                    _tmp_5 = cur.getLong(_cursoractiveIndex).`toInt`()
                    _tmpactive = _tmp_5 != 0
                }
                val _tmpfollow: Boolean
                val _tmp_6: Int
                if (_cursorfollowIndex == -1) {
                    _tmpfollow = false

                } else {
                    _tmp_6 = cur.getLong(_cursorfollowIndex).`toInt`()
                    _tmpfollow = _tmp_6 != 0
                }
                val _tmpemail: String?
                if (_cursoremailIndex == -1 || cur.isNull(_cursoremailIndex)) {
                    _tmpemail = null

                } else {
                    _tmpemail = statement.getString(_cursoremailIndex)
                }
                val _tmpstatus: String?
                if (_cursorstatusIndex == -1 || cur.isNull(_cursorstatusIndex)) {
                    _tmpstatus = null

                } else {
                    _tmpstatus = statement.getString(_cursorstatusIndex)
                }
                val _tmpcompany: String?
                if (_cursorcompanyIndex == -1 || cur.isNull(_cursorcompanyIndex)) {
                    _tmpcompany = null

                } else {
                    _tmpcompany = statement.getString(_cursorcompanyIndex)
                }
                val _tmpjobTitle: String?
                if (_cursorjobTitleIndex == -1 || cur.isNull(_cursorjobTitleIndex)) {
                    _tmpjobTitle = null

                } else {
                    _tmpjobTitle = statement.getString(_cursorjobTitleIndex)
                }
                val _tmpdepartment: String?
                if (_cursordepartmentIndex == -1 || cur.isNull(_cursordepartmentIndex)) {
                    _tmpdepartment = null

                } else {
                    _tmpdepartment = statement.getString(_cursordepartmentIndex)
                }
                val _tmpmobile: String?
                if (_cursormobileIndex == -1 || cur.isNull(_cursormobileIndex)) {
                    _tmpmobile = null

                } else {
                    _tmpmobile = statement.getString(_cursormobileIndex)
                }
                val _tmpphone: String?
                if (_cursorphoneIndex == -1 || cur.isNull(_cursorphoneIndex)) {
                    _tmpphone = null

                } else {
                    _tmpphone = statement.getString(_cursorphoneIndex)
                }
                val _tmplocation: String?
                if (_cursorlocationIndex == -1 || cur.isNull(_cursorlocationIndex)) {
                    _tmplocation = null

                } else {
                    _tmplocation = statement.getString(_cursorlocationIndex)
                }
                val _tmpwebsite: String?
                if (_cursorwebsiteIndex == -1 || cur.isNull(_cursorwebsiteIndex)) {
                    _tmpwebsite = null

                } else {
                    _tmpwebsite = statement.getString(_cursorwebsiteIndex)
                }
                val _tmplanguages: String?
                if (_cursorlanguagesIndex == -1 || cur.isNull(_cursorlanguagesIndex)) {
                    _tmplanguages = null

                } else {
                    _tmplanguages = statement.getString(_cursorlanguagesIndex)
                }
                val _tmphomeTown: String?
                if (_cursorhomeTownIndex == -1 || cur.isNull(_cursorhomeTownIndex)) {
                    _tmphomeTown = null

                } else {
                    _tmphomeTown = statement.getString(_cursorhomeTownIndex)
                }
                val _tmpskype: String?
                if (_cursorskypeIndex == -1 || cur.isNull(_cursorskypeIndex)) {
                    _tmpskype = null

                } else {
                    _tmpskype = statement.getString(_cursorskypeIndex)
                }
                val _tmpxing: String?
                if (_cursorxingIndex == -1 || cur.isNull(_cursorxingIndex)) {
                    _tmpxing = null

                } else {
                    _tmpxing = statement.getString(_cursorxingIndex)
                }
                val _tmplinkedin: String?
                if (_cursorlinkedinIndex == -1 || cur.isNull(_cursorlinkedinIndex)) {
                    _tmplinkedin = null

                } else {
                    _tmplinkedin = statement.getString(_cursorlinkedinIndex)
                }
                val _tmptwitter: String?
                if (_cursortwitterIndex == -1 || cur.isNull(_cursortwitterIndex)) {
                    _tmptwitter = null

                } else {
                    _tmptwitter = statement.getString(_cursortwitterIndex)
                }
                val _tmpfacebook: String?
                if (_cursorfacebookIndex == -1 || cur.isNull(_cursorfacebookIndex)) {
                    _tmpfacebook = null

                } else {
                    _tmpfacebook = statement.getString(_cursorfacebookIndex)
                }
                val _tmpoffice: String?
                if (_cursorofficeIndex == -1 || cur.isNull(_cursorofficeIndex)) {
                    _tmpoffice = null

                } else {
                    _tmpoffice = statement.getString(_cursorofficeIndex)
                }
                val _tmpeducation: String?
                if (_cursoreducationIndex == -1 || cur.isNull(_cursoreducationIndex)) {
                    _tmpeducation = null

                } else {
                    _tmpeducation = statement.getString(_cursoreducationIndex)
                }
                val _tmpinterests: String?
                if (_cursorinterestsIndex == -1 || cur.isNull(_cursorinterestsIndex)) {
                    _tmpinterests = null

                } else {
                    _tmpinterests = statement.getString(_cursorinterestsIndex)
                }
                val _tmpprojects: String?
                if (_cursorprojectsIndex == -1 || cur.isNull(_cursorprojectsIndex)) {
                    _tmpprojects = null

                } else {
                    _tmpprojects = statement.getString(_cursorprojectsIndex)
                }
                val _tmpexpertise: String?
                if (_cursorexpertiseIndex == -1 || cur.isNull(_cursorexpertiseIndex)) {
                    _tmpexpertise = null

                } else {
                    _tmpexpertise = statement.getString(_cursorexpertiseIndex)
                }
                val _tmpabout: String?
                if (_cursoraboutIndex == -1 || cur.isNull(_cursoraboutIndex)) {
                    _tmpabout = null

                } else {
                    _tmpabout = statement.getString(_cursoraboutIndex)
                }
                val _tmpdisplayNameInitials: String
                if (_cursordisplayNameInitialsIndex == -1) {
                    throw IllegalStateException("Missing value for a NON-NULL column 'contact_displayNameInitials', found NULL value instead.")

                } else {
                    _tmpdisplayNameInitials = statement.getString(_cursordisplayNameInitialsIndex)
                }
                val _tmpcolor: String?
                if (_cursorcolorIndex == -1 || cur.isNull(_cursorcolorIndex)) {
                    _tmpcolor = null

                } else {
                    _tmpcolor = statement.getString(_cursorcolorIndex)
                }
                val _tmpavatar: String?
                if (_cursoravatarIndex == -1 || cur.isNull(_cursoravatarIndex)) {
                    _tmpavatar = null

                } else {
                    _tmpavatar = statement.getString(_cursoravatarIndex)
                }
                val _tmpbirthday: String?
                if (_cursorbirthdayIndex == -1 || cur.isNull(_cursorbirthdayIndex)) {
                    _tmpbirthday = null

                } else {
                    _tmpbirthday = statement.getString(_cursorbirthdayIndex)
                }
                val _tmpexternalWorkspaceMember: Boolean
                val _tmp_7: Int
                if (_cursorexternalWorkspaceMemberIndex == -1) {
                    _tmpexternalWorkspaceMember = false

                } else {
                    _tmp_7 = cur.getLong(_cursorexternalWorkspaceMemberIndex).`toInt`()
                    _tmpexternalWorkspaceMember = _tmp_7 != 0
                }
                val _tmpslug: String?
                if (_cursorslugIndex == -1 || cur.isNull(_cursorslugIndex)) {
                    _tmpslug = null

                } else {
                    _tmpslug = statement.getString(_cursorslugIndex)
                }
                // interactions is a non-null Long, so an absent column gives 0. A query that drops
                // the column cannot be told apart from a contact with zero interactions.
                val _tmpinteractions: Long
                if (_cursorinteractionsIndex == -1) {
                    _tmpinteractions = 0

                } else {
                    _tmpinteractions = cur.getLong(_cursorinteractionsIndex)
                }
                // The text is handed to DimensionUtils.toCustomProperties even when the stored
                // value is NULL, so that function decides what a NULL text becomes. Only an absent
                // column skips the call and yields a null map.
                val _tmpcustomProperties: Map<String, String>?
                val _tmpgetCustomProperties: String?
                if (_cursorcustomPropertiesIndex == -1) {
                    _tmpcustomProperties = null

                } else {
                    if (cur.isNull(_cursorcustomPropertiesIndex)) {
                        _tmpgetCustomProperties = null

                    } else {
                        _tmpgetCustomProperties = statement.getString(_cursorcustomPropertiesIndex)
                    }
                    _tmpcustomProperties = DimensionUtils.toCustomProperties(_tmpgetCustomProperties)
                }
                val _tmpcover: String?
                if (_cursorcoverIndex == -1 || cur.isNull(_cursorcoverIndex)) {
                    _tmpcover = null

                } else {
                    _tmpcover = statement.getString(_cursorcoverIndex)
                }
                val _tmproom: String?
                if (_cursorroomIndex == -1 || cur.isNull(_cursorroomIndex)) {
                    _tmproom = null

                } else {
                    _tmproom = statement.getString(_cursorroomIndex)
                }
                val _tmphaiiloPronouns: String?
                if (_cursorhaiiloPronounsIndex == -1 || cur.isNull(_cursorhaiiloPronounsIndex)) {
                    _tmphaiiloPronouns = null

                } else {
                    _tmphaiiloPronouns = statement.getString(_cursorhaiiloPronounsIndex)
                }
                val _tmphasMessagingPermission: Boolean
                val _tmp_8: Int
                if (_cursorhasMessagingPermissionIndex == -1) {
                    _tmphasMessagingPermission = false

                } else {
                    _tmp_8 = cur.getLong(_cursorhasMessagingPermissionIndex).`toInt`()
                    _tmphasMessagingPermission = _tmp_8 != 0
                }
                // These are 41 positional arguments in the Contact parameter order. Many
                // neighbours are String?, so a swapped pair compiles and silently misplaces data;
                // any edit must follow the Contact parameter list exactly.
                _tmpContact2 = Contact(_tmpidId_1, _tmpupdatedId_1, _tmpfirstName, _tmplastName, _tmpdisplayName, _tmpactive, _tmpfollow, _tmpemail, _tmpstatus, _tmpcompany, _tmpjobTitle, _tmpdepartment, _tmpmobile, _tmpphone, _tmplocation, _tmpwebsite, _tmplanguages, _tmphomeTown, _tmpskype, _tmpxing, _tmplinkedin, _tmptwitter, _tmpfacebook, _tmpoffice, _tmpeducation, _tmpinterests, _tmpprojects, _tmpexpertise, _tmpabout, _tmpdisplayNameInitials, _tmpcolor, _tmpavatar, _tmpbirthday, _tmpexternalWorkspaceMember, _tmpslug, _tmpinteractions, _tmpcustomProperties, _tmpcover, _tmproom, _tmphaiiloPronouns, _tmphasMessagingPermission)
            }
            // The attachment uses the same rule as the contact: it is null only when all 19
            // attachment columns are absent or NULL. One present value, such as a width, makes the
            // code build an Attachment, which then needs attachment_id and attachment_channelId to
            // exist.
            val _tmpAttachment: Attachment?
            if ((_cursoridIdIndex_2 == -1 || cur.isNull(_cursoridIdIndex_2)) &&
                    (_cursorserverIdIndex_1 == -1 || cur.isNull(_cursorserverIdIndex_1)) &&
                    (_cursorchannelIdIndex_1 == -1 || cur.isNull(_cursorchannelIdIndex_1)) &&
                    (_cursornameIndex == -1 || cur.isNull(_cursornameIndex)) &&
                    (_cursororiginalMimeTypeIndex == -1 || cur.isNull(_cursororiginalMimeTypeIndex)) &&
                    (_cursorcontentTypeIndex == -1 || cur.isNull(_cursorcontentTypeIndex)) &&
                    (_cursorlengthIndex == -1 || cur.isNull(_cursorlengthIndex)) &&
                    (_cursorcreatedIndex_1 == -1 || cur.isNull(_cursorcreatedIndex_1)) &&
                    (_cursormodifiedIndex == -1 || cur.isNull(_cursormodifiedIndex)) &&
                    (_cursordownloadUrlIndex == -1 || cur.isNull(_cursordownloadUrlIndex)) &&
                    (_cursorlocalUriIndex == -1 || cur.isNull(_cursorlocalUriIndex)) &&
                    (_cursorfileIdIndex == -1 || cur.isNull(_cursorfileIdIndex)) &&
                    (_cursorstorageIndex == -1 || cur.isNull(_cursorstorageIndex)) &&
                    (_cursorstorageAvailableIndex == -1 || cur.isNull(_cursorstorageAvailableIndex)) &&
                    (_cursorwebViewLinkIndex == -1 || cur.isNull(_cursorwebViewLinkIndex)) &&
                    (_cursorwidthIndex == -1 || cur.isNull(_cursorwidthIndex)) &&
                    (_cursorheightIndex == -1 || cur.isNull(_cursorheightIndex)) &&
                    (_cursordisplayNameIndex_1 == -1 || cur.isNull(_cursordisplayNameIndex_1)) &&
                    (_cursororientationIndex == -1 || cur.isNull(_cursororientationIndex))) {
                _tmpAttachment = null

            } else {
                // Only the attachment id and channel id are required. Every other attachment field
                // is nullable, the numeric ones included, so an absent or NULL length, timestamp,
                // width, height or orientation becomes null rather than 0, unlike the message's
                // created and updatedId.
                val _tmpidId_2: String
                if (_cursoridIdIndex_2 == -1) {
                    throw IllegalStateException("Missing value for a NON-NULL column 'attachment_id', found NULL value instead.")

                } else {
                    _tmpidId_2 = statement.getString(_cursoridIdIndex_2)
                }
                val _tmpserverId_1: String?
                if (_cursorserverIdIndex_1 == -1 || cur.isNull(_cursorserverIdIndex_1)) {
                    _tmpserverId_1 = null

                } else {
                    _tmpserverId_1 = statement.getString(_cursorserverIdIndex_1)
                }
                val _tmpchannelId_1: String
                if (_cursorchannelIdIndex_1 == -1) {
                    throw IllegalStateException("Missing value for a NON-NULL column 'attachment_channelId', found NULL value instead.")

                } else {
                    _tmpchannelId_1 = statement.getString(_cursorchannelIdIndex_1)
                }
                val _tmpname: String?
                if (_cursornameIndex == -1 || cur.isNull(_cursornameIndex)) {
                    _tmpname = null

                } else {
                    _tmpname = statement.getString(_cursornameIndex)
                }
                val _tmporiginalMimeType: String?
                if (_cursororiginalMimeTypeIndex == -1 || cur.isNull(_cursororiginalMimeTypeIndex)) {
                    _tmporiginalMimeType = null

                } else {
                    _tmporiginalMimeType = statement.getString(_cursororiginalMimeTypeIndex)
                }
                // The type text goes to JsonConverter.toAttachmentType whenever the column exists,
                // even if its value is NULL, so that converter decides what NULL means. An absent
                // column skips the call and yields null.
                val _tmpcontentType: AttachmentType?
                val _tmps: String?
                if (_cursorcontentTypeIndex == -1) {
                    _tmpcontentType = null

                } else {
                    if (cur.isNull(_cursorcontentTypeIndex)) {
                        _tmps = null

                    } else {
                        _tmps = statement.getString(_cursorcontentTypeIndex)
                    }
                    _tmpcontentType = JsonConverter.toAttachmentType(_tmps)
                }
                val _tmplength: Long?
                if (_cursorlengthIndex == -1 || cur.isNull(_cursorlengthIndex)) {
                    _tmplength = null

                } else {
                    _tmplength = cur.getLong(_cursorlengthIndex)
                }
                val _tmpcreated_1: Long?
                if (_cursorcreatedIndex_1 == -1 || cur.isNull(_cursorcreatedIndex_1)) {
                    _tmpcreated_1 = null

                } else {
                    _tmpcreated_1 = cur.getLong(_cursorcreatedIndex_1)
                }
                val _tmpmodified: Long?
                if (_cursormodifiedIndex == -1 || cur.isNull(_cursormodifiedIndex)) {
                    _tmpmodified = null

                } else {
                    _tmpmodified = cur.getLong(_cursormodifiedIndex)
                }
                val _tmpdownloadUrl: String?
                if (_cursordownloadUrlIndex == -1 || cur.isNull(_cursordownloadUrlIndex)) {
                    _tmpdownloadUrl = null

                } else {
                    _tmpdownloadUrl = statement.getString(_cursordownloadUrlIndex)
                }
                val _tmplocalUri: String?
                if (_cursorlocalUriIndex == -1 || cur.isNull(_cursorlocalUriIndex)) {
                    _tmplocalUri = null

                } else {
                    _tmplocalUri = statement.getString(_cursorlocalUriIndex)
                }
                val _tmpfileId: String?
                if (_cursorfileIdIndex == -1 || cur.isNull(_cursorfileIdIndex)) {
                    _tmpfileId = null

                } else {
                    _tmpfileId = statement.getString(_cursorfileIdIndex)
                }
                // The storage field follows the same pattern as the content type:
                // JsonConverter.toAttachmentStorage receives the text, possibly null, whenever the
                // column exists, and an absent column gives null directly.
                val _tmpstorage: AttachmentStorage?
                val _tmps_1: String?
                if (_cursorstorageIndex == -1) {
                    _tmpstorage = null

                } else {
                    if (cur.isNull(_cursorstorageIndex)) {
                        _tmps_1 = null

                    } else {
                        _tmps_1 = statement.getString(_cursorstorageIndex)
                    }
                    _tmpstorage = JsonConverter.toAttachmentStorage(_tmps_1)
                }
                // storageAvailable is three-valued like the message's hasAttachments. Absent or
                // NULL gives null, 0 gives false and any other integer gives true.
                val _tmpstorageAvailable: Boolean?
                val _tmp_9: Int?
                if (_cursorstorageAvailableIndex == -1) {
                    _tmpstorageAvailable = null

                } else {
                    if (cur.isNull(_cursorstorageAvailableIndex)) {
                        _tmp_9 = null

                    } else {
                        _tmp_9 = cur.getLong(_cursorstorageAvailableIndex).`toInt`()
                    }
                    _tmpstorageAvailable = if (_tmp_9 == null) {
                        null

                    } else {
                        _tmp_9 != 0
                    }
                }
                val _tmpwebViewLink: String?
                if (_cursorwebViewLinkIndex == -1 || cur.isNull(_cursorwebViewLinkIndex)) {
                    _tmpwebViewLink = null

                } else {
                    _tmpwebViewLink = statement.getString(_cursorwebViewLinkIndex)
                }
                // Width, height and orientation are read as Long and narrowed to Int; an absent or
                // NULL column gives null, not 0.
                val _tmpwidth: Int?
                if (_cursorwidthIndex == -1 || cur.isNull(_cursorwidthIndex)) {
                    _tmpwidth = null

                } else {
                    _tmpwidth = cur.getLong(_cursorwidthIndex).`toInt`()
                }
                val _tmpheight: Int?
                if (_cursorheightIndex == -1 || cur.isNull(_cursorheightIndex)) {
                    _tmpheight = null

                } else {
                    _tmpheight = cur.getLong(_cursorheightIndex).`toInt`()
                }
                val _tmpdisplayName_1: String?
                if (_cursordisplayNameIndex_1 == -1 || cur.isNull(_cursordisplayNameIndex_1)) {
                    _tmpdisplayName_1 = null

                } else {
                    _tmpdisplayName_1 = statement.getString(_cursordisplayNameIndex_1)
                }
                val _tmporientation: Int?
                if (_cursororientationIndex == -1 || cur.isNull(_cursororientationIndex)) {
                    _tmporientation = null

                } else {
                    _tmporientation = cur.getLong(_cursororientationIndex).`toInt`()
                }
                // These are 19 positional arguments. length, created and modified are all Long?
                // and sit next to each other, so the order must match the Attachment parameters
                // exactly, or sizes and timestamps would be swapped without any compile error.
                _tmpAttachment = Attachment(_tmpidId_2, _tmpserverId_1, _tmpchannelId_1, _tmpname, _tmporiginalMimeType, _tmpcontentType, _tmplength, _tmpcreated_1,
                        _tmpmodified, _tmpdownloadUrl, _tmplocalUri, _tmpfileId, _tmpstorage, _tmpstorageAvailable, _tmpwebViewLink, _tmpwidth,
                        _tmpheight, _tmpdisplayName_1, _tmporientation)
            }
            // The three parts are combined even when the contact or the attachment is null. This
            // method adds a MessageContactAttachment for every row and never a bare Message2.
            val _item: MessageContactAttachment
            _item = MessageContactAttachment(_tmpMessage2, _tmpContact2, _tmpAttachment)
            _result.add(_item)
        }
        return _result
    }

    /**
     * Dispatches on kind. Each branch looks up its column indexes once before its loop and returns
     * a new list. Apart from kind 4, lookups use getColumnIndexOrThrow, so a query lacking any
     * listed column fails before the first row is read. These branches expect the query to select
     * every column of their entity, under exactly the names used here.
     */
    override fun mapRows(statement: CursorStatement): ArrayList<Any?> {
        when (kind) {
            // saved bookmarks
            0 -> {
                // Kind 0 casts the holder to BookmarkDao before the column lookup, so even an
                // empty result requires that holder. Its converters provide the sender decoder,
                // the preview and story decoders and the json instance used for the nested objects
                // below.
                val _cur: Cursor = statement.cursor
                val converters = (holder as BookmarkDao).converters
                // All 33 columns of a saved bookmark must be present in the result set. The first
                // missing name makes getColumnIndexOrThrow throw, so a query change that drops or
                // renames any column breaks every bookmark read.
                val _cursoridBookmarkIndex: Int = getColumnIndexOrThrow(statement, "idBookmark")
                val _cursorcreatedIndex: Int = getColumnIndexOrThrow(statement, "created")
                val _cursorauthorIndex: Int = getColumnIndexOrThrow(statement, "author")
                val _cursorrecipientIndex: Int = getColumnIndexOrThrow(statement, "recipient")
                val _cursortargetIdIndex: Int = getColumnIndexOrThrow(statement, "targetId")
                val _cursortargetTypeIndex: Int = getColumnIndexOrThrow(statement, "targetType")
                val _cursorcontentIndex: Int = getColumnIndexOrThrow(statement, "content")
                val _cursormessageIndex: Int = getColumnIndexOrThrow(statement, "message")
                val _cursorreadConfirmationIndex: Int = getColumnIndexOrThrow(statement, "readConfirmation")
                val _cursorwasDeletedIndex: Int = getColumnIndexOrThrow(statement, "wasDeleted")
                val _cursortotalElementsIndex: Int = getColumnIndexOrThrow(statement, "totalElements")
                val _cursorlastIndex: Int = getColumnIndexOrThrow(statement, "last")
                val _cursorpageableIndex: Int = getColumnIndexOrThrow(statement, "pageable")
                val _cursoritemTypeIndex: Int = getColumnIndexOrThrow(statement, "itemType")
                val _cursoreventIndex: Int = getColumnIndexOrThrow(statement, "event")
                val _cursorarticleIndex: Int = getColumnIndexOrThrow(statement, "article")
                val _cursorpageIndex: Int = getColumnIndexOrThrow(statement, "page")
                val _cursorworkspaceIndex: Int = getColumnIndexOrThrow(statement, "workspace")
                val _cursorrelevantSharedDataIndex: Int = getColumnIndexOrThrow(statement, "relevantSharedData")
                val _cursortargetItemIdIndex: Int = getColumnIndexOrThrow(statement, "targetItemId")
                val _cursorattachmentIndex: Int = getColumnIndexOrThrow(statement, "attachment")
                val _cursorlinkPreviewsIndex: Int = getColumnIndexOrThrow(statement, "linkPreviews")
                val _cursorvideoPreviewsIndex: Int = getColumnIndexOrThrow(statement, "videoPreviews")
                val _cursorstoryTargetIndex: Int = getColumnIndexOrThrow(statement, "storyTarget")
                val _cursorisReadConfirmedIndex: Int = getColumnIndexOrThrow(statement, "isReadConfirmed")
                val _cursorteaserTitleIndex: Int = getColumnIndexOrThrow(statement, "teaserTitle")
                val _cursorteaserContentIndex: Int = getColumnIndexOrThrow(statement, "teaserContent")
                val _cursorteaserMediaIndex: Int = getColumnIndexOrThrow(statement, "teaserMedia")
                val _cursorsurveyLinkIndex: Int = getColumnIndexOrThrow(statement, "surveyLink")
                val _cursorsurveyButtonTextIndex: Int = getColumnIndexOrThrow(statement, "surveyButtonText")
                val _cursortitleIndex: Int = getColumnIndexOrThrow(statement, "title")
                val _cursorsurveyTypeIndex: Int = getColumnIndexOrThrow(statement, "surveyType")
                val _cursorisTimelinePollIndex: Int = getColumnIndexOrThrow(statement, "isTimelinePoll")
                val _result: ArrayList<Any?> = ArrayList<Any?>()
                while (_cur.moveToNext()) {
                    // created is a nullable Long here: a NULL value gives null rather than 0.
                    val _tmpcreated: Long?
                    val _tmpidBookmark: String = statement.getString(_cursoridBookmarkIndex)
                    if (_cur.isNull(_cursorcreatedIndex)) {
                        _tmpcreated = null

                    } else {
                        _tmpcreated = _cur.getLong(_cursorcreatedIndex)
                    }
                    val _tmpauthor_item: String?
                    if (_cur.isNull(_cursorauthorIndex)) {
                        _tmpauthor_item = null

                    } else {
                        _tmpauthor_item = statement.getString(_cursorauthorIndex)
                    }
                    // decodeSenderItem receives the raw text, which may be null. If it returns
                    // null, whether for a NULL column or any other value it maps to null, the
                    // mapping stops with IllegalStateException. Every bookmark row therefore needs
                    // a decodable author.
                    val _tmpauthor: SenderItemResponse? = converters.decodeSenderItem(_tmpauthor_item)
                    if (_tmpauthor == null) {
                        throw IllegalStateException("Expected NON-NULL 'com.quaranix.messenger.android.io.model.receive.SenderItemResponse', but it was NULL.")
                    }
                    val _tmprecipient_item: String?
                    if (_cur.isNull(_cursorrecipientIndex)) {
                        _tmprecipient_item = null

                    } else {
                        _tmprecipient_item = statement.getString(_cursorrecipientIndex)
                    }
                    // The recipient uses the same decoder, but a null result is kept, so a
                    // bookmark may have no recipient.
                    val _tmprecipient: SenderItemResponse? = converters.decodeSenderItem(_tmprecipient_item)
                    val _tmpTargetId: String = statement.getString(_cursortargetIdIndex)
                    val _tmpTargetType: String = statement.getString(_cursortargetTypeIndex)
                    val _tmpcontent: String?
                    if (_cur.isNull(_cursorcontentIndex)) {
                        _tmpcontent = null

                    } else {
                        _tmpcontent = statement.getString(_cursorcontentIndex)
                    }
                    val _tmpmessage: String?
                    if (_cur.isNull(_cursormessageIndex)) {
                        _tmpmessage = null

                    } else {
                        _tmpmessage = statement.getString(_cursormessageIndex)
                    }
                    // readConfirmation is three-valued: NULL gives null, 0 gives false, and any
                    // other integer gives true. isReadConfirmed and isTimelinePoll further down
                    // follow the same rule.
                    val _tmpreadConfirmation: Boolean?
                    val _tmp: Int?
                    if (_cur.isNull(_cursorreadConfirmationIndex)) {
                        _tmp = null

                    } else {
                        _tmp = _cur.getLong(_cursorreadConfirmationIndex).`toInt`()
                    }
                    _tmpreadConfirmation = if (_tmp == null) {
                        null

                    } else {
                        _tmp != 0
                    }
                    // wasDeleted is non-null and read without a NULL test. A stored 1 gives true
                    // and 0 gives false.
                    val _tmpwasDeleted: Boolean
                    val _tmp_1: Int
                    _tmp_1 = _cur.getLong(_cursorwasDeletedIndex).`toInt`()
                    _tmpwasDeleted = _tmp_1 != 0
                    // totalElements and pageable further down are read as plain Longs for every
                    // row and passed through unchanged.
                    val _tmpTotalElements: Long
                    _tmpTotalElements = _cur.getLong(_cursortotalElementsIndex)
                    // last is three-valued: NULL gives null, 0 gives false and any other integer
                    // gives true.
                    val _tmpLast: Boolean?
                    val _tmp_2: Int?
                    if (_cur.isNull(_cursorlastIndex)) {
                        _tmp_2 = null

                    } else {
                        _tmp_2 = _cur.getLong(_cursorlastIndex).`toInt`()
                    }
                    _tmpLast = if (_tmp_2 == null) {
                        null

                    } else {
                        _tmp_2 != 0
                    }
                    val _tmpPageable: Long
                    _tmpPageable = _cur.getLong(_cursorpageableIndex)
                    // TimelineItemType.valueOf receives the stored name. Unlike the page local
                    // type further down, there is no fallback, so an unrecognised name throws out
                    // of mapRows and the whole result is lost.
                    val _tmpItemType: TimelineItemType
                    val _tmp_3: String
                    _tmp_3 = statement.getString(_cursoritemTypeIndex)
                    _tmpItemType = TimelineItemType.valueOf(_tmp_3)
                    // These are decoded with the holder's json instance through a nullable
                    // serializer, so both a NULL column and the JSON text null give null.
                    // Malformed JSON is not caught here, unlike the attachment entries below; an
                    // exception from the decoder propagates out of mapRows.
                    val _tmpevent: EventContent?
                    val _tmpevent_item: String?
                    if (_cur.isNull(_cursoreventIndex)) {
                        _tmpevent_item = null

                    } else {
                        _tmpevent_item = statement.getString(_cursoreventIndex)
                    }
                    _tmpevent = if (_tmpevent_item != null) {
                        converters.json.decodeFromString<EventContent?>(EventContent.serializer().nullable, _tmpevent_item)

                    } else {
                        null
                    }
                    val _tmparticle: ArticleTimelineData?
                    val _tmparticle_item: String?
                    if (_cur.isNull(_cursorarticleIndex)) {
                        _tmparticle_item = null

                    } else {
                        _tmparticle_item = statement.getString(_cursorarticleIndex)
                    }
                    _tmparticle = if (_tmparticle_item != null) {
                        converters.json.decodeFromString<ArticleTimelineData?>(ArticleTimelineData.serializer().nullable, _tmparticle_item)

                    } else {
                        null
                    }
                    val _tmppage: TimelinePage?
                    val _tmppage_item: String?
                    if (_cur.isNull(_cursorpageIndex)) {
                        _tmppage_item = null

                    } else {
                        _tmppage_item = statement.getString(_cursorpageIndex)
                    }
                    _tmppage = if (_tmppage_item != null) {
                        converters.json.decodeFromString<TimelinePage?>(TimelinePage.serializer().nullable, _tmppage_item)

                    } else {
                        null
                    }
                    // The workspace column is decoded with the same TimelinePage serializer as the
                    // page column, so both hold the same JSON shape.
                    val _tmpworkspace: TimelinePage?
                    val _tmpworkspace_item: String?
                    if (_cur.isNull(_cursorworkspaceIndex)) {
                        _tmpworkspace_item = null

                    } else {
                        _tmpworkspace_item = statement.getString(_cursorworkspaceIndex)
                    }
                    _tmpworkspace = if (_tmpworkspace_item != null) {
                        converters.json.decodeFromString<TimelinePage?>(TimelinePage.serializer().nullable, _tmpworkspace_item)

                    } else {
                        null
                    }
                    // relevantSharedData follows the same nullable JSON rule as event, article and
                    // page. A decoding error is not caught, so it stops the whole mapping.
                    val _tmprelevantSharedData: SharedTargetDataResponse?
                    val _tmprelevantSharedData_item: String?
                    if (_cur.isNull(_cursorrelevantSharedDataIndex)) {
                        _tmprelevantSharedData_item = null

                    } else {
                        _tmprelevantSharedData_item = statement.getString(_cursorrelevantSharedDataIndex)
                    }
                    _tmprelevantSharedData = if (_tmprelevantSharedData_item != null) {
                        converters.json.decodeFromString<SharedTargetDataResponse?>(SharedTargetDataResponse.serializer().nullable, _tmprelevantSharedData_item)

                    } else {
                        null
                    }
                    val _tmpTargetItemId: String?
                    _tmpTargetItemId = statement.getString(_cursortargetItemIdIndex)
                    val _tmpattachment: ArrayList<Attachment>?
                    val _tmpattachment_item: String?
                    if (_cur.isNull(_cursorattachmentIndex)) {
                        _tmpattachment_item = null

                    } else {
                        _tmpattachment_item = statement.getString(_cursorattachmentIndex)
                    }
                    // entries are stored joined by "±"; an undecodable entry becomes an empty attachment
                    if (_tmpattachment_item != null) {
                        // For example, a stored value with two entries where the second is not
                        // valid JSON yields a two-element list: the decoded first entry, then
                        // Attachment.EMPTY. An entry whose JSON itself contains the separator
                        // would be cut in two, and both halves would end up as empty attachments.
                        val _tmpList: List<String> = _tmpattachment_item.split("±")
                        // The capacity equals the entry count because each entry produces exactly
                        // one element, decoded or empty.
                        val _tmpCollection: ArrayList<Attachment> = ArrayList<Attachment>(_tmpList.size)
                        for (_tmpItem: String in _tmpList) {
                            // The try covers a single entry, so one malformed entry is replaced
                            // instead of discarding the whole bookmark row.
                            val _tmpItem_1: Attachment? = try {
                                converters.json.decodeFromString<Attachment?>(Attachment.serializer().nullable, _tmpItem)

                            } catch (e: Exception) {
                                Attachment.EMPTY
                            }
                            // An entry that decodes to null, such as the JSON text null, is also
                            // replaced with Attachment.EMPTY, so the list holds no null elements.
                            // A NULL column still gives a null list rather than an empty one.
                            _tmpCollection.add(_tmpItem_1 ?: Attachment.EMPTY)
                        }
                        _tmpattachment = _tmpCollection

                    } else {
                        _tmpattachment = null
                    }
                    val _tmplinkPreviews_item: String?
                    if (_cur.isNull(_cursorlinkPreviewsIndex)) {
                        _tmplinkPreviews_item = null

                    } else {
                        _tmplinkPreviews_item = statement.getString(_cursorlinkPreviewsIndex)
                    }
                    // The link and video preview texts go to the holder's decoders as they are,
                    // NULL included, so each decoder decides what a missing value becomes.
                    val _tmplinkPreviews = converters.decodeLinkPreviews(_tmplinkPreviews_item)
                    val _tmpvideoPreviews_item: String?
                    if (_cur.isNull(_cursorvideoPreviewsIndex)) {
                        _tmpvideoPreviews_item = null

                    } else {
                        _tmpvideoPreviews_item = statement.getString(_cursorvideoPreviewsIndex)
                    }
                    val _tmpvideoPreviews = converters.decodeVideoPreviews(_tmpvideoPreviews_item)
                    val _tmpStoryTarget: StoryTargetItemResponse?
                    val _tmpStoryTarget_item: String?
                    if (_cur.isNull(_cursorstoryTargetIndex)) {
                        _tmpStoryTarget_item = null

                    } else {
                        _tmpStoryTarget_item = statement.getString(_cursorstoryTargetIndex)
                    }
                    // The story target is decoded by the holder's decodeStoryTarget, which also
                    // receives null when the column is NULL.
                    _tmpStoryTarget = converters.decodeStoryTarget(_tmpStoryTarget_item)
                    val _tmpisReadConfirmed: Boolean?
                    val _tmp_4: Int?
                    if (_cur.isNull(_cursorisReadConfirmedIndex)) {
                        _tmp_4 = null

                    } else {
                        _tmp_4 = _cur.getLong(_cursorisReadConfirmedIndex).`toInt`()
                    }
                    _tmpisReadConfirmed = if (_tmp_4 == null) {
                        null

                    } else {
                        _tmp_4 != 0
                    }
                    val _tmpteaserTitle: String?
                    if (_cur.isNull(_cursorteaserTitleIndex)) {
                        _tmpteaserTitle = null

                    } else {
                        _tmpteaserTitle = statement.getString(_cursorteaserTitleIndex)
                    }
                    val _tmpteaserContent: String?
                    if (_cur.isNull(_cursorteaserContentIndex)) {
                        _tmpteaserContent = null

                    } else {
                        _tmpteaserContent = statement.getString(_cursorteaserContentIndex)
                    }
                    val _tmpteaserMedia: ArrayList<TeaserMedia>?
                    val _tmpteaserMedia_item: String?
                    if (_cur.isNull(_cursorteaserMediaIndex)) {
                        _tmpteaserMedia_item = null

                    } else {
                        _tmpteaserMedia_item = statement.getString(_cursorteaserMediaIndex)
                    }
                    // Teaser media uses the same scheme as the attachment list: entries joined by
                    // the same separator, and each malformed or null entry replaced by a default
                    // TeaserMedia(). For example, three entries with a bad middle one yield three
                    // elements, the middle one default.
                    if (_tmpteaserMedia_item != null) {
                        val _tmpList_1: List<String> = _tmpteaserMedia_item.split("±")
                        val _tmpCollection_1: ArrayList<TeaserMedia> = ArrayList<TeaserMedia>(_tmpList_1.size)
                        for (_tmpItem_2: String in _tmpList_1) {
                            val _tmpItem_3: TeaserMedia? = try {
                                converters.json.decodeFromString<TeaserMedia?>(TeaserMedia.serializer().nullable, _tmpItem_2)

                            } catch (e: Exception) {
                                TeaserMedia()
                            }
                            _tmpCollection_1.add(_tmpItem_3 ?: TeaserMedia())
                        }
                        _tmpteaserMedia = _tmpCollection_1

                    } else {
                        _tmpteaserMedia = null
                    }
                    val _tmpsurveyLink: String?
                    if (_cur.isNull(_cursorsurveyLinkIndex)) {
                        _tmpsurveyLink = null

                    } else {
                        _tmpsurveyLink = statement.getString(_cursorsurveyLinkIndex)
                    }
                    val _tmpsurveyButtonText: String?
                    if (_cur.isNull(_cursorsurveyButtonTextIndex)) {
                        _tmpsurveyButtonText = null

                    } else {
                        _tmpsurveyButtonText = statement.getString(_cursorsurveyButtonTextIndex)
                    }
                    val _tmptitle: String?
                    val _tmptitle_item: String?
                    if (_cur.isNull(_cursortitleIndex)) {
                        _tmptitle_item = null

                    } else {
                        _tmptitle_item = statement.getString(_cursortitleIndex)
                    }
                    // The title text is passed through unchanged, with no converter.
                    _tmptitle = _tmptitle_item
                    val _tmpsurveyType: String?
                    if (_cur.isNull(_cursorsurveyTypeIndex)) {
                        _tmpsurveyType = null

                    } else {
                        _tmpsurveyType = statement.getString(_cursorsurveyTypeIndex)
                    }
                    val _tmpisTimelinePoll: Boolean?
                    val _tmp_5: Int?
                    if (_cur.isNull(_cursorisTimelinePollIndex)) {
                        _tmp_5 = null

                    } else {
                        _tmp_5 = _cur.getLong(_cursorisTimelinePollIndex).`toInt`()
                    }
                    _tmpisTimelinePoll = if (_tmp_5 == null) {
                        null

                    } else {
                        _tmp_5 != 0
                    }
                    val _item_1: SavedBookMarkItem
                    // The argument order must match the SavedBookMarkItem constructor exactly.
                    // Several neighbouring arguments share a type, so a swap would still compile.
                    _item_1 = SavedBookMarkItem(_tmpidBookmark, _tmpcreated, _tmpauthor, _tmprecipient, _tmpTargetId, _tmpTargetType, _tmpcontent, _tmpmessage, _tmpreadConfirmation, _tmpwasDeleted, _tmpTotalElements, _tmpLast, _tmpPageable, _tmpItemType, _tmpevent, _tmparticle, _tmppage,
                        _tmpworkspace, _tmprelevantSharedData, _tmpTargetItemId, _tmpattachment, _tmplinkPreviews, _tmpvideoPreviews, _tmpStoryTarget, _tmpisReadConfirmed, _tmpteaserTitle, _tmpteaserContent, _tmpteaserMedia, _tmpsurveyLink, _tmpsurveyButtonText, _tmptitle, _tmpsurveyType, _tmpisTimelinePoll)
                    // A bookmark is added only after all of its columns decoded. Any exception
                    // above escapes mapRows, so the caller gets no partial list.
                    _result.add(_item_1)
                }
                return _result
            }

            // contacts, mapped by the contact DAO
            1 -> {
                // Kind 1 leaves each row to the holder's mapContact, which receives the statement
                // while the cursor rests on the current row; this loop only advances and collects.
                // With an empty cursor the holder is never cast, so a wrong holder type shows up
                // only once a row exists.
                val _cur: Cursor = statement.cursor
                val _result: ArrayList<Any?> = ArrayList<Any?>()
                while (_cur.moveToNext()) {
                    val _item_3 = (holder as ContactDao3).mapContact(statement)
                    _result.add(_item_3)
                }
                return _result
            }

            // file details
            2 -> {
                val cur = statement.cursor
                // Kind 2 casts the holder to RowAdapterOwner, the same type the page branch uses.
                // Its converters decode the like count, permissions, image metadata and sender
                // columns below.
                val converters = (holder as RowAdapterOwner).converters
                // id, senderId, created, modified and subscribedForNotifications are read without
                // a NULL test, as non-null FileDetails fields. Every other column maps NULL to
                // null.
                val _cursoridIndex = getColumnIndexOrThrow(statement, "id")
                val _cursorsenderIdIndex = getColumnIndexOrThrow(statement, "senderId")
                val _cursornameIndex = getColumnIndexOrThrow(statement, "name")
                val _cursordisplayNameIndex = getColumnIndexOrThrow(statement, "displayName")
                val _cursorcreatedIndex = getColumnIndexOrThrow(statement, "created")
                val _cursormodifiedIndex = getColumnIndexOrThrow(statement, "modified")
                val _cursortypeNameIndex = getColumnIndexOrThrow(statement, "typeName")
                val _cursorcontentTypeIndex = getColumnIndexOrThrow(statement, "contentType")
                val _cursordescriptionIndex = getColumnIndexOrThrow(statement, "description")
                val _cursorlengthIndex = getColumnIndexOrThrow(statement, "length")
                val _cursorfolderIndex = getColumnIndexOrThrow(statement, "folder")
                val _cursorparentIdIndex = getColumnIndexOrThrow(statement, "parentId")
                val _cursorappRootIndex = getColumnIndexOrThrow(statement, "appRoot")
                val _cursorsubscriptionTokenIndex = getColumnIndexOrThrow(statement, "subscriptionToken")
                val _cursorlikeCountResponseIndex = getColumnIndexOrThrow(statement, "likeCountResponse")
                val _cursorcommentCountIndex = getColumnIndexOrThrow(statement, "commentCount")
                val _cursorpermissionsIndex = getColumnIndexOrThrow(statement, "permissions")
                val _cursorimageMetaDataIndex = getColumnIndexOrThrow(statement, "imageMetaData")
                val _cursorsubscribedForNotificationsIndex = getColumnIndexOrThrow(statement, "subscribedForNotifications")
                val _cursorauthorNameIndex = getColumnIndexOrThrow(statement, "authorName")
                val _cursorsenderIndex = getColumnIndexOrThrow(statement, "sender")
                val _result = ArrayList<Any?>()
                while (cur.moveToNext()) {

                    val `_tmpid`: String
                    `_tmpid` = statement.getString(_cursoridIndex)
                    val _tmpsenderId: String
                    _tmpsenderId = statement.getString(_cursorsenderIdIndex)
                    val _tmpname: String?
                    if (cur.isNull(_cursornameIndex)) {
                        _tmpname = null

                    } else {
                        _tmpname = statement.getString(_cursornameIndex)
                    }
                    val _tmpdisplayName: String?
                    if (cur.isNull(_cursordisplayNameIndex)) {
                        _tmpdisplayName = null

                    } else {
                        _tmpdisplayName = statement.getString(_cursordisplayNameIndex)
                    }
                    val _tmpcreated: Long
                    _tmpcreated = cur.getLong(_cursorcreatedIndex)
                    val _tmpmodified: Long
                    _tmpmodified = cur.getLong(_cursormodifiedIndex)
                    val _tmpTypeName: String?
                    if (cur.isNull(_cursortypeNameIndex)) {
                        _tmpTypeName = null

                    } else {
                        _tmpTypeName = statement.getString(_cursortypeNameIndex)
                    }
                    val _tmpcontentType: String?
                    if (cur.isNull(_cursorcontentTypeIndex)) {
                        _tmpcontentType = null

                    } else {
                        _tmpcontentType = statement.getString(_cursorcontentTypeIndex)
                    }
                    val _tmpdescription: String?
                    if (cur.isNull(_cursordescriptionIndex)) {
                        _tmpdescription = null

                    } else {
                        _tmpdescription = statement.getString(_cursordescriptionIndex)
                    }
                    val _tmplength: Long?
                    if (cur.isNull(_cursorlengthIndex)) {
                        _tmplength = null

                    } else {
                        _tmplength = cur.getLong(_cursorlengthIndex)
                    }
                    // folder is a three-valued flag written as a when: NULL gives null, 0 gives
                    // false, and any other value gives true. appRoot below has the same shape.
                    val _tmpfolder: Boolean?
                    val _tmp: Int?
                    if (cur.isNull(_cursorfolderIndex)) {
                        _tmp = null

                    } else {
                        _tmp = cur.getLong(_cursorfolderIndex).let { it.toInt() }
                    }
                    _tmpfolder = when (_tmp) {
                        null -> null
                        else -> _tmp != 0
                    }

                    val _tmpparentId: String?
                    if (cur.isNull(_cursorparentIdIndex)) {
                        _tmpparentId = null

                    } else {
                        _tmpparentId = statement.getString(_cursorparentIdIndex)
                    }
                    val _tmpappRoot: Boolean?
                    val _tmp_1: Int?
                    if (cur.isNull(_cursorappRootIndex)) {
                        _tmp_1 = null

                    } else {
                        _tmp_1 = cur.getLong(_cursorappRootIndex).let { it.toInt() }
                    }
                    _tmpappRoot = when (_tmp_1) {
                        null -> null
                        else -> _tmp_1 != 0
                    }

                    val _tmpsubscriptionToken: String?
                    if (cur.isNull(_cursorsubscriptionTokenIndex)) {
                        _tmpsubscriptionToken = null

                    } else {
                        _tmpsubscriptionToken = statement.getString(_cursorsubscriptionTokenIndex)
                    }
                    // The like count text goes to decodeLikeCount, NULL included, so the converter
                    // decides what a missing count becomes.
                    val _tmplikeCountResponse: LikeCountResponse?
                    val _tmp_2: String?
                    if (cur.isNull(_cursorlikeCountResponseIndex)) {
                        _tmp_2 = null

                    } else {
                        _tmp_2 = statement.getString(_cursorlikeCountResponseIndex)
                    }
                    _tmplikeCountResponse = converters.decodeLikeCount(_tmp_2)
                    // commentCount is narrowed from Long to Int and stays null for NULL, so no
                    // comments stored and an unknown count remain distinguishable.
                    val _tmpcommentCount: Int?
                    if (cur.isNull(_cursorcommentCountIndex)) {
                        _tmpcommentCount = null

                    } else {
                        _tmpcommentCount = cur.getLong(_cursorcommentCountIndex).`toInt`()
                    }
                    // Permissions are decoded by the holder's decodePermissions; the page branch
                    // uses the same call.
                    val _tmppermissions: PermissionsResponse?
                    val _tmp_3: String?
                    _tmp_3 = if (cur.isNull(_cursorpermissionsIndex)) {
                        null

                    } else {
                        statement.getString(_cursorpermissionsIndex)
                    }
                    _tmppermissions = converters.decodePermissions(_tmp_3)
                    // The image metadata text, possibly null, is decoded by decodeImageMetaData.
                    val _tmpimageMetaData: ImageMetaDataResponse?
                    val _tmps: String?
                    if (cur.isNull(_cursorimageMetaDataIndex)) {
                        _tmps = null

                    } else {
                        _tmps = statement.getString(_cursorimageMetaDataIndex)
                    }
                    _tmpimageMetaData = converters.decodeImageMetaData(_tmps)
                    // subscribedForNotifications is non-null: 0 gives false and any other integer
                    // gives true.
                    val _tmpsubscribedForNotifications: Boolean
                    val _tmp_5: Int
                    _tmp_5 = cur.getLong(_cursorsubscribedForNotificationsIndex).`toInt`()
                    _tmpsubscribedForNotifications = _tmp_5 != 0
                    val _tmpauthorName: String?
                    if (cur.isNull(_cursorauthorNameIndex)) {
                        _tmpauthorName = null

                    } else {
                        _tmpauthorName = statement.getString(_cursorauthorNameIndex)
                    }
                    // The sender uses the same decodeSenderItem as bookmark authors, but here a
                    // null result is accepted and stored.
                    val _tmpsender: SenderItemResponse?
                    val _tmp_6: String?
                    if (cur.isNull(_cursorsenderIndex)) {
                        _tmp_6 = null

                    } else {
                        _tmp_6 = statement.getString(_cursorsenderIndex)
                    }
                    _tmpsender = converters.decodeSenderItem(_tmp_6)
                    // These are 21 positional arguments in the FileDetails parameter order. Many
                    // neighbours are String? or Long, so an order mistake compiles and moves
                    // values between fields.
                    val _item = FileDetails(`_tmpid`, _tmpsenderId, _tmpname, _tmpdisplayName, _tmpcreated, _tmpmodified, _tmpTypeName, _tmpcontentType, _tmpdescription, _tmplength, _tmpfolder, _tmpparentId, _tmpappRoot, _tmpsubscriptionToken, _tmplikeCountResponse, _tmpcommentCount, _tmppermissions, _tmpimageMetaData, _tmpsubscribedForNotifications, _tmpauthorName, _tmpsender)
                    _result.add(_item)
                }
                return _result
            }

            // likes / reactions
            3 -> {
                // Kind 3 requires 14 columns. senderId, senderSlug, senderDisplayName, targetId
                // and targetType are required strings, and created, modified, isPublic and
                // externalWorkspaceMember are read without a NULL test.
                val _cur: Cursor = statement.cursor
                // The index named _cursoridIndex is looked up for senderId. The Like's first
                // argument is the sender id, and the query supplies no separate id column.
                val _cursoridIndex: Int = getColumnIndexOrThrow(statement, "senderId")
                val _cursorSenderSlugIndex: Int = getColumnIndexOrThrow(statement, "senderSlug")
                val _cursorSenderDisplayNameIndex: Int = getColumnIndexOrThrow(statement, "senderDisplayName")
                val _cursorSenderTypeIndex: Int = getColumnIndexOrThrow(statement, "senderType")
                val _cursorImageUrlIndex: Int = getColumnIndexOrThrow(statement, "imageUrls")
                val _cursorSenderInitialsIndex: Int = getColumnIndexOrThrow(statement, "senderInitials")
                val _cursorSenderColorIndex: Int = getColumnIndexOrThrow(statement, "senderColor")
                val _cursorCreatedIndex: Int = getColumnIndexOrThrow(statement, "created")
                val _cursorModifiedIndex: Int = getColumnIndexOrThrow(statement, "modified")
                val _cursorTargetIdIndex: Int = getColumnIndexOrThrow(statement, "targetId")
                val _cursorTargetTypeIndex: Int = getColumnIndexOrThrow(statement, "targetType")
                val _cursorIsPublicIndex: Int = getColumnIndexOrThrow(statement, "isPublic")
                val _cursorExternalWorkspaceMemberIndex: Int = getColumnIndexOrThrow(statement, "externalWorkspaceMember")
                val _cursorReactionTypeIndex: Int = getColumnIndexOrThrow(statement, "reactionType")
                val _result: ArrayList<Any?> = ArrayList<Any?>()
                while (_cur.moveToNext()) {
                    val _item_2: Like
                    val _tmpSenderId: String
                    _tmpSenderId = statement.getString(_cursoridIndex)
                    val _tmpSenderSlug: String
                    _tmpSenderSlug = statement.getString(_cursorSenderSlugIndex)
                    val _tmpSenderDisplayName: String
                    _tmpSenderDisplayName = statement.getString(_cursorSenderDisplayNameIndex)
                    val _tmpSenderType: String?
                    if (_cur.isNull(_cursorSenderTypeIndex)) {
                        _tmpSenderType = null

                    } else {
                        _tmpSenderType = statement.getString(_cursorSenderTypeIndex)
                    }
                    val _tmpImageUrl: ImageUrls?
                    val _tmp: String?
                    if (_cur.isNull(_cursorImageUrlIndex)) {
                        _tmp = null

                    } else {
                        _tmp = statement.getString(_cursorImageUrlIndex)
                    }
                    // The holder is cast to LikesDao inside the loop, so kind 3 needs a
                    // LikesDao holder. With an empty cursor, the cast never runs.
                    _tmpImageUrl = (holder as LikesDao).converters.decodeImageUrls(_tmp)
                    // Sender initials and colour are optional strings; NULL gives null.
                    val _tmpSenderInitials: String?
                    if (_cur.isNull(_cursorSenderInitialsIndex)) {
                        _tmpSenderInitials = null

                    } else {
                        _tmpSenderInitials = statement.getString(_cursorSenderInitialsIndex)
                    }
                    val _tmpSenderColor: String?
                    if (_cur.isNull(_cursorSenderColorIndex)) {
                        _tmpSenderColor = null

                    } else {
                        _tmpSenderColor = statement.getString(_cursorSenderColorIndex)
                    }
                    // created and modified are read as Longs for every like, with no NULL
                    // handling.
                    val _tmpCreated: Long
                    _tmpCreated = _cur.getLong(_cursorCreatedIndex)
                    val _tmpModified: Long
                    _tmpModified = _cur.getLong(_cursorModifiedIndex)
                    val _tmpTargetId: String
                    _tmpTargetId = statement.getString(_cursorTargetIdIndex)
                    val _tmpTargetType: String
                    _tmpTargetType = statement.getString(_cursorTargetTypeIndex)
                    // isPublic and externalWorkspaceMember are non-null flags: a stored 1 gives
                    // true and 0 gives false.
                    val _tmpIsPublic: Boolean
                    val _tmp_1: Int
                    _tmp_1 = _cur.getLong(_cursorIsPublicIndex).`toInt`()
                    _tmpIsPublic = _tmp_1 != 0
                    val _tmpExternalWorkspaceMember: Boolean
                    val _tmp_2: Int
                    _tmp_2 = _cur.getLong(_cursorExternalWorkspaceMemberIndex).`toInt`()
                    _tmpExternalWorkspaceMember = _tmp_2 != 0
                    val _tmpReactionType: String?
                    if (_cur.isNull(_cursorReactionTypeIndex)) {
                        _tmpReactionType = null

                    } else {
                        _tmpReactionType = statement.getString(_cursorReactionTypeIndex)
                    }
                    // These are 14 positional arguments. The sender strings come first and the
                    // target pair after the timestamps, in the Like parameter order.
                    _item_2 = Like(_tmpSenderId, _tmpSenderSlug, _tmpSenderDisplayName, _tmpSenderType, _tmpImageUrl, _tmpSenderInitials, _tmpSenderColor, _tmpCreated, _tmpModified, _tmpTargetId, _tmpTargetType, _tmpIsPublic, _tmpExternalWorkspaceMember, _tmpReactionType)
                    _result.add(_item_2)
                }
                return _result
            }

            // messages joined with their contact and attachment
            4 -> return readMessageRows(statement)

            // contacts
            5 -> {
                // Kind 5 reads a contact table with unprefixed column names directly into Contact
                // and never touches the holder. Unlike the prefixed contact in readMessageRows, a
                // missing column throws at lookup instead of defaulting, and no row is treated as
                // absent.
                val _cur: Cursor = statement.cursor
                val _cursoridIndex: Int = getColumnIndexOrThrow(statement, "id")
                val _cursorupdatedIdIndex: Int = getColumnIndexOrThrow(statement, "updatedId")
                val _cursorfirstNameIndex: Int = getColumnIndexOrThrow(statement, "firstName")
                val _cursorlastNameIndex: Int = getColumnIndexOrThrow(statement, "lastName")
                val _cursordisplayNameIndex: Int = getColumnIndexOrThrow(statement, "displayName")
                val _cursoractiveIndex: Int = getColumnIndexOrThrow(statement, "active")
                val _cursorfollowIndex: Int = getColumnIndexOrThrow(statement, "follow")
                val _cursoremailIndex: Int = getColumnIndexOrThrow(statement, "email")
                val _cursorstatusIndex: Int = getColumnIndexOrThrow(statement, "status")
                val _cursorcompanyIndex: Int = getColumnIndexOrThrow(statement, "company")
                val _cursorjobTitleIndex: Int = getColumnIndexOrThrow(statement, "jobTitle")
                val _cursordepartmentIndex: Int = getColumnIndexOrThrow(statement, "department")
                val _cursormobileIndex: Int = getColumnIndexOrThrow(statement, "mobile")
                val _cursorphoneIndex: Int = getColumnIndexOrThrow(statement, "phone")
                val _cursorlocationIndex: Int = getColumnIndexOrThrow(statement, "location")
                val _cursorwebsiteIndex: Int = getColumnIndexOrThrow(statement, "website")
                val _cursorlanguagesIndex: Int = getColumnIndexOrThrow(statement, "languages")
                val _cursorhomeTownIndex: Int = getColumnIndexOrThrow(statement, "homeTown")
                val _cursorskypeIndex: Int = getColumnIndexOrThrow(statement, "skype")
                val _cursorxingIndex: Int = getColumnIndexOrThrow(statement, "xing")
                val _cursorlinkedinIndex: Int = getColumnIndexOrThrow(statement, "linkedin")
                val _cursortwitterIndex: Int = getColumnIndexOrThrow(statement, "twitter")
                val _cursorfacebookIndex: Int = getColumnIndexOrThrow(statement, "facebook")
                val _cursorofficeIndex: Int = getColumnIndexOrThrow(statement, "office")
                val _cursoreducationIndex: Int = getColumnIndexOrThrow(statement, "education")
                val _cursorinterestsIndex: Int = getColumnIndexOrThrow(statement, "interests")
                val _cursorprojectsIndex: Int = getColumnIndexOrThrow(statement, "projects")
                val _cursorexpertiseIndex: Int = getColumnIndexOrThrow(statement, "expertise")
                val _cursoraboutIndex: Int = getColumnIndexOrThrow(statement, "about")
                val _cursordisplayNameInitialsIndex: Int = getColumnIndexOrThrow(statement, "displayNameInitials")
                val _cursorcolorIndex: Int = getColumnIndexOrThrow(statement, "color")
                val _cursoravatarIndex: Int = getColumnIndexOrThrow(statement, "avatar")
                val _cursorbirthdayIndex: Int = getColumnIndexOrThrow(statement, "birthday")
                val _cursorexternalWorkspaceMemberIndex: Int = getColumnIndexOrThrow(statement, "externalWorkspaceMember")
                val _cursorslugIndex: Int = getColumnIndexOrThrow(statement, "slug")
                val _cursorinteractionsIndex: Int = getColumnIndexOrThrow(statement, "interactions")
                val _cursorcustomPropertiesIndex: Int = getColumnIndexOrThrow(statement, "customProperties")
                val _cursorcoverIndex: Int = getColumnIndexOrThrow(statement, "cover")
                val _cursorroomIndex: Int = getColumnIndexOrThrow(statement, "room")
                val _cursorhaiiloPronounsIndex: Int = getColumnIndexOrThrow(statement, "haiiloPronouns")
                val _cursorhasMessagingPermissionIndex: Int = getColumnIndexOrThrow(statement, "hasMessagingPermission")
                val _result: ArrayList<Any?> = ArrayList<Any?>()
                while (_cur.moveToNext()) {
                    val _item_4: Contact
                    // id, updatedId, displayName, displayNameInitials, interactions and the four
                    // flags are read without a NULL test. The remaining columns map NULL to null.
                    val _tmpId: String
                    _tmpId = statement.getString(_cursoridIndex)
                    val _tmpUpdatedId: Long
                    _tmpUpdatedId = _cur.getLong(_cursorupdatedIdIndex)
                    val _tmpFirstName: String?
                    _tmpFirstName = if (_cur.isNull(_cursorfirstNameIndex)) {
                        null

                    } else {
                        statement.getString(_cursorfirstNameIndex)
                    }
                    val _tmpLastName: String?
                    _tmpLastName = if (_cur.isNull(_cursorlastNameIndex)) {
                        null

                    } else {
                        statement.getString(_cursorlastNameIndex)
                    }
                    val _tmpDisplayName: String
                    _tmpDisplayName = statement.getString(_cursordisplayNameIndex)
                    // active and follow are non-null: 0 gives false and any other integer gives
                    // true.
                    val _tmpActive: Boolean
                    val _tmp: Int
                    _tmp = _cur.getLong(_cursoractiveIndex).`toInt`()
                    _tmpActive = _tmp != 0
                    val _tmpFollow: Boolean
                    val _tmp_1: Int
                    _tmp_1 = _cur.getLong(_cursorfollowIndex).`toInt`()
                    _tmpFollow = _tmp_1 != 0
                    val _tmpEmail: String?
                    _tmpEmail = if (_cur.isNull(_cursoremailIndex)) {
                        null

                    } else {
                        statement.getString(_cursoremailIndex)
                    }
                    val _tmpStatus: String?
                    _tmpStatus = if (_cur.isNull(_cursorstatusIndex)) {
                        null

                    } else {
                        statement.getString(_cursorstatusIndex)
                    }
                    val _tmpCompany: String?
                    _tmpCompany = if (_cur.isNull(_cursorcompanyIndex)) {
                        null

                    } else {
                        statement.getString(_cursorcompanyIndex)
                    }
                    val _tmpJobTitle: String?
                    _tmpJobTitle = if (_cur.isNull(_cursorjobTitleIndex)) {
                        null

                    } else {
                        statement.getString(_cursorjobTitleIndex)
                    }
                    val _tmpDepartment: String?
                    _tmpDepartment = if (_cur.isNull(_cursordepartmentIndex)) {
                        null

                    } else {
                        statement.getString(_cursordepartmentIndex)
                    }
                    val _tmpMobile: String?
                    _tmpMobile = if (_cur.isNull(_cursormobileIndex)) {
                        null

                    } else {
                        statement.getString(_cursormobileIndex)
                    }
                    val _tmpPhone: String?
                    _tmpPhone = if (_cur.isNull(_cursorphoneIndex)) {
                        null

                    } else {
                        statement.getString(_cursorphoneIndex)
                    }
                    val _tmpLocation: String?
                    _tmpLocation = if (_cur.isNull(_cursorlocationIndex)) {
                        null

                    } else {
                        statement.getString(_cursorlocationIndex)
                    }
                    val _tmpWebsite: String?
                    _tmpWebsite = if (_cur.isNull(_cursorwebsiteIndex)) {
                        null

                    } else {
                        statement.getString(_cursorwebsiteIndex)
                    }
                    val _tmpLanguages: String?
                    _tmpLanguages = if (_cur.isNull(_cursorlanguagesIndex)) {
                        null

                    } else {
                        statement.getString(_cursorlanguagesIndex)
                    }
                    val _tmpHomeTown: String?
                    _tmpHomeTown = if (_cur.isNull(_cursorhomeTownIndex)) {
                        null

                    } else {
                        statement.getString(_cursorhomeTownIndex)
                    }
                    val _tmpSkype: String?
                    _tmpSkype = if (_cur.isNull(_cursorskypeIndex)) {
                        null

                    } else {
                        statement.getString(_cursorskypeIndex)
                    }
                    val _tmpXing: String?
                    _tmpXing = if (_cur.isNull(_cursorxingIndex)) {
                        null

                    } else {
                        statement.getString(_cursorxingIndex)
                    }
                    val _tmpLinkedin: String?
                    _tmpLinkedin = if (_cur.isNull(_cursorlinkedinIndex)) {
                        null

                    } else {
                        statement.getString(_cursorlinkedinIndex)
                    }
                    val _tmpTwitter: String?
                    _tmpTwitter = if (_cur.isNull(_cursortwitterIndex)) {
                        null

                    } else {
                        statement.getString(_cursortwitterIndex)
                    }
                    val _tmpFacebook: String?
                    _tmpFacebook = if (_cur.isNull(_cursorfacebookIndex)) {
                        null

                    } else {
                        statement.getString(_cursorfacebookIndex)
                    }
                    val _tmpOffice: String?
                    _tmpOffice = if (_cur.isNull(_cursorofficeIndex)) {
                        null

                    } else {
                        statement.getString(_cursorofficeIndex)
                    }
                    val _tmpEducation: String?
                    _tmpEducation = if (_cur.isNull(_cursoreducationIndex)) {
                        null

                    } else {
                        statement.getString(_cursoreducationIndex)
                    }
                    val _tmpInterests: String?
                    _tmpInterests = if (_cur.isNull(_cursorinterestsIndex)) {
                        null

                    } else {
                        statement.getString(_cursorinterestsIndex)
                    }
                    val _tmpProjects: String?
                    _tmpProjects = if (_cur.isNull(_cursorprojectsIndex)) {
                        null

                    } else {
                        statement.getString(_cursorprojectsIndex)
                    }
                    val _tmpExpertise: String?
                    _tmpExpertise = if (_cur.isNull(_cursorexpertiseIndex)) {
                        null

                    } else {
                        statement.getString(_cursorexpertiseIndex)
                    }
                    val _tmpAbout: String?
                    _tmpAbout = if (_cur.isNull(_cursoraboutIndex)) {
                        null

                    } else {
                        statement.getString(_cursoraboutIndex)
                    }
                    // displayNameInitials is a required string, read with no NULL test, just like
                    // displayName.
                    val _tmpDisplayNameInitials: String
                    _tmpDisplayNameInitials = statement.getString(_cursordisplayNameInitialsIndex)
                    val _tmpColor: String?
                    _tmpColor = if (_cur.isNull(_cursorcolorIndex)) {
                        null

                    } else {
                        statement.getString(_cursorcolorIndex)
                    }
                    val _tmpAvatar: String?
                    _tmpAvatar = if (_cur.isNull(_cursoravatarIndex)) {
                        null

                    } else {
                        statement.getString(_cursoravatarIndex)
                    }
                    val _tmpBirthday: String?
                    _tmpBirthday = if (_cur.isNull(_cursorbirthdayIndex)) {
                        null

                    } else {
                        statement.getString(_cursorbirthdayIndex)
                    }
                    // externalWorkspaceMember is non-null: 0 gives false and any other integer
                    // gives true.
                    val _tmpExternalWorkspaceMember: Boolean
                    val _tmp_2: Int
                    _tmp_2 = _cur.getLong(_cursorexternalWorkspaceMemberIndex).`toInt`()
                    _tmpExternalWorkspaceMember = _tmp_2 != 0
                    val _tmpSlug: String?
                    _tmpSlug = if (_cur.isNull(_cursorslugIndex)) {
                        null

                    } else {
                        statement.getString(_cursorslugIndex)
                    }
                    // interactions is read as a plain Long for every contact.
                    val _tmpInteractions: Long
                    _tmpInteractions = _cur.getLong(_cursorinteractionsIndex)
                    // DimensionUtils.toCustomProperties is called for every row here, NULL
                    // included, because the column always exists. In readMessageRows, by contrast,
                    // the call is skipped when the column is absent.
                    val _tmpCustomProperties: Map<String, String>?
                    val _tmp_4: String?
                    _tmp_4 = if (_cur.isNull(_cursorcustomPropertiesIndex)) {
                        null

                    } else {
                        statement.getString(_cursorcustomPropertiesIndex)
                    }
                    _tmpCustomProperties = DimensionUtils.toCustomProperties(_tmp_4)
                    val _tmpCover: String?
                    _tmpCover = if (_cur.isNull(_cursorcoverIndex)) {
                        null

                    } else {
                        statement.getString(_cursorcoverIndex)
                    }
                    val _tmpRoom: String?
                    _tmpRoom = if (_cur.isNull(_cursorroomIndex)) {
                        null

                    } else {
                        statement.getString(_cursorroomIndex)
                    }
                    val _tmpHaiiloPronouns: String?
                    _tmpHaiiloPronouns = if (_cur.isNull(_cursorhaiiloPronounsIndex)) {
                        null

                    } else {
                        statement.getString(_cursorhaiiloPronounsIndex)
                    }
                    // hasMessagingPermission is non-null: 0 gives false and any other integer
                    // gives true.
                    val _tmpHasMessagingPermission: Boolean
                    val _tmp_5: Int
                    _tmp_5 = _cur.getLong(_cursorhasMessagingPermissionIndex).`toInt`()
                    _tmpHasMessagingPermission = _tmp_5 != 0
                    // These are the same 41 positional arguments, in the same order as the contact
                    // built in readMessageRows, so a change to Contact's parameters must be
                    // applied in both places.
                    _item_4 = Contact(_tmpId, _tmpUpdatedId, _tmpFirstName, _tmpLastName,
                            _tmpDisplayName, _tmpActive, _tmpFollow, _tmpEmail, _tmpStatus,
                            _tmpCompany, _tmpJobTitle, _tmpDepartment, _tmpMobile, _tmpPhone,
                            _tmpLocation, _tmpWebsite, _tmpLanguages, _tmpHomeTown, _tmpSkype,
                            _tmpXing, _tmpLinkedin, _tmpTwitter, _tmpFacebook, _tmpOffice,
                            _tmpEducation, _tmpInterests, _tmpProjects, _tmpExpertise, _tmpAbout,
                            _tmpDisplayNameInitials, _tmpColor, _tmpAvatar, _tmpBirthday,
                            _tmpExternalWorkspaceMember, _tmpSlug, _tmpInteractions,
                            _tmpCustomProperties, _tmpCover, _tmpRoom, _tmpHaiiloPronouns,
                            _tmpHasMessagingPermission)
                    _result.add(_item_4)
                }
                return _result
            }

            // notifications
            6 -> {
                val _cur: Cursor = statement.cursor
                // The JSON columns below are decoded with NotificationDao's json instance, so kind
                // 6 needs that holder.
                val converters = (holder as NotificationDao).converters
                // Kind 6 requires 12 columns. id, messageKey, clicked, seen, created and typeName
                // are read without a NULL test; the rest map NULL to null.
                val _cursoridIndex: Int = getColumnIndexOrThrow(statement, "id")
                val _cursorAuthorIndex: Int = getColumnIndexOrThrow(statement, "author")
                val _cursorMessageKeyIndex: Int = getColumnIndexOrThrow(statement, "messageKey")
                val _cursorMessageArgumentsIndex: Int = getColumnIndexOrThrow(statement, "messageArguments")
                val _cursorCategoryIndex: Int = getColumnIndexOrThrow(statement, "category")
                val _cursorClickedIndex: Int = getColumnIndexOrThrow(statement, "clicked")
                val _cursorSeenIndex: Int = getColumnIndexOrThrow(statement, "seen")
                val _cursorCreatedIndex: Int = getColumnIndexOrThrow(statement, "created")
                val _cursorExcerptIndex: Int = getColumnIndexOrThrow(statement, "excerpt")
                val _cursorTypeNameIndex: Int = getColumnIndexOrThrow(statement, "typeName")
                val _cursorTargetIdIndex: Int = getColumnIndexOrThrow(statement, "targetId")
                val _cursorTargetIndex: Int = getColumnIndexOrThrow(statement, "target")
                val _result: ArrayList<Any?> = ArrayList<Any?>()
                while (_cur.moveToNext()) {
                    val _item_5: Notification2
                    val _tmpId: String
                    _tmpId = statement.getString(_cursoridIndex)
                    // The author is decoded through a nullable serializer, so both a NULL column
                    // and the JSON text null give null. Invalid JSON makes the decoder throw out
                    // of mapRows.
                    val _tmpAuthor: NotificationAuthorResponse?
                    val _tmp: String?
                    _tmp = if (_cur.isNull(_cursorAuthorIndex)) {
                        null

                    } else {
                        statement.getString(_cursorAuthorIndex)
                    }
                    _tmpAuthor = if (_tmp != null) {
                        converters.json.decodeFromString<NotificationAuthorResponse?>(NotificationAuthorResponse.serializer().nullable, _tmp)

                    } else {
                        null
                    }
                    // messageKey is a required string.
                    val _tmpMessageKey: String
                    _tmpMessageKey = statement.getString(_cursorMessageKeyIndex)
                    // The message arguments follow the same nullable JSON rule as the author.
                    val _tmpMessageArguments: NotificationMessageArgumentsResponse?
                    val _tmp_1: String?
                    _tmp_1 = if (_cur.isNull(_cursorMessageArgumentsIndex)) {
                        null

                    } else {
                        statement.getString(_cursorMessageArgumentsIndex)
                    }
                    _tmpMessageArguments = if (_tmp_1 != null) {
                        converters.json.decodeFromString<NotificationMessageArgumentsResponse?>(NotificationMessageArgumentsResponse.serializer().nullable, _tmp_1)

                    } else {
                        null
                    }
                    val _tmpCategory: String?
                    _tmpCategory = if (_cur.isNull(_cursorCategoryIndex)) {
                        null

                    } else {
                        statement.getString(_cursorCategoryIndex)
                    }
                    // clicked and seen are non-null flags: a stored 0 gives false and any other
                    // integer gives true.
                    val _tmpClicked: Boolean
                    val _tmp_2: Int
                    _tmp_2 = _cur.getLong(_cursorClickedIndex).`toInt`()
                    _tmpClicked = _tmp_2 != 0
                    val _tmpSeen: Boolean
                    val _tmp_3: Int
                    _tmp_3 = _cur.getLong(_cursorSeenIndex).`toInt`()
                    _tmpSeen = _tmp_3 != 0
                    val _tmpCreated: Long
                    _tmpCreated = _cur.getLong(_cursorCreatedIndex)
                    val _tmpExcerpt: String?
                    _tmpExcerpt = if (_cur.isNull(_cursorExcerptIndex)) {
                        null

                    } else {
                        statement.getString(_cursorExcerptIndex)
                    }
                    // typeName is a required string, while targetId and target may both be null.
                    val _tmpTypeName: String
                    _tmpTypeName = statement.getString(_cursorTypeNameIndex)
                    val _tmpTargetId: String?
                    _tmpTargetId = if (_cur.isNull(_cursorTargetIdIndex)) {
                        null

                    } else {
                        statement.getString(_cursorTargetIdIndex)
                    }
                    // The target JSON is decoded with the same json instance and nullable rule as
                    // the author.
                    val _tmpTarget: NotificationTargetResponse?
                    val _tmp_4: String?
                    _tmp_4 = if (_cur.isNull(_cursorTargetIndex)) {
                        null

                    } else {
                        statement.getString(_cursorTargetIndex)
                    }
                    _tmpTarget = if (_tmp_4 != null) {
                        converters.json.decodeFromString<NotificationTargetResponse?>(NotificationTargetResponse.serializer().nullable, _tmp_4)

                    } else {
                        null
                    }
                    // These are 12 positional arguments in the Notification2 parameter order.
                    _item_5 = Notification2(_tmpId, _tmpAuthor, _tmpMessageKey, _tmpMessageArguments, _tmpCategory, _tmpClicked, _tmpSeen, _tmpCreated, _tmpExcerpt, _tmpTypeName, _tmpTargetId, _tmpTarget)
                    _result.add(_item_5)
                }
                return _result
            }

            // pages
            else -> {
                // This branch is reached for every kind not listed above, so an unexpected kind
                // such as 7 or -1 tries to read page columns and fails at the first one missing.
                // It casts the holder to RowAdapterOwner before the lookup.
                val cur = statement.cursor
                val converters = (holder as RowAdapterOwner).converters
                // A page needs 27 columns. id, typeName, displayNameInitials, color, visibility,
                // pageIsPublic, subscribed and autoSubscribe are read without a NULL test; the
                // other columns map NULL to null.
                val _cursoridIndex = getColumnIndexOrThrow(statement, "id")
                val _cursorslugIndex = getColumnIndexOrThrow(statement, "slug")
                val _cursortypeNameIndex = getColumnIndexOrThrow(statement, "typeName")
                val _cursorcreatedIndex = getColumnIndexOrThrow(statement, "created")
                val _cursordisplayNameInitialsIndex = getColumnIndexOrThrow(statement, "displayNameInitials")
                val _cursordisplayNameIndex = getColumnIndexOrThrow(statement, "displayName")
                val _cursorcolorIndex = getColumnIndexOrThrow(statement, "color")
                val _cursormodifiedIndex = getColumnIndexOrThrow(statement, "modified")
                val _cursorpublishDateIndex = getColumnIndexOrThrow(statement, "publishDate")
                val _cursornameIndex = getColumnIndexOrThrow(statement, "name")
                val _cursordescriptionIndex = getColumnIndexOrThrow(statement, "description")
                val _cursorusedLanguageIndex = getColumnIndexOrThrow(statement, "usedLanguage")
                val _cursordefaultLanguageIndex = getColumnIndexOrThrow(statement, "defaultLanguage")
                val _cursorpublishedIndex = getColumnIndexOrThrow(statement, "published")
                val _cursorcategoriesIndex = getColumnIndexOrThrow(statement, "categories")
                val _cursorimageUrlsIndex = getColumnIndexOrThrow(statement, "imageUrls")
                val _cursorvisibilityIndex = getColumnIndexOrThrow(statement, "visibility")
                val _cursorautoSubscribeTypeIndex = getColumnIndexOrThrow(statement, "autoSubscribeType")
                val _cursoruserSubscriptionsCountIndex = getColumnIndexOrThrow(statement, "userSubscriptionsCount")
                val _cursorpageIsPublicIndex = getColumnIndexOrThrow(statement, "pageIsPublic")
                val _cursorappNavigationIndex = getColumnIndexOrThrow(statement, "appNavigation")
                val _cursortopAppsIndex = getColumnIndexOrThrow(statement, "topApps")
                val _cursorsubscribedIndex = getColumnIndexOrThrow(statement, "subscribed")
                val _cursorautoSubscribeIndex = getColumnIndexOrThrow(statement, "autoSubscribe")
                val _cursoradminIdsIndex = getColumnIndexOrThrow(statement, "adminIds")
                val _cursorpermissionsIndex = getColumnIndexOrThrow(statement, "permissions")
                val _cursorlocalTypeIndex = getColumnIndexOrThrow(statement, "localType")
                val _result = ArrayList<Any?>()
                while (cur.moveToNext()) {

                    val `_tmpid`: String
                    `_tmpid` = statement.getString(_cursoridIndex)
                    val _tmpslug: String?
                    if (cur.isNull(_cursorslugIndex)) {
                        _tmpslug = null

                    } else {
                        _tmpslug = statement.getString(_cursorslugIndex)
                    }
                    // typeName is a required string, stored in the Page under the name _tmpType.
                    val _tmpType: String
                    _tmpType = statement.getString(_cursortypeNameIndex)
                    // created, modified and publishDate are nullable Longs here: NULL gives null,
                    // not 0.
                    val _tmpcreated: Long?
                    if (cur.isNull(_cursorcreatedIndex)) {
                        _tmpcreated = null

                    } else {
                        _tmpcreated = cur.getLong(_cursorcreatedIndex)
                    }
                    val _tmpdisplayNameInitials: String
                    _tmpdisplayNameInitials = statement.getString(_cursordisplayNameInitialsIndex)
                    val _tmpdisplayName: String?
                    if (cur.isNull(_cursordisplayNameIndex)) {
                        _tmpdisplayName = null

                    } else {
                        _tmpdisplayName = statement.getString(_cursordisplayNameIndex)
                    }
                    // color is a required string for pages, whereas contacts allow it to be null.
                    val _tmpcolor: String
                    _tmpcolor = statement.getString(_cursorcolorIndex)
                    val _tmpmodified: Long?
                    if (cur.isNull(_cursormodifiedIndex)) {
                        _tmpmodified = null

                    } else {
                        _tmpmodified = cur.getLong(_cursormodifiedIndex)
                    }
                    val _tmppublishDate: Long?
                    if (cur.isNull(_cursorpublishDateIndex)) {
                        _tmppublishDate = null

                    } else {
                        _tmppublishDate = cur.getLong(_cursorpublishDateIndex)
                    }
                    val _tmpname: String?
                    if (cur.isNull(_cursornameIndex)) {
                        _tmpname = null

                    } else {
                        _tmpname = statement.getString(_cursornameIndex)
                    }
                    val _tmpdescription: String?
                    if (cur.isNull(_cursordescriptionIndex)) {
                        _tmpdescription = null

                    } else {
                        _tmpdescription = statement.getString(_cursordescriptionIndex)
                    }
                    val _tmpusedLanguage: String?
                    if (cur.isNull(_cursorusedLanguageIndex)) {
                        _tmpusedLanguage = null

                    } else {
                        _tmpusedLanguage = statement.getString(_cursorusedLanguageIndex)
                    }
                    val _tmpdefaultLanguage: String?
                    if (cur.isNull(_cursordefaultLanguageIndex)) {
                        _tmpdefaultLanguage = null

                    } else {
                        _tmpdefaultLanguage = statement.getString(_cursordefaultLanguageIndex)
                    }
                    // published is three-valued: NULL gives null, 0 gives false, and any other
                    // integer gives true.
                    val _tmppublished: Boolean?
                    val _tmp: Int?
                    if (cur.isNull(_cursorpublishedIndex)) {
                        _tmp = null

                    } else {
                        _tmp = cur.getLong(_cursorpublishedIndex).let { it.toInt() }
                    }
                    _tmppublished = when (_tmp) {
                        null -> null
                        else -> _tmp != 0
                    }

                    val _tmps: String?
                    if (cur.isNull(_cursorcategoriesIndex)) {
                        _tmps = null

                    } else {
                        _tmps = statement.getString(_cursorcategoriesIndex)
                    }
                    // The categories text, possibly null, is decoded by the holder's
                    // decodeCategories.
                    val _tmpcategories = converters.decodeCategories(_tmps)
                    val _tmpimageUrls: ImageUrls?
                    val _tmp_2: String?
                    _tmp_2 = if (cur.isNull(_cursorimageUrlsIndex)) {
                        null

                    } else {
                        statement.getString(_cursorimageUrlsIndex)
                    }
                    // The image URLs text goes to decodeImageUrls, the same converter name the
                    // likes branch calls on LikesDao.
                    _tmpimageUrls = converters.decodeImageUrls(_tmp_2)
                    // visibility is a required string.
                    val _tmpvisibility: String
                    _tmpvisibility = statement.getString(_cursorvisibilityIndex)
                    val _tmpautoSubscribeType: String?
                    if (cur.isNull(_cursorautoSubscribeTypeIndex)) {
                        _tmpautoSubscribeType = null

                    } else {
                        _tmpautoSubscribeType = statement.getString(_cursorautoSubscribeTypeIndex)
                    }
                    // userSubscriptionsCount stays null for NULL, so a missing count differs from
                    // a count of 0.
                    val _tmpuserSubscriptionsCount: Long?
                    if (cur.isNull(_cursoruserSubscriptionsCountIndex)) {
                        _tmpuserSubscriptionsCount = null

                    } else {
                        _tmpuserSubscriptionsCount = cur.getLong(_cursoruserSubscriptionsCountIndex)
                    }
                    // pageIsPublic is non-null: 0 gives false and any other integer gives true.
                    val _tmppageIsPublic: Boolean
                    val _tmp_3: Int
                    _tmp_3 = cur.getLong(_cursorpageIsPublicIndex).`toInt`()
                    _tmppageIsPublic = _tmp_3 != 0
                    val _tmp_4: String?
                    if (cur.isNull(_cursorappNavigationIndex)) {
                        _tmp_4 = null

                    } else {
                        _tmp_4 = statement.getString(_cursorappNavigationIndex)
                    }
                    // The app navigation and top apps texts are decoded by their own holder
                    // converters, each receiving null for a NULL column.
                    val _tmpappNavigation = converters.decodeAppNavigations(_tmp_4)
                    val _tmp_5: String?
                    if (cur.isNull(_cursortopAppsIndex)) {
                        _tmp_5 = null

                    } else {
                        _tmp_5 = statement.getString(_cursortopAppsIndex)
                    }
                    val _tmptopApps = converters.decodeAppResponses(_tmp_5)
                    // subscribed and autoSubscribe are non-null flags: a stored 1 gives true and 0
                    // gives false.
                    val _tmpsubscribed: Boolean
                    val _tmp_6: Int
                    _tmp_6 = cur.getLong(_cursorsubscribedIndex).`toInt`()
                    _tmpsubscribed = _tmp_6 != 0
                    val _tmpautoSubscribe: Boolean
                    val _tmp_7: Int
                    _tmp_7 = cur.getLong(_cursorautoSubscribeIndex).`toInt`()
                    _tmpautoSubscribe = _tmp_7 != 0
                    val _tmps_1: String?
                    if (cur.isNull(_cursoradminIdsIndex)) {
                        _tmps_1 = null

                    } else {
                        _tmps_1 = statement.getString(_cursoradminIdsIndex)
                    }
                    // The admin ids text is split by JsonConverter.splitCommaList, which also
                    // receives null when the column is NULL.
                    val _tmpadminIds = JsonConverter.splitCommaList(_tmps_1)
                    val _tmppermissions: PermissionsResponse?
                    val _tmp_9: String?
                    _tmp_9 = if (cur.isNull(_cursorpermissionsIndex)) {
                        null

                    } else {
                        statement.getString(_cursorpermissionsIndex)
                    }
                    _tmppermissions = converters.decodePermissions(_tmp_9)
                    val _tmplocalType: PageLocalType
                    val _tmp_10: String?
                    if (cur.isNull(_cursorlocalTypeIndex)) {
                        _tmp_10 = null

                    } else {
                        _tmp_10 = statement.getString(_cursorlocalTypeIndex)
                    }
                    // unknown or missing values fall back to ALL
                    if (_tmp_10 != null) {
                        // The stored name must equal a constant's name exactly. Any name that
                        // valueOf rejects raises an exception, which is caught here and replaced,
                        // so the page's local type is never null and one bad value cannot fail the
                        // whole read.
                        `_tmplocalType` = try {
                            PageLocalType.valueOf(_tmp_10)
                        } catch (e: Exception) {
                            PageLocalType.ALL
                        }

                    } else {
                        `_tmplocalType` = PageLocalType.ALL
                    }
                    // These are 27 positional arguments in the Page parameter order. Several
                    // neighbouring String? and Long? parameters mean a swap would compile and go
                    // unnoticed.
                    val _item = Page(`_tmpid`, `_tmpslug`, _tmpType, `_tmpcreated`, _tmpdisplayNameInitials, `_tmpdisplayName`, `_tmpcolor`, `_tmpmodified`, `_tmppublishDate`, `_tmpname`, `_tmpdescription`, _tmpusedLanguage, _tmpdefaultLanguage, _tmppublished, _tmpcategories, _tmpimageUrls, _tmpvisibility, _tmpautoSubscribeType, `_tmpuserSubscriptionsCount`, `_tmppageIsPublic`, _tmpappNavigation, _tmptopApps, _tmpsubscribed, _tmpautoSubscribe, _tmpadminIds, _tmppermissions, `_tmplocalType`)
                    _result.add(_item)
                }
                // Pages come back in cursor order, one per row; an empty cursor returns an empty
                // list.
                return _result
            }
        }
    }

}
