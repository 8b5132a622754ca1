/*
 * Turns the rows of an executed Room query into model objects, in one of two shapes chosen when
 * the mapper is built. The constructor taking a RoomSQLiteQuery sets mode 0. In that mode
 * readContactsWithChannel reads fixed column positions and pairs each row's Contact with its
 * Channel. The constructor taking a SupportSQLiteQuery sets mode 1. In that mode readChannels
 * looks columns up by name and assembles a ChannelListItemModelRoom from a Channel plus optional
 * message, unread count, contact, last message sender and pin parts. mapRows is the single entry
 * point and dispatches on mode, which never changes after construction; both readers walk the rows
 * forward once and collect one item per row into a new ArrayList.
 */
package app.persistence

import android.database.Cursor
import app.chat.send.CursorStatement
import app.chat.send.RowMapper
import androidx.room.RoomSQLiteQuery
import androidx.sqlite.db.SupportSQLiteQuery
import app.channel.model.ChannelListItemModelRoom
import app.converters.LooseConverters
import app.json.JsonConverter
import app.model2.Channel
import app.model2.ChannelMemberItem
import app.model2.ChannelPinned
import app.model2.Contact
import app.model2.Message2
import app.model2.SyncingState
import app.model2.UnreadMessageCount
import com.quaranix.messenger.android.io.model.NotificationType
import com.quaranix.messenger.android.io.model.NotificationTypes
import com.quaranix.messenger.android.io.persistence.data.ChannelType
import java.util.ArrayList
import java.util.LinkedHashMap
import androidx.room.RoomDatabase
import androidx.room.util.getColumnIndex

/**
 * The element type depends on the mode: mode 0 yields ChannelMemberItem and mode 1 yields
 * ChannelListItemModelRoom. mapRows can therefore only promise ArrayList<out Any>, and a caller
 * has to know which constructor built the mapper before it casts the elements.
 */
class ChannelRowMapper : RowMapper<Any> {

    // 0: contacts joined with their channel, 1: channel list rows
    val mode: Int

    /**
     * Set from the channelDao argument of whichever constructor ran. As a val it keeps the same
     * instance for the mapper's whole lifetime, so one mapper is tied to one DAO.
     */
    val converters: ChannelDao

    /**
     * Builds a mode 0 mapper. The RoomDatabase named ioDispatcher, the RoomSQLiteQuery, the flag
     * false and the args strings go to the RowMapper constructor in that order. A null args array
     * becomes an empty one through orEmpty before the spread, so callers may pass null instead of
     * an empty array.
     */
    constructor(query: RoomSQLiteQuery, channelDao: ChannelDao, ioDispatcher: RoomDatabase, args: Array<String>?) : super(
        ioDispatcher,
        query,
        false,
        *args.orEmpty()
    ) {
        // Mode 0 makes mapRows use readContactsWithChannel, whose fixed positions are valid only
        // when the query selects exactly the channel and contact columns in the order that method
        // reads them.
        mode = 0
        // Both constructors store the DAO in the same way; the only difference between the two
        // kinds of mapper is the query type handed upward and the mode value.
        converters = channelDao
    }

    /**
     * Builds a mode 1 mapper from a SupportSQLiteQuery. Unlike the first constructor it passes no
     * boolean to the RowMapper constructor, only the database, the query and the spread args,
     * again with null args replaced by an empty array.
     */
    constructor(editor: SupportSQLiteQuery, channelDao: ChannelDao, ioDispatcher: RoomDatabase, args: Array<String>?) : super(
        ioDispatcher,
        editor,
        *args.orEmpty()
    ) {
        // Mode 1 makes mapRows use readChannels, which finds every column by name. The query may
        // order its columns freely, but its aliases must match the exact names looked up there.
        mode = 1
        // The DAO is stored after mode, the same as in the first constructor; neither value can be
        // reassigned later.
        converters = channelDao
    }

    /**
     * Called with the statement of the executed query. It returns whatever list the chosen reader
     * builds, and that list is new on every call. Because mode is fixed at construction, repeated
     * calls on one instance always produce lists of the same element type.
     */
    override fun mapRows(statement: CursorStatement): ArrayList<out Any> {
        return when (mode) {
            // Every mode other than 0 goes to readChannels. Only 0 and 1 are ever assigned, so in
            // practice the else branch handles mode 1.
            0 -> readContactsWithChannel(statement)
            else -> readChannels(statement)
        }
    }

    /**
     * Reads each row by fixed position. Indexes 0 to 8 build the Channel and 9 to 49 build the
     * Contact, so the SELECT must list exactly these 50 fields in this order. Adding, removing or
     * reordering one column shifts every later index and silently swaps values between fields of
     * the same type. Each row yields one ChannelMemberItem.
     */
    private fun readContactsWithChannel(statement: CursorStatement): ArrayList<ChannelMemberItem> {
        // Null checks, numbers and row movement go through this Cursor, while strings come from
        // statement.getText. The loop moves the row only through cursor.moveToNext, and both kinds
        // of read take the current row from the same statement object.
        val cursor: Cursor = statement.cursor
        // The list starts empty and only grows inside the loop, so a query with no rows returns
        // this empty list rather than null.
        val _result: ArrayList<ChannelMemberItem> = ArrayList<ChannelMemberItem>()
        // moveToNext returns false once it passes the last row, which ends the loop. Each pass
        // builds fresh Channel and Contact objects, and nothing carries over from one row to the
        // next.
        while (cursor.moveToNext()) {
            // Column 0 is read with no isNull check. The same holds for columns 4, 9, 10, 13, 14,
            // 15, 38, 42, 44 and 49, which all feed non-null constructor parameters, so the query
            // has to supply a value for them on every row.
            val _tmpId: String = statement.getText(0)
            // Nullable text columns use one pattern: SQL NULL gives null, and anything else is
            // read with getText. Columns 2, 5, 6, 11, 12, 16 to 37, 39 to 41, 43 and 45 to 48
            // follow it.
            val _tmp: String? = if (cursor.isNull(1)) null else statement.getText(1)
            // Column 1 holds the name of an enum constant. valueOf needs an exact, case-sensitive
            // match and throws IllegalArgumentException for any other text, even text that differs
            // from a constant name only in letter case. SQL NULL gives a null type without calling
            // valueOf.
            val _tmpType: ChannelType? = if (_tmp != null) ChannelType.valueOf(_tmp) else null
            val _tmpTitle: String? = if (cursor.isNull(2)) null else statement.getText(2)
            // The updated time keeps SQL NULL as a null Long. The updatedId at column 4 is read
            // straight into a non-null Long.
            val _tmpUpdated: Long? = if (cursor.isNull(3)) null else cursor.getLong(3)
            val _tmpUpdatedId: Long = cursor.getLong(4)
            // The channel's last message text is read here as a plain string. It is separate from
            // the Message2 that readChannels builds from its own columns.
            val _tmpLastMessage: String? = if (cursor.isNull(5)) null else statement.getText(5)
            val _tmp_1: String? = if (cursor.isNull(6)) null else statement.getText(6)
            // The admins text goes to LooseConverters.toList even when it is null, so that
            // converter decides how a missing value turns into a list.
            val _tmpAdmins: List<String?>? = LooseConverters.toList(_tmp_1)
            val _tmp_2: Int? = if (cursor.isNull(7)) null else cursor.getLong(7).toInt()
            // Flags are stored as integers. NULL keeps the flag null, 0 becomes false and any
            // other value becomes true, so 1, 2 and -1 all read as true. The Long is narrowed with
            // toInt before the comparison, which keeps only its low 32 bits; a stored 4294967296
            // narrows to 0 and reads as false.
            val _tmpIsDeleted: Boolean? = if (_tmp_2 != null) _tmp_2 != 0 else null
            val _tmp_3: Int? = if (cursor.isNull(8)) null else cursor.getLong(8).toInt()
            // The muted flag follows the same three-way rule from column 8: null, false for 0, and
            // true for anything else.
            val _tmpIsMuted: Boolean? = if (_tmp_3 != null) _tmp_3 != 0 else null
            // Channel takes the nine values in column order. The admins list passes through
            // typed() first, and the two flags stay nullable, so an unknown state stays distinct
            // from false.
            val _tmpChannel = Channel(
                _tmpId,
                _tmpType,
                _tmpTitle,
                _tmpUpdated,
                _tmpUpdatedId,
                _tmpLastMessage,
                _tmpAdmins.typed(),
                _tmpIsDeleted,
                _tmpIsMuted
            )
            // Contact fields start at column 9 because nine channel columns come before them. A
            // new channel column would push every contact index from here on by one.
            val _tmpContactId: String = statement.getText(9)
            // The contact's updatedId at column 10 is a non-null Long read without a NULL branch,
            // matching how the channel's updatedId is read at column 4.
            val _tmpContactUpdatedId: Long = cursor.getLong(10)
            val _tmpFirstName: String? = if (cursor.isNull(11)) null else statement.getText(11)
            val _tmpLastName: String? = if (cursor.isNull(12)) null else statement.getText(12)
            // The display name at column 13 is a required string and is read without a null check,
            // unlike the first and last names at 11 and 12.
            val _tmpDisplayName: String = statement.getText(13)
            // The contact booleans at columns 14, 15, 42 and 49 are non-null. The integer goes
            // through toInt, any nonzero value is true, and there is no null branch, unlike the
            // nullable channel flags above.
            val _tmpIsActive: Boolean = cursor.getLong(14).toInt() != 0
            val _tmpIsFollowing: Boolean = cursor.getLong(15).toInt() != 0
            val _tmpEmail: String? = if (cursor.isNull(16)) null else statement.getText(16)
            val _tmpStatus: String? = if (cursor.isNull(17)) null else statement.getText(17)
            val _tmpCompany: String? = if (cursor.isNull(18)) null else statement.getText(18)
            val _tmpJobTitle: String? = if (cursor.isNull(19)) null else statement.getText(19)
            val _tmpDepartment: String? = if (cursor.isNull(20)) null else statement.getText(20)
            val _tmpMobile: String? = if (cursor.isNull(21)) null else statement.getText(21)
            val _tmpPhone: String? = if (cursor.isNull(22)) null else statement.getText(22)
            val _tmpLocation: String? = if (cursor.isNull(23)) null else statement.getText(23)
            val _tmpWebsite: String? = if (cursor.isNull(24)) null else statement.getText(24)
            val _tmpLanguages: String? = if (cursor.isNull(25)) null else statement.getText(25)
            val _tmpHomeTown: String? = if (cursor.isNull(26)) null else statement.getText(26)
            val _tmpSkype: String? = if (cursor.isNull(27)) null else statement.getText(27)
            val _tmpXing: String? = if (cursor.isNull(28)) null else statement.getText(28)
            val _tmpLinkedin: String? = if (cursor.isNull(29)) null else statement.getText(29)
            val _tmpTwitter: String? = if (cursor.isNull(30)) null else statement.getText(30)
            val _tmpFacebook: String? = if (cursor.isNull(31)) null else statement.getText(31)
            val _tmpOffice: String? = if (cursor.isNull(32)) null else statement.getText(32)
            val _tmpEducation: String? = if (cursor.isNull(33)) null else statement.getText(33)
            val _tmpInterests: String? = if (cursor.isNull(34)) null else statement.getText(34)
            val _tmpProjects: String? = if (cursor.isNull(35)) null else statement.getText(35)
            val _tmpExpertise: String? = if (cursor.isNull(36)) null else statement.getText(36)
            val _tmpAbout: String? = if (cursor.isNull(37)) null else statement.getText(37)
            // Column 38 is the contact's second required text field after the display name. It has
            // no null check, so a row must carry a value there.
            val _tmpDisplayNameInitials: String = statement.getText(38)
            val _tmpColor: String? = if (cursor.isNull(39)) null else statement.getText(39)
            val _tmpAvatar: String? = if (cursor.isNull(40)) null else statement.getText(40)
            val _tmpBirthday: String? = if (cursor.isNull(41)) null else statement.getText(41)
            // External workspace membership uses the same non-null rule as the other contact
            // flags: 0 is false and anything else is true.
            val _tmpExternalWorkspaceMember: Boolean = cursor.getLong(42).toInt() != 0
            val _tmpSlug: String? = if (cursor.isNull(43)) null else statement.getText(43)
            // Column 44 goes straight into a non-null Long, so the query must not return NULL
            // there.
            val _tmpInteractions: Long = cursor.getLong(44)
            val _tmp_4: String? = if (cursor.isNull(45)) null else statement.getText(45)
            // The JSON text, or null, goes to JsonConverter.toAny, and the result is typed as
            // Map<String, String>?. The column is therefore converted on every row, including rows
            // where it is NULL.
            val _tmpCustomProperties: Map<String, String>? = JsonConverter.toAny(_tmp_4)
            // By position, columns 46 and 47 fill the profile image and trailer video name. In the
            // named reader the same two fields come from columns aliased contact_cover and
            // contact_room.
            val _tmpProfileImage: String? = if (cursor.isNull(46)) null else statement.getText(46)
            val _tmpTrailerVideoName: String? = if (cursor.isNull(47)) null else statement.getText(47)
            val _tmpHaiiloPronouns: String? = if (cursor.isNull(48)) null else statement.getText(48)
            // Column 49 is the last one this method reads, so a query has to return at least 50
            // columns for the position scheme to hold.
            val _tmpHasMessagingPermission: Boolean = cursor.getLong(49).toInt() != 0
            // The arguments follow columns 9 to 49 one for one, 41 values in total. This is the
            // same count and order that readChannels passes for both of its contacts.
            val _tmpContact = Contact(
                _tmpContactId,
                _tmpContactUpdatedId,
                _tmpFirstName,
                _tmpLastName,
                _tmpDisplayName,
                _tmpIsActive,
                _tmpIsFollowing,
                _tmpEmail,
                _tmpStatus,
                _tmpCompany,
                _tmpJobTitle,
                _tmpDepartment,
                _tmpMobile,
                _tmpPhone,
                _tmpLocation,
                _tmpWebsite,
                _tmpLanguages,
                _tmpHomeTown,
                _tmpSkype,
                _tmpXing,
                _tmpLinkedin,
                _tmpTwitter,
                _tmpFacebook,
                _tmpOffice,
                _tmpEducation,
                _tmpInterests,
                _tmpProjects,
                _tmpExpertise,
                _tmpAbout,
                _tmpDisplayNameInitials,
                _tmpColor,
                _tmpAvatar,
                _tmpBirthday,
                _tmpExternalWorkspaceMember,
                _tmpSlug,
                _tmpInteractions,
                _tmpCustomProperties,
                _tmpProfileImage,
                _tmpTrailerVideoName,
                _tmpHaiiloPronouns,
                _tmpHasMessagingPermission
            )
            // ChannelMemberItem takes the contact first and the channel second. One item is added
            // per row, so duplicate rows in the query give duplicate items.
            _result.add(ChannelMemberItem(_tmpContact, _tmpChannel))
        }
        // The list comes back in the cursor's row order; this method neither sorts nor filters.
        return _result
    }

    /**
     * Reads each row by column name into a ChannelListItemModelRoom. The channel part is always
     * built. The message, unread count, contact, last message sender and pin parts each become
     * null when every one of their columns is absent from the result or NULL in the row; otherwise
     * they are built. Absent columns fall back to null for nullable fields, 0 for numbers and
     * false for flags. A few required columns throw IllegalStateException instead.
     */
    private fun readChannels(statement: CursorStatement): ArrayList<ChannelListItemModelRoom> {
        // All lookups run once before the loop, so the name search happens per query rather than
        // per row. The code treats -1 as a column the query did not select, and every read below
        // checks for -1 before it touches the statement.
        val _cursorIndexOfChannelId: Int = getColumnIndex(statement, "channel_id")
        val _cursorIndexOfType: Int = getColumnIndex(statement, "channel_type")
        val _cursorIndexOfTitle: Int = getColumnIndex(statement, "channel_name")
        val _cursorIndexOfUpdated: Int = getColumnIndex(statement, "channel_updated")
        val _cursorIndexOfUpdatedId: Int = getColumnIndex(statement, "channel_updatedId")
        val _cursorIndexOfLastMessage: Int = getColumnIndex(statement, "channel_message")
        val _cursorIndexOfAdmins: Int = getColumnIndex(statement, "channel_admins")
        val _cursorIndexOfDeleted: Int = getColumnIndex(statement, "channel_deleted")
        val _cursorIndexOfIsMuted: Int = getColumnIndex(statement, "channel_muted")
        // The message_ columns describe the row's last message. They are grouped so that the
        // all-absent-or-NULL test further down can decide whether a Message2 exists for the row.
        val _cursorIndexOfId: Int = getColumnIndex(statement, "message_id")
        val _cursorIndexOfServerId: Int = getColumnIndex(statement, "message_serverId")
        val _cursorIndexOfChannelId_1: Int = getColumnIndex(statement, "message_channelId")
        val _cursorIndexOfMessage: Int = getColumnIndex(statement, "message_message")
        val _cursorIndexOfNotificationType: Int = getColumnIndex(statement, "message_notificationType")
        val _cursorIndexOfNotificationArg1: Int = getColumnIndex(statement, "message_notificationArg1")
        val _cursorIndexOfNotificationArg2: Int = getColumnIndex(statement, "message_notificationArg2")
        val _cursorIndexOfCreated: Int = getColumnIndex(statement, "message_created")
        val _cursorIndexOfContactId: Int = getColumnIndex(statement, "message_contact")
        val _cursorIndexOfUpdatedId_1: Int = getColumnIndex(statement, "message_updatedId")
        val _cursorIndexOfSyncingState: Int = getColumnIndex(statement, "message_syncingState")
        val _cursorIndexOfHasAttachments: Int = getColumnIndex(statement, "message_hasAttachments")
        val _cursorIndexOfDeleted_1: Int = getColumnIndex(statement, "message_deleted")
        // These three columns feed the UnreadMessageCount stored as meUnreadMessageCount. They are
        // tested as one group for presence.
        val _cursorIndexOfChannelId_2: Int = getColumnIndex(statement, "unread_message_count_channelId")
        val _cursorIndexOfContactId_1: Int = getColumnIndex(statement, "unread_message_count_contactId")
        val _cursorIndexOfCount: Int = getColumnIndex(statement, "unread_message_count_count")
        // Two full sets of 41 contact columns follow: contact_ for the contact attached to the
        // channel, and message_contact_ for the sender of the last message. The distinct prefixes
        // are what let both contacts live in one flat row.
        val _cursorIndexOfId_1: Int = getColumnIndex(statement, "contact_id")
        val _cursorIndexOfUpdatedId_2: Int = getColumnIndex(statement, "contact_updatedId")
        val _cursorIndexOfFirstName: Int = getColumnIndex(statement, "contact_firstName")
        val _cursorIndexOfLastName: Int = getColumnIndex(statement, "contact_lastName")
        val _cursorIndexOfDisplayName: Int = getColumnIndex(statement, "contact_displayName")
        val _cursorIndexOfIsActive: Int = getColumnIndex(statement, "contact_active")
        val _cursorIndexOfIsFollowing: Int = getColumnIndex(statement, "contact_follow")
        val _cursorIndexOfEmail: Int = getColumnIndex(statement, "contact_email")
        val _cursorIndexOfStatus: Int = getColumnIndex(statement, "contact_status")
        val _cursorIndexOfCompany: Int = getColumnIndex(statement, "contact_company")
        val _cursorIndexOfJobTitle: Int = getColumnIndex(statement, "contact_jobTitle")
        val _cursorIndexOfDepartment: Int = getColumnIndex(statement, "contact_department")
        val _cursorIndexOfMobile: Int = getColumnIndex(statement, "contact_mobile")
        val _cursorIndexOfPhone: Int = getColumnIndex(statement, "contact_phone")
        val _cursorIndexOfLocation: Int = getColumnIndex(statement, "contact_location")
        val _cursorIndexOfWebsite: Int = getColumnIndex(statement, "contact_website")
        val _cursorIndexOfLanguages: Int = getColumnIndex(statement, "contact_languages")
        val _cursorIndexOfHomeTown: Int = getColumnIndex(statement, "contact_homeTown")
        val _cursorIndexOfSkype: Int = getColumnIndex(statement, "contact_skype")
        val _cursorIndexOfXing: Int = getColumnIndex(statement, "contact_xing")
        val _cursorIndexOfLinkedin: Int = getColumnIndex(statement, "contact_linkedin")
        val _cursorIndexOfTwitter: Int = getColumnIndex(statement, "contact_twitter")
        val _cursorIndexOfFacebook: Int = getColumnIndex(statement, "contact_facebook")
        val _cursorIndexOfOffice: Int = getColumnIndex(statement, "contact_office")
        val _cursorIndexOfEducation: Int = getColumnIndex(statement, "contact_education")
        val _cursorIndexOfInterests: Int = getColumnIndex(statement, "contact_interests")
        val _cursorIndexOfProjects: Int = getColumnIndex(statement, "contact_projects")
        val _cursorIndexOfExpertise: Int = getColumnIndex(statement, "contact_expertise")
        val _cursorIndexOfAbout: Int = getColumnIndex(statement, "contact_about")
        val _cursorIndexOfDisplayNameInitials: Int = getColumnIndex(statement, "contact_displayNameInitials")
        val _cursorIndexOfColor: Int = getColumnIndex(statement, "contact_color")
        val _cursorIndexOfAvatar: Int = getColumnIndex(statement, "contact_avatar")
        val _cursorIndexOfBirthday: Int = getColumnIndex(statement, "contact_birthday")
        val _cursorIndexOfExternalWorkspaceMember: Int = getColumnIndex(statement, "contact_externalWorkspaceMember")
        val _cursorIndexOfSlug: Int = getColumnIndex(statement, "contact_slug")
        val _cursorIndexOfInteractions: Int = getColumnIndex(statement, "contact_interactions")
        val _cursorIndexOfCustomProperties: Int = getColumnIndex(statement, "contact_customProperties")
        // The alias contact_cover feeds the profile image field, and on the next line contact_room
        // feeds the trailer video name field. These aliases differ from the field names, so a
        // query must use them exactly.
        val _cursorIndexOfProfileImage: Int = getColumnIndex(statement, "contact_cover")
        val _cursorIndexOfTrailerVideoName: Int = getColumnIndex(statement, "contact_room")
        val _cursorIndexOfHaiiloPronouns: Int = getColumnIndex(statement, "contact_haiiloPronouns")
        val _cursorIndexOfHasMessagingPermission: Int = getColumnIndex(statement, "contact_hasMessagingPermission")
        // The sender set repeats the contact aliases with the message_contact_ prefix, including
        // the cover and room aliases for the same two fields.
        val _cursorIndexOfId_2: Int = getColumnIndex(statement, "message_contact_id")
        val _cursorIndexOfUpdatedId_3: Int = getColumnIndex(statement, "message_contact_updatedId")
        val _cursorIndexOfFirstName_1: Int = getColumnIndex(statement, "message_contact_firstName")
        val _cursorIndexOfLastName_1: Int = getColumnIndex(statement, "message_contact_lastName")
        val _cursorIndexOfDisplayName_1: Int = getColumnIndex(statement, "message_contact_displayName")
        val _cursorIndexOfIsActive_1: Int = getColumnIndex(statement, "message_contact_active")
        val _cursorIndexOfIsFollowing_1: Int = getColumnIndex(statement, "message_contact_follow")
        val _cursorIndexOfEmail_1: Int = getColumnIndex(statement, "message_contact_email")
        val _cursorIndexOfStatus_1: Int = getColumnIndex(statement, "message_contact_status")
        val _cursorIndexOfCompany_1: Int = getColumnIndex(statement, "message_contact_company")
        val _cursorIndexOfJobTitle_1: Int = getColumnIndex(statement, "message_contact_jobTitle")
        val _cursorIndexOfDepartment_1: Int = getColumnIndex(statement, "message_contact_department")
        val _cursorIndexOfMobile_1: Int = getColumnIndex(statement, "message_contact_mobile")
        val _cursorIndexOfPhone_1: Int = getColumnIndex(statement, "message_contact_phone")
        val _cursorIndexOfLocation_1: Int = getColumnIndex(statement, "message_contact_location")
        val _cursorIndexOfWebsite_1: Int = getColumnIndex(statement, "message_contact_website")
        val _cursorIndexOfLanguages_1: Int = getColumnIndex(statement, "message_contact_languages")
        val _cursorIndexOfHomeTown_1: Int = getColumnIndex(statement, "message_contact_homeTown")
        val _cursorIndexOfSkype_1: Int = getColumnIndex(statement, "message_contact_skype")
        val _cursorIndexOfXing_1: Int = getColumnIndex(statement, "message_contact_xing")
        val _cursorIndexOfLinkedin_1: Int = getColumnIndex(statement, "message_contact_linkedin")
        val _cursorIndexOfTwitter_1: Int = getColumnIndex(statement, "message_contact_twitter")
        val _cursorIndexOfFacebook_1: Int = getColumnIndex(statement, "message_contact_facebook")
        val _cursorIndexOfOffice_1: Int = getColumnIndex(statement, "message_contact_office")
        val _cursorIndexOfEducation_1: Int = getColumnIndex(statement, "message_contact_education")
        val _cursorIndexOfInterests_1: Int = getColumnIndex(statement, "message_contact_interests")
        val _cursorIndexOfProjects_1: Int = getColumnIndex(statement, "message_contact_projects")
        val _cursorIndexOfExpertise_1: Int = getColumnIndex(statement, "message_contact_expertise")
        val _cursorIndexOfAbout_1: Int = getColumnIndex(statement, "message_contact_about")
        val _cursorIndexOfDisplayNameInitials_1: Int = getColumnIndex(statement, "message_contact_displayNameInitials")
        val _cursorIndexOfColor_1: Int = getColumnIndex(statement, "message_contact_color")
        val _cursorIndexOfAvatar_1: Int = getColumnIndex(statement, "message_contact_avatar")
        val _cursorIndexOfBirthday_1: Int = getColumnIndex(statement, "message_contact_birthday")
        val _cursorIndexOfExternalWorkspaceMember_1: Int = getColumnIndex(statement, "message_contact_externalWorkspaceMember")
        val _cursorIndexOfSlug_1: Int = getColumnIndex(statement, "message_contact_slug")
        val _cursorIndexOfInteractions_1: Int = getColumnIndex(statement, "message_contact_interactions")
        val _cursorIndexOfCustomProperties_1: Int = getColumnIndex(statement, "message_contact_customProperties")
        val _cursorIndexOfProfileImage_1: Int = getColumnIndex(statement, "message_contact_cover")
        val _cursorIndexOfTrailerVideoName_1: Int = getColumnIndex(statement, "message_contact_room")
        val _cursorIndexOfHaiiloPronouns_1: Int = getColumnIndex(statement, "message_contact_haiiloPronouns")
        val _cursorIndexOfHasMessagingPermission_1: Int =
            getColumnIndex(statement, "message_contact_hasMessagingPermission")
        // The pin columns come last. Like all the lookups above, these only record positions and
        // read nothing yet.
        val _cursorIndexOfChannelId_3: Int = getColumnIndex(statement, "channel_pin_channelId")
        val _cursorIndexOfPinned: Int = getColumnIndex(statement, "channel_pin_pinned")
        val _result: ArrayList<ChannelListItemModelRoom> = ArrayList<ChannelListItemModelRoom>()
        // Unlike the mode 0 reader, this loop advances with statement.step() and reads only
        // through the statement. The loop ends when step returns false, so an empty result gives
        // an empty list.
        while (statement.step()) {
            val _tmpChannel: Channel
            val _tmpId: String
            // channel_id is the only channel column whose absence throws. Because the channel part
            // is never null, a query without this column fails as soon as a first row exists; an
            // empty result still returns normally.
            if (_cursorIndexOfChannelId == -1) {
                throw IllegalStateException("Missing value for a NON-NULL column 'channel_id', found NULL value instead.")
            } else {
                _tmpId = statement.getText(_cursorIndexOfChannelId)
            }
            val _tmp: String?
            if (_cursorIndexOfType == -1) {
                _tmp = null
            } else {
                // Nullable fields use two steps. An absent column gives null, and a present column
                // gives null for SQL NULL and its value otherwise. The title, updated time and
                // last message text below follow the same pattern.
                _tmp = if (statement.isNull(_cursorIndexOfType)) null else {
                    statement.getText(_cursorIndexOfType)
                }
            }
            // As in mode 0, the type name must match a ChannelType constant exactly or valueOf
            // throws IllegalArgumentException. An absent or NULL column skips the call.
            val _tmpType: ChannelType?
            _tmpType = if (_tmp != null) ChannelType.valueOf(_tmp) else null
            val _tmpTitle: String?
            if (_cursorIndexOfTitle == -1) {
                _tmpTitle = null
            } else {
                _tmpTitle = if (statement.isNull(_cursorIndexOfTitle)) null else {
                    statement.getText(_cursorIndexOfTitle)
                }
            }
            val _tmpUpdated: Long?
            if (_cursorIndexOfUpdated == -1) {
                _tmpUpdated = null
            } else {
                _tmpUpdated = if (statement.isNull(_cursorIndexOfUpdated)) null else {
                    statement.getLong(_cursorIndexOfUpdated)
                }
            }
            // A non-null number uses 0 when its column is absent and reads the value directly when
            // present, with no NULL test. The message created time, the unread count, the
            // interactions counts and the pinned value below use the same fallback.
            val _tmpUpdatedId: Long
            if (_cursorIndexOfUpdatedId == -1) {
                _tmpUpdatedId = 0
            } else {
                _tmpUpdatedId = statement.getLong(_cursorIndexOfUpdatedId)
            }
            val _tmpLastMessage: String?
            if (_cursorIndexOfLastMessage == -1) {
                _tmpLastMessage = null
            } else {
                _tmpLastMessage = if (statement.isNull(_cursorIndexOfLastMessage)) null else {
                    statement.getText(_cursorIndexOfLastMessage)
                }
            }
            // An absent admins column gives a null list without calling the converter. A present
            // column always calls LooseConverters.toList, even when its string is null.
            val _tmpAdmins: List<String?>?
            if (_cursorIndexOfAdmins == -1) {
                _tmpAdmins = null
            } else {
                val _tmp_1: String? = if (statement.isNull(_cursorIndexOfAdmins)) null else {
                    statement.getText(_cursorIndexOfAdmins)
                }
                _tmpAdmins = LooseConverters.toList(_tmp_1)
            }
            // Nullable flags pass through an intermediate Int. Absent or NULL gives null, 0 gives
            // false and any other value gives true; java.lang.Boolean.valueOf boxes the result.
            val _tmpIsDeleted: Boolean?
            val _tmp_2: Int?
            if (_cursorIndexOfDeleted == -1) {
                _tmp_2 = null
            } else {
                _tmp_2 = if (statement.isNull(_cursorIndexOfDeleted)) null else {
                    statement.getLong(_cursorIndexOfDeleted).toInt()
                }
            }
            if (_tmp_2 == null) {
                _tmpIsDeleted = null
            } else {
                _tmpIsDeleted = java.lang.Boolean.valueOf(_tmp_2 != 0)
            }
            // The muted flag repeats the deleted-flag steps with its own column, so the two are
            // decided independently.
            val _tmpIsMuted: Boolean?
            val _tmp_3: Int?
            if (_cursorIndexOfIsMuted == -1) {
                _tmp_3 = null
            } else {
                _tmp_3 = if (statement.isNull(_cursorIndexOfIsMuted)) null else {
                    statement.getLong(_cursorIndexOfIsMuted).toInt()
                }
            }
            if (_tmp_3 == null) {
                _tmpIsMuted = null
            } else {
                _tmpIsMuted = java.lang.Boolean.valueOf(_tmp_3 != 0)
            }
            // The channel is built before any optional part, from the same nine values as in mode
            // 0, so both readers produce matching Channel objects for the same stored row.
            _tmpChannel = Channel(
                _tmpId,
                _tmpType,
                _tmpTitle,
                _tmpUpdated,
                _tmpUpdatedId,
                _tmpLastMessage,
                _tmpAdmins.typed(),
                _tmpIsDeleted,
                _tmpIsMuted
            )
            // The message exists unless all 13 message columns are absent or NULL. A single
            // non-NULL column, for example only message_created, is enough to enter the else
            // branch, where a full Message2 is built and its required columns are enforced.
            val _tmpMessage: Message2?
            if ((_cursorIndexOfId == -1 || statement.isNull(_cursorIndexOfId)) &&
                (_cursorIndexOfServerId == -1 || statement.isNull(_cursorIndexOfServerId)) &&
                (_cursorIndexOfChannelId_1 == -1 || statement.isNull(_cursorIndexOfChannelId_1)) &&
                (_cursorIndexOfMessage == -1 || statement.isNull(_cursorIndexOfMessage)) &&
                (_cursorIndexOfNotificationType == -1 || statement.isNull(_cursorIndexOfNotificationType)) &&
                (_cursorIndexOfNotificationArg1 == -1 || statement.isNull(_cursorIndexOfNotificationArg1)) &&
                (_cursorIndexOfNotificationArg2 == -1 || statement.isNull(_cursorIndexOfNotificationArg2)) &&
                (_cursorIndexOfCreated == -1 || statement.isNull(_cursorIndexOfCreated)) &&
                (_cursorIndexOfContactId == -1 || statement.isNull(_cursorIndexOfContactId)) &&
                (_cursorIndexOfUpdatedId_1 == -1 || statement.isNull(_cursorIndexOfUpdatedId_1)) &&
                (_cursorIndexOfSyncingState == -1 || statement.isNull(_cursorIndexOfSyncingState)) &&
                (_cursorIndexOfHasAttachments == -1 || statement.isNull(_cursorIndexOfHasAttachments)) &&
                (_cursorIndexOfDeleted_1 == -1 || statement.isNull(_cursorIndexOfDeleted_1))
            ) {
                // A null message leaves lastMessage empty in the item. The channel still carries
                // the text it read from channel_message.
                _tmpMessage = null
            } else {
                val _tmpId_1: String
                // Inside the else branch three message columns are mandatory: message_id,
                // message_channelId and message_syncingState each throw IllegalStateException when
                // the query lacks them.
                if (_cursorIndexOfId == -1) {
                    throw IllegalStateException("Missing value for a NON-NULL column 'message_id', found NULL value instead.")
                } else {
                    _tmpId_1 = statement.getText(_cursorIndexOfId)
                }
                val _tmpServerId: String?
                if (_cursorIndexOfServerId == -1) {
                    _tmpServerId = null
                } else {
                    _tmpServerId = if (statement.isNull(_cursorIndexOfServerId)) null else {
                        statement.getText(_cursorIndexOfServerId)
                    }
                }
                val _tmpChannelId: String
                if (_cursorIndexOfChannelId_1 == -1) {
                    throw IllegalStateException("Missing value for a NON-NULL column 'message_channelId', found NULL value instead.")
                } else {
                    _tmpChannelId = statement.getText(_cursorIndexOfChannelId_1)
                }
                val _tmpMessage_1: String?
                if (_cursorIndexOfMessage == -1) {
                    _tmpMessage_1 = null
                } else {
                    _tmpMessage_1 = if (statement.isNull(_cursorIndexOfMessage)) null else {
                        statement.getText(_cursorIndexOfMessage)
                    }
                }
                val _tmpNotificationType: NotificationType?
                val _tmp_4: String?
                if (_cursorIndexOfNotificationType == -1) {
                    _tmp_4 = null
                } else {
                    _tmp_4 = if (statement.isNull(_cursorIndexOfNotificationType)) null else {
                        statement.getText(_cursorIndexOfNotificationType)
                    }
                }
                // The notification type text reaches NotificationTypes.fromValue only when it is
                // non-null. An absent or NULL column skips the lookup and leaves the type null.
                _tmpNotificationType = if (_tmp_4 != null) NotificationTypes.fromValue(_tmp_4) else null
                val _tmpNotificationArg1: String?
                if (_cursorIndexOfNotificationArg1 == -1) {
                    _tmpNotificationArg1 = null
                } else {
                    _tmpNotificationArg1 = if (statement.isNull(_cursorIndexOfNotificationArg1)) null else {
                        statement.getText(_cursorIndexOfNotificationArg1)
                    }
                }
                val _tmpNotificationArg2: String?
                if (_cursorIndexOfNotificationArg2 == -1) {
                    _tmpNotificationArg2 = null
                } else {
                    _tmpNotificationArg2 = if (statement.isNull(_cursorIndexOfNotificationArg2)) null else {
                        statement.getText(_cursorIndexOfNotificationArg2)
                    }
                }
                // The created time is non-null. An absent column gives 0, and a present one is
                // read with getLong and no NULL test.
                val _tmpCreated: Long
                if (_cursorIndexOfCreated == -1) {
                    _tmpCreated = 0
                } else {
                    _tmpCreated = statement.getLong(_cursorIndexOfCreated)
                }
                val _tmpContactId: String?
                if (_cursorIndexOfContactId == -1) {
                    _tmpContactId = null
                } else {
                    _tmpContactId = if (statement.isNull(_cursorIndexOfContactId)) null else {
                        statement.getText(_cursorIndexOfContactId)
                    }
                }
                val _tmpUpdatedId_1: Long
                if (_cursorIndexOfUpdatedId_1 == -1) {
                    _tmpUpdatedId_1 = 0
                } else {
                    _tmpUpdatedId_1 = statement.getLong(_cursorIndexOfUpdatedId_1)
                }
                // syncingState is read as text without a NULL test, converted by valueOf, and then
                // checked again. The second check turns a null result into an
                // IllegalStateException before Message2 sees it. Text that names no SyncingState
                // constant makes valueOf throw IllegalArgumentException instead.
                val _tmpSyncingState: SyncingState?
                val _tmp_5: String?
                if (_cursorIndexOfSyncingState == -1) {
                    throw IllegalStateException("Missing value for a NON-NULL column 'message_syncingState', found NULL value instead.")
                } else {
                    _tmp_5 = statement.getText(_cursorIndexOfSyncingState)
                }
                _tmpSyncingState = if (_tmp_5 != null) SyncingState.valueOf(_tmp_5) else null
                if (_tmpSyncingState == null) {
                    throw IllegalStateException("Expected NON-NULL 'com.quaranix.messenger.android.io.persistence.`data`.SyncingState', but it was NULL.")
                }
                // hasAttachments keeps the nullable three-way flag rule, unlike the message's
                // deleted flag below.
                val _tmpHasAttachments: Boolean?
                val _tmp_6: Int?
                if (_cursorIndexOfHasAttachments == -1) {
                    _tmp_6 = null
                } else {
                    _tmp_6 = if (statement.isNull(_cursorIndexOfHasAttachments)) null else {
                        statement.getLong(_cursorIndexOfHasAttachments).toInt()
                    }
                }
                if (_tmp_6 == null) {
                    _tmpHasAttachments = null
                } else {
                    _tmpHasAttachments = java.lang.Boolean.valueOf(_tmp_6 != 0)
                }
                // The message's deleted flag is non-null, unlike the channel's. An absent column
                // gives false, and a present one is true for any nonzero value, with no NULL test.
                val _tmpIsDeleted_1: Boolean
                if (_cursorIndexOfDeleted_1 == -1) {
                    _tmpIsDeleted_1 = false
                } else {
                    _tmpIsDeleted_1 = statement.getLong(_cursorIndexOfDeleted_1).toInt() != 0
                }
                // Message2 takes the 13 values in column order. hasAttachments is the only flag in
                // it that can be null.
                _tmpMessage = Message2(
                    _tmpId_1,
                    _tmpServerId,
                    _tmpChannelId,
                    _tmpMessage_1,
                    _tmpNotificationType,
                    _tmpNotificationArg1,
                    _tmpNotificationArg2,
                    _tmpCreated,
                    _tmpContactId,
                    _tmpUpdatedId_1,
                    _tmpSyncingState,
                    _tmpHasAttachments,
                    _tmpIsDeleted_1
                )
            }
            // The unread count part exists unless all three of its columns are absent or NULL.
            // Once it exists, both id columns are required, and the count falls back to 0 only
            // when its column is absent.
            val _tmpLastUnreadCount: UnreadMessageCount?
            if ((_cursorIndexOfChannelId_2 == -1 || statement.isNull(_cursorIndexOfChannelId_2)) &&
                (_cursorIndexOfContactId_1 == -1 || statement.isNull(_cursorIndexOfContactId_1)) &&
                (_cursorIndexOfCount == -1 || statement.isNull(_cursorIndexOfCount))
            ) {
                _tmpLastUnreadCount = null
            } else {
                val _tmpChannelId_1: String
                if (_cursorIndexOfChannelId_2 == -1) {
                    throw IllegalStateException("Missing value for a NON-NULL column 'unread_message_count_channelId', found NULL value instead.")
                } else {
                    _tmpChannelId_1 = statement.getText(_cursorIndexOfChannelId_2)
                }
                val _tmpContactId_1: String
                if (_cursorIndexOfContactId_1 == -1) {
                    throw IllegalStateException("Missing value for a NON-NULL column 'unread_message_count_contactId', found NULL value instead.")
                } else {
                    _tmpContactId_1 = statement.getText(_cursorIndexOfContactId_1)
                }
                val _tmpCount: Long
                if (_cursorIndexOfCount == -1) {
                    _tmpCount = 0
                } else {
                    _tmpCount = statement.getLong(_cursorIndexOfCount)
                }
                // The constructor takes the count first, narrowed to Int, then the channel id,
                // then the contact id, which is not the lookup order above. Example: a count of 7
                // with ids c1 and u1 gives UnreadMessageCount(7, c1, u1).
                _tmpLastUnreadCount = UnreadMessageCount(_tmpCount.toInt(), _tmpChannelId_1, _tmpContactId_1)
            }
            // The attached contact exists unless all 41 contact_ columns are absent or NULL. Any
            // one present value means a full Contact is built, and contact_id, contact_displayName
            // and contact_displayNameInitials become mandatory.
            val _tmpContact: Contact?
            if ((_cursorIndexOfId_1 == -1 || statement.isNull(_cursorIndexOfId_1)) &&
                (_cursorIndexOfUpdatedId_2 == -1 || statement.isNull(_cursorIndexOfUpdatedId_2)) &&
                (_cursorIndexOfFirstName == -1 || statement.isNull(_cursorIndexOfFirstName)) &&
                (_cursorIndexOfLastName == -1 || statement.isNull(_cursorIndexOfLastName)) &&
                (_cursorIndexOfDisplayName == -1 || statement.isNull(_cursorIndexOfDisplayName)) &&
                (_cursorIndexOfIsActive == -1 || statement.isNull(_cursorIndexOfIsActive)) &&
                (_cursorIndexOfIsFollowing == -1 || statement.isNull(_cursorIndexOfIsFollowing)) &&
                (_cursorIndexOfEmail == -1 || statement.isNull(_cursorIndexOfEmail)) &&
                (_cursorIndexOfStatus == -1 || statement.isNull(_cursorIndexOfStatus)) &&
                (_cursorIndexOfCompany == -1 || statement.isNull(_cursorIndexOfCompany)) &&
                (_cursorIndexOfJobTitle == -1 || statement.isNull(_cursorIndexOfJobTitle)) &&
                (_cursorIndexOfDepartment == -1 || statement.isNull(_cursorIndexOfDepartment)) &&
                (_cursorIndexOfMobile == -1 || statement.isNull(_cursorIndexOfMobile)) &&
                (_cursorIndexOfPhone == -1 || statement.isNull(_cursorIndexOfPhone)) &&
                (_cursorIndexOfLocation == -1 || statement.isNull(_cursorIndexOfLocation)) &&
                (_cursorIndexOfWebsite == -1 || statement.isNull(_cursorIndexOfWebsite)) &&
                (_cursorIndexOfLanguages == -1 || statement.isNull(_cursorIndexOfLanguages)) &&
                (_cursorIndexOfHomeTown == -1 || statement.isNull(_cursorIndexOfHomeTown)) &&
                (_cursorIndexOfSkype == -1 || statement.isNull(_cursorIndexOfSkype)) &&
                (_cursorIndexOfXing == -1 || statement.isNull(_cursorIndexOfXing)) &&
                (_cursorIndexOfLinkedin == -1 || statement.isNull(_cursorIndexOfLinkedin)) &&
                (_cursorIndexOfTwitter == -1 || statement.isNull(_cursorIndexOfTwitter)) &&
                (_cursorIndexOfFacebook == -1 || statement.isNull(_cursorIndexOfFacebook)) &&
                (_cursorIndexOfOffice == -1 || statement.isNull(_cursorIndexOfOffice)) &&
                (_cursorIndexOfEducation == -1 || statement.isNull(_cursorIndexOfEducation)) &&
                (_cursorIndexOfInterests == -1 || statement.isNull(_cursorIndexOfInterests)) &&
                (_cursorIndexOfProjects == -1 || statement.isNull(_cursorIndexOfProjects)) &&
                (_cursorIndexOfExpertise == -1 || statement.isNull(_cursorIndexOfExpertise)) &&
                (_cursorIndexOfAbout == -1 || statement.isNull(_cursorIndexOfAbout)) &&
                (_cursorIndexOfDisplayNameInitials == -1 || statement.isNull(_cursorIndexOfDisplayNameInitials)) &&
                (_cursorIndexOfColor == -1 || statement.isNull(_cursorIndexOfColor)) &&
                (_cursorIndexOfAvatar == -1 || statement.isNull(_cursorIndexOfAvatar)) &&
                (_cursorIndexOfBirthday == -1 || statement.isNull(_cursorIndexOfBirthday)) &&
                (_cursorIndexOfExternalWorkspaceMember == -1 || statement.isNull(_cursorIndexOfExternalWorkspaceMember)) &&
                (_cursorIndexOfSlug == -1 || statement.isNull(_cursorIndexOfSlug)) &&
                (_cursorIndexOfInteractions == -1 || statement.isNull(_cursorIndexOfInteractions)) &&
                (_cursorIndexOfCustomProperties == -1 || statement.isNull(_cursorIndexOfCustomProperties)) &&
                (_cursorIndexOfProfileImage == -1 || statement.isNull(_cursorIndexOfProfileImage)) &&
                (_cursorIndexOfTrailerVideoName == -1 || statement.isNull(_cursorIndexOfTrailerVideoName)) &&
                (_cursorIndexOfHaiiloPronouns == -1 || statement.isNull(_cursorIndexOfHaiiloPronouns)) &&
                (_cursorIndexOfHasMessagingPermission == -1 || statement.isNull(_cursorIndexOfHasMessagingPermission))
            ) {
                _tmpContact = null
            } else {
                val _tmpId_2: String
                if (_cursorIndexOfId_1 == -1) {
                    throw IllegalStateException("Missing value for a NON-NULL column 'contact_id', found NULL value instead.")
                } else {
                    _tmpId_2 = statement.getText(_cursorIndexOfId_1)
                }
                // The contact's numbers and flags fall back to 0 or false when their column is
                // absent. A query that omits them therefore yields a contact that is inactive, not
                // followed and without messaging permission, rather than a failure.
                val _tmpUpdatedId_2: Long
                if (_cursorIndexOfUpdatedId_2 == -1) {
                    _tmpUpdatedId_2 = 0
                } else {
                    _tmpUpdatedId_2 = statement.getLong(_cursorIndexOfUpdatedId_2)
                }
                val _tmpFirstName: String?
                if (_cursorIndexOfFirstName == -1) {
                    _tmpFirstName = null
                } else {
                    _tmpFirstName = if (statement.isNull(_cursorIndexOfFirstName)) null else {
                        statement.getText(_cursorIndexOfFirstName)
                    }
                }
                val _tmpLastName: String?
                if (_cursorIndexOfLastName == -1) {
                    _tmpLastName = null
                } else {
                    _tmpLastName = if (statement.isNull(_cursorIndexOfLastName)) null else {
                        statement.getText(_cursorIndexOfLastName)
                    }
                }
                // A missing display name column throws even though other contact columns may have
                // values, because Contact needs a non-null name.
                val _tmpDisplayName: String
                if (_cursorIndexOfDisplayName == -1) {
                    throw IllegalStateException("Missing value for a NON-NULL column 'contact_displayName', found NULL value instead.")
                } else {
                    _tmpDisplayName = statement.getText(_cursorIndexOfDisplayName)
                }
                val _tmpIsActive: Boolean
                if (_cursorIndexOfIsActive == -1) {
                    _tmpIsActive = false
                } else {
                    _tmpIsActive = statement.getLong(_cursorIndexOfIsActive).toInt() != 0
                }
                val _tmpIsFollowing: Boolean
                if (_cursorIndexOfIsFollowing == -1) {
                    _tmpIsFollowing = false
                } else {
                    _tmpIsFollowing = statement.getLong(_cursorIndexOfIsFollowing).toInt() != 0
                }
                val _tmpEmail: String?
                if (_cursorIndexOfEmail == -1) {
                    _tmpEmail = null
                } else {
                    _tmpEmail = if (statement.isNull(_cursorIndexOfEmail)) null else {
                        statement.getText(_cursorIndexOfEmail)
                    }
                }
                val _tmpStatus: String?
                if (_cursorIndexOfStatus == -1) {
                    _tmpStatus = null
                } else {
                    _tmpStatus = if (statement.isNull(_cursorIndexOfStatus)) null else {
                        statement.getText(_cursorIndexOfStatus)
                    }
                }
                val _tmpCompany: String?
                if (_cursorIndexOfCompany == -1) {
                    _tmpCompany = null
                } else {
                    _tmpCompany = if (statement.isNull(_cursorIndexOfCompany)) null else {
                        statement.getText(_cursorIndexOfCompany)
                    }
                }
                val _tmpJobTitle: String?
                if (_cursorIndexOfJobTitle == -1) {
                    _tmpJobTitle = null
                } else {
                    _tmpJobTitle = if (statement.isNull(_cursorIndexOfJobTitle)) null else {
                        statement.getText(_cursorIndexOfJobTitle)
                    }
                }
                val _tmpDepartment: String?
                if (_cursorIndexOfDepartment == -1) {
                    _tmpDepartment = null
                } else {
                    _tmpDepartment = if (statement.isNull(_cursorIndexOfDepartment)) null else {
                        statement.getText(_cursorIndexOfDepartment)
                    }
                }
                val _tmpMobile: String?
                if (_cursorIndexOfMobile == -1) {
                    _tmpMobile = null
                } else {
                    _tmpMobile = if (statement.isNull(_cursorIndexOfMobile)) null else {
                        statement.getText(_cursorIndexOfMobile)
                    }
                }
                val _tmpPhone: String?
                if (_cursorIndexOfPhone == -1) {
                    _tmpPhone = null
                } else {
                    _tmpPhone = if (statement.isNull(_cursorIndexOfPhone)) null else {
                        statement.getText(_cursorIndexOfPhone)
                    }
                }
                val _tmpLocation: String?
                if (_cursorIndexOfLocation == -1) {
                    _tmpLocation = null
                } else {
                    _tmpLocation = if (statement.isNull(_cursorIndexOfLocation)) null else {
                        statement.getText(_cursorIndexOfLocation)
                    }
                }
                val _tmpWebsite: String?
                if (_cursorIndexOfWebsite == -1) {
                    _tmpWebsite = null
                } else {
                    _tmpWebsite = if (statement.isNull(_cursorIndexOfWebsite)) null else {
                        statement.getText(_cursorIndexOfWebsite)
                    }
                }
                val _tmpLanguages: String?
                if (_cursorIndexOfLanguages == -1) {
                    _tmpLanguages = null
                } else {
                    _tmpLanguages = if (statement.isNull(_cursorIndexOfLanguages)) null else {
                        statement.getText(_cursorIndexOfLanguages)
                    }
                }
                val _tmpHomeTown: String?
                if (_cursorIndexOfHomeTown == -1) {
                    _tmpHomeTown = null
                } else {
                    _tmpHomeTown = if (statement.isNull(_cursorIndexOfHomeTown)) null else {
                        statement.getText(_cursorIndexOfHomeTown)
                    }
                }
                val _tmpSkype: String?
                if (_cursorIndexOfSkype == -1) {
                    _tmpSkype = null
                } else {
                    _tmpSkype = if (statement.isNull(_cursorIndexOfSkype)) null else {
                        statement.getText(_cursorIndexOfSkype)
                    }
                }
                val _tmpXing: String?
                if (_cursorIndexOfXing == -1) {
                    _tmpXing = null
                } else {
                    _tmpXing = if (statement.isNull(_cursorIndexOfXing)) null else {
                        statement.getText(_cursorIndexOfXing)
                    }
                }
                val _tmpLinkedin: String?
                if (_cursorIndexOfLinkedin == -1) {
                    _tmpLinkedin = null
                } else {
                    _tmpLinkedin = if (statement.isNull(_cursorIndexOfLinkedin)) null else {
                        statement.getText(_cursorIndexOfLinkedin)
                    }
                }
                val _tmpTwitter: String?
                if (_cursorIndexOfTwitter == -1) {
                    _tmpTwitter = null
                } else {
                    _tmpTwitter = if (statement.isNull(_cursorIndexOfTwitter)) null else {
                        statement.getText(_cursorIndexOfTwitter)
                    }
                }
                val _tmpFacebook: String?
                if (_cursorIndexOfFacebook == -1) {
                    _tmpFacebook = null
                } else {
                    _tmpFacebook = if (statement.isNull(_cursorIndexOfFacebook)) null else {
                        statement.getText(_cursorIndexOfFacebook)
                    }
                }
                val _tmpOffice: String?
                if (_cursorIndexOfOffice == -1) {
                    _tmpOffice = null
                } else {
                    _tmpOffice = if (statement.isNull(_cursorIndexOfOffice)) null else {
                        statement.getText(_cursorIndexOfOffice)
                    }
                }
                val _tmpEducation: String?
                if (_cursorIndexOfEducation == -1) {
                    _tmpEducation = null
                } else {
                    _tmpEducation = if (statement.isNull(_cursorIndexOfEducation)) null else {
                        statement.getText(_cursorIndexOfEducation)
                    }
                }
                val _tmpInterests: String?
                if (_cursorIndexOfInterests == -1) {
                    _tmpInterests = null
                } else {
                    _tmpInterests = if (statement.isNull(_cursorIndexOfInterests)) null else {
                        statement.getText(_cursorIndexOfInterests)
                    }
                }
                val _tmpProjects: String?
                if (_cursorIndexOfProjects == -1) {
                    _tmpProjects = null
                } else {
                    _tmpProjects = if (statement.isNull(_cursorIndexOfProjects)) null else {
                        statement.getText(_cursorIndexOfProjects)
                    }
                }
                val _tmpExpertise: String?
                if (_cursorIndexOfExpertise == -1) {
                    _tmpExpertise = null
                } else {
                    _tmpExpertise = if (statement.isNull(_cursorIndexOfExpertise)) null else {
                        statement.getText(_cursorIndexOfExpertise)
                    }
                }
                val _tmpAbout: String?
                if (_cursorIndexOfAbout == -1) {
                    _tmpAbout = null
                } else {
                    _tmpAbout = if (statement.isNull(_cursorIndexOfAbout)) null else {
                        statement.getText(_cursorIndexOfAbout)
                    }
                }
                // The initials are the third required contact column. Their absence throws with
                // the column name in the message, which points straight at the alias the query is
                // missing.
                val _tmpDisplayNameInitials: String
                if (_cursorIndexOfDisplayNameInitials == -1) {
                    throw IllegalStateException("Missing value for a NON-NULL column 'contact_displayNameInitials', found NULL value instead.")
                } else {
                    _tmpDisplayNameInitials = statement.getText(_cursorIndexOfDisplayNameInitials)
                }
                val _tmpColor: String?
                if (_cursorIndexOfColor == -1) {
                    _tmpColor = null
                } else {
                    _tmpColor = if (statement.isNull(_cursorIndexOfColor)) null else {
                        statement.getText(_cursorIndexOfColor)
                    }
                }
                val _tmpAvatar: String?
                if (_cursorIndexOfAvatar == -1) {
                    _tmpAvatar = null
                } else {
                    _tmpAvatar = if (statement.isNull(_cursorIndexOfAvatar)) null else {
                        statement.getText(_cursorIndexOfAvatar)
                    }
                }
                val _tmpBirthday: String?
                if (_cursorIndexOfBirthday == -1) {
                    _tmpBirthday = null
                } else {
                    _tmpBirthday = if (statement.isNull(_cursorIndexOfBirthday)) null else {
                        statement.getText(_cursorIndexOfBirthday)
                    }
                }
                val _tmpExternalWorkspaceMember: Boolean
                if (_cursorIndexOfExternalWorkspaceMember == -1) {
                    _tmpExternalWorkspaceMember = false
                } else {
                    _tmpExternalWorkspaceMember = statement.getLong(_cursorIndexOfExternalWorkspaceMember).toInt() != 0
                }
                val _tmpSlug: String?
                if (_cursorIndexOfSlug == -1) {
                    _tmpSlug = null
                } else {
                    _tmpSlug = if (statement.isNull(_cursorIndexOfSlug)) null else {
                        statement.getText(_cursorIndexOfSlug)
                    }
                }
                val _tmpInteractions: Long
                if (_cursorIndexOfInteractions == -1) {
                    _tmpInteractions = 0
                } else {
                    _tmpInteractions = statement.getLong(_cursorIndexOfInteractions)
                }
                // An absent customProperties column skips JsonConverter entirely and gives null. A
                // present column always calls the converter, even with a null string, as in mode
                // 0.
                val _tmpCustomProperties: Map<String, String>?
                if (_cursorIndexOfCustomProperties == -1) {
                    _tmpCustomProperties = null
                } else {
                    val _tmp_7: String? = if (statement.isNull(_cursorIndexOfCustomProperties)) null else {
                        statement.getText(_cursorIndexOfCustomProperties)
                    }
                    _tmpCustomProperties = JsonConverter.toAny(_tmp_7)
                }
                val _tmpProfileImage: String?
                if (_cursorIndexOfProfileImage == -1) {
                    _tmpProfileImage = null
                } else {
                    _tmpProfileImage = if (statement.isNull(_cursorIndexOfProfileImage)) null else {
                        statement.getText(_cursorIndexOfProfileImage)
                    }
                }
                val _tmpTrailerVideoName: String?
                if (_cursorIndexOfTrailerVideoName == -1) {
                    _tmpTrailerVideoName = null
                } else {
                    _tmpTrailerVideoName = if (statement.isNull(_cursorIndexOfTrailerVideoName)) null else {
                        statement.getText(_cursorIndexOfTrailerVideoName)
                    }
                }
                val _tmpHaiiloPronouns: String?
                if (_cursorIndexOfHaiiloPronouns == -1) {
                    _tmpHaiiloPronouns = null
                } else {
                    _tmpHaiiloPronouns = if (statement.isNull(_cursorIndexOfHaiiloPronouns)) null else {
                        statement.getText(_cursorIndexOfHaiiloPronouns)
                    }
                }
                val _tmpHasMessagingPermission: Boolean
                if (_cursorIndexOfHasMessagingPermission == -1) {
                    _tmpHasMessagingPermission = false
                } else {
                    _tmpHasMessagingPermission = statement.getLong(_cursorIndexOfHasMessagingPermission).toInt() != 0
                }
                // The Contact gets the same 41 arguments in the same order as in the mode 0
                // reader. A change to the Contact constructor has to be mirrored in all three
                // places in this class where a Contact is built.
                _tmpContact = Contact(
                    _tmpId_2,
                    _tmpUpdatedId_2,
                    _tmpFirstName,
                    _tmpLastName,
                    _tmpDisplayName,
                    _tmpIsActive,
                    _tmpIsFollowing,
                    _tmpEmail,
                    _tmpStatus,
                    _tmpCompany,
                    _tmpJobTitle,
                    _tmpDepartment,
                    _tmpMobile,
                    _tmpPhone,
                    _tmpLocation,
                    _tmpWebsite,
                    _tmpLanguages,
                    _tmpHomeTown,
                    _tmpSkype,
                    _tmpXing,
                    _tmpLinkedin,
                    _tmpTwitter,
                    _tmpFacebook,
                    _tmpOffice,
                    _tmpEducation,
                    _tmpInterests,
                    _tmpProjects,
                    _tmpExpertise,
                    _tmpAbout,
                    _tmpDisplayNameInitials,
                    _tmpColor,
                    _tmpAvatar,
                    _tmpBirthday,
                    _tmpExternalWorkspaceMember,
                    _tmpSlug,
                    _tmpInteractions,
                    _tmpCustomProperties,
                    _tmpProfileImage,
                    _tmpTrailerVideoName,
                    _tmpHaiiloPronouns,
                    _tmpHasMessagingPermission
                )
            }
            // The last message sender is decoded from the message_contact_ set under exactly the
            // same rules as the attached contact; only the column prefix differs. Its presence is
            // judged on its own columns, separately from whether a message was found.
            val _tmpLastMessageSender: Contact?
            if ((_cursorIndexOfId_2 == -1 || statement.isNull(_cursorIndexOfId_2)) &&
                (_cursorIndexOfUpdatedId_3 == -1 || statement.isNull(_cursorIndexOfUpdatedId_3)) &&
                (_cursorIndexOfFirstName_1 == -1 || statement.isNull(_cursorIndexOfFirstName_1)) &&
                (_cursorIndexOfLastName_1 == -1 || statement.isNull(_cursorIndexOfLastName_1)) &&
                (_cursorIndexOfDisplayName_1 == -1 || statement.isNull(_cursorIndexOfDisplayName_1)) &&
                (_cursorIndexOfIsActive_1 == -1 || statement.isNull(_cursorIndexOfIsActive_1)) &&
                (_cursorIndexOfIsFollowing_1 == -1 || statement.isNull(_cursorIndexOfIsFollowing_1)) &&
                (_cursorIndexOfEmail_1 == -1 || statement.isNull(_cursorIndexOfEmail_1)) &&
                (_cursorIndexOfStatus_1 == -1 || statement.isNull(_cursorIndexOfStatus_1)) &&
                (_cursorIndexOfCompany_1 == -1 || statement.isNull(_cursorIndexOfCompany_1)) &&
                (_cursorIndexOfJobTitle_1 == -1 || statement.isNull(_cursorIndexOfJobTitle_1)) &&
                (_cursorIndexOfDepartment_1 == -1 || statement.isNull(_cursorIndexOfDepartment_1)) &&
                (_cursorIndexOfMobile_1 == -1 || statement.isNull(_cursorIndexOfMobile_1)) &&
                (_cursorIndexOfPhone_1 == -1 || statement.isNull(_cursorIndexOfPhone_1)) &&
                (_cursorIndexOfLocation_1 == -1 || statement.isNull(_cursorIndexOfLocation_1)) &&
                (_cursorIndexOfWebsite_1 == -1 || statement.isNull(_cursorIndexOfWebsite_1)) &&
                (_cursorIndexOfLanguages_1 == -1 || statement.isNull(_cursorIndexOfLanguages_1)) &&
                (_cursorIndexOfHomeTown_1 == -1 || statement.isNull(_cursorIndexOfHomeTown_1)) &&
                (_cursorIndexOfSkype_1 == -1 || statement.isNull(_cursorIndexOfSkype_1)) &&
                (_cursorIndexOfXing_1 == -1 || statement.isNull(_cursorIndexOfXing_1)) &&
                (_cursorIndexOfLinkedin_1 == -1 || statement.isNull(_cursorIndexOfLinkedin_1)) &&
                (_cursorIndexOfTwitter_1 == -1 || statement.isNull(_cursorIndexOfTwitter_1)) &&
                (_cursorIndexOfFacebook_1 == -1 || statement.isNull(_cursorIndexOfFacebook_1)) &&
                (_cursorIndexOfOffice_1 == -1 || statement.isNull(_cursorIndexOfOffice_1)) &&
                (_cursorIndexOfEducation_1 == -1 || statement.isNull(_cursorIndexOfEducation_1)) &&
                (_cursorIndexOfInterests_1 == -1 || statement.isNull(_cursorIndexOfInterests_1)) &&
                (_cursorIndexOfProjects_1 == -1 || statement.isNull(_cursorIndexOfProjects_1)) &&
                (_cursorIndexOfExpertise_1 == -1 || statement.isNull(_cursorIndexOfExpertise_1)) &&
                (_cursorIndexOfAbout_1 == -1 || statement.isNull(_cursorIndexOfAbout_1)) &&
                (_cursorIndexOfDisplayNameInitials_1 == -1 || statement.isNull(_cursorIndexOfDisplayNameInitials_1)) &&
                (_cursorIndexOfColor_1 == -1 || statement.isNull(_cursorIndexOfColor_1)) &&
                (_cursorIndexOfAvatar_1 == -1 || statement.isNull(_cursorIndexOfAvatar_1)) &&
                (_cursorIndexOfBirthday_1 == -1 || statement.isNull(_cursorIndexOfBirthday_1)) &&
                (_cursorIndexOfExternalWorkspaceMember_1 == -1 || statement.isNull(_cursorIndexOfExternalWorkspaceMember_1)) &&
                (_cursorIndexOfSlug_1 == -1 || statement.isNull(_cursorIndexOfSlug_1)) &&
                (_cursorIndexOfInteractions_1 == -1 || statement.isNull(_cursorIndexOfInteractions_1)) &&
                (_cursorIndexOfCustomProperties_1 == -1 || statement.isNull(_cursorIndexOfCustomProperties_1)) &&
                (_cursorIndexOfProfileImage_1 == -1 || statement.isNull(_cursorIndexOfProfileImage_1)) &&
                (_cursorIndexOfTrailerVideoName_1 == -1 || statement.isNull(_cursorIndexOfTrailerVideoName_1)) &&
                (_cursorIndexOfHaiiloPronouns_1 == -1 || statement.isNull(_cursorIndexOfHaiiloPronouns_1)) &&
                (_cursorIndexOfHasMessagingPermission_1 == -1 || statement.isNull(_cursorIndexOfHasMessagingPermission_1))
            ) {
                // A null sender leaves lastMessageContact empty even when the message itself was
                // built, because the two parts are tested separately.
                _tmpLastMessageSender = null
            } else {
                // The mandatory sender columns mirror the contact's: message_contact_id,
                // message_contact_displayName and message_contact_displayNameInitials throw when
                // the query lacks them.
                val _tmpId_3: String
                if (_cursorIndexOfId_2 == -1) {
                    throw IllegalStateException("Missing value for a NON-NULL column 'message_contact_id', found NULL value instead.")
                } else {
                    _tmpId_3 = statement.getText(_cursorIndexOfId_2)
                }
                val _tmpUpdatedId_3: Long
                if (_cursorIndexOfUpdatedId_3 == -1) {
                    _tmpUpdatedId_3 = 0
                } else {
                    _tmpUpdatedId_3 = statement.getLong(_cursorIndexOfUpdatedId_3)
                }
                val _tmpFirstName_1: String?
                if (_cursorIndexOfFirstName_1 == -1) {
                    _tmpFirstName_1 = null
                } else {
                    _tmpFirstName_1 = if (statement.isNull(_cursorIndexOfFirstName_1)) null else {
                        statement.getText(_cursorIndexOfFirstName_1)
                    }
                }
                val _tmpLastName_1: String?
                if (_cursorIndexOfLastName_1 == -1) {
                    _tmpLastName_1 = null
                } else {
                    _tmpLastName_1 = if (statement.isNull(_cursorIndexOfLastName_1)) null else {
                        statement.getText(_cursorIndexOfLastName_1)
                    }
                }
                val _tmpDisplayName_1: String
                if (_cursorIndexOfDisplayName_1 == -1) {
                    throw IllegalStateException("Missing value for a NON-NULL column 'message_contact_displayName', found NULL value instead.")
                } else {
                    _tmpDisplayName_1 = statement.getText(_cursorIndexOfDisplayName_1)
                }
                val _tmpIsActive_1: Boolean
                if (_cursorIndexOfIsActive_1 == -1) {
                    _tmpIsActive_1 = false
                } else {
                    _tmpIsActive_1 = statement.getLong(_cursorIndexOfIsActive_1).toInt() != 0
                }
                val _tmpIsFollowing_1: Boolean
                if (_cursorIndexOfIsFollowing_1 == -1) {
                    _tmpIsFollowing_1 = false
                } else {
                    _tmpIsFollowing_1 = statement.getLong(_cursorIndexOfIsFollowing_1).toInt() != 0
                }
                val _tmpEmail_1: String?
                if (_cursorIndexOfEmail_1 == -1) {
                    _tmpEmail_1 = null
                } else {
                    _tmpEmail_1 = if (statement.isNull(_cursorIndexOfEmail_1)) null else {
                        statement.getText(_cursorIndexOfEmail_1)
                    }
                }
                val _tmpStatus_1: String?
                if (_cursorIndexOfStatus_1 == -1) {
                    _tmpStatus_1 = null
                } else {
                    _tmpStatus_1 = if (statement.isNull(_cursorIndexOfStatus_1)) null else {
                        statement.getText(_cursorIndexOfStatus_1)
                    }
                }
                val _tmpCompany_1: String?
                if (_cursorIndexOfCompany_1 == -1) {
                    _tmpCompany_1 = null
                } else {
                    _tmpCompany_1 = if (statement.isNull(_cursorIndexOfCompany_1)) null else {
                        statement.getText(_cursorIndexOfCompany_1)
                    }
                }
                val _tmpJobTitle_1: String?
                if (_cursorIndexOfJobTitle_1 == -1) {
                    _tmpJobTitle_1 = null
                } else {
                    _tmpJobTitle_1 = if (statement.isNull(_cursorIndexOfJobTitle_1)) null else {
                        statement.getText(_cursorIndexOfJobTitle_1)
                    }
                }
                val _tmpDepartment_1: String?
                if (_cursorIndexOfDepartment_1 == -1) {
                    _tmpDepartment_1 = null
                } else {
                    _tmpDepartment_1 = if (statement.isNull(_cursorIndexOfDepartment_1)) null else {
                        statement.getText(_cursorIndexOfDepartment_1)
                    }
                }
                val _tmpMobile_1: String?
                if (_cursorIndexOfMobile_1 == -1) {
                    _tmpMobile_1 = null
                } else {
                    _tmpMobile_1 = if (statement.isNull(_cursorIndexOfMobile_1)) null else {
                        statement.getText(_cursorIndexOfMobile_1)
                    }
                }
                val _tmpPhone_1: String?
                if (_cursorIndexOfPhone_1 == -1) {
                    _tmpPhone_1 = null
                } else {
                    _tmpPhone_1 = if (statement.isNull(_cursorIndexOfPhone_1)) null else {
                        statement.getText(_cursorIndexOfPhone_1)
                    }
                }
                val _tmpLocation_1: String?
                if (_cursorIndexOfLocation_1 == -1) {
                    _tmpLocation_1 = null
                } else {
                    _tmpLocation_1 = if (statement.isNull(_cursorIndexOfLocation_1)) null else {
                        statement.getText(_cursorIndexOfLocation_1)
                    }
                }
                val _tmpWebsite_1: String?
                if (_cursorIndexOfWebsite_1 == -1) {
                    _tmpWebsite_1 = null
                } else {
                    _tmpWebsite_1 = if (statement.isNull(_cursorIndexOfWebsite_1)) null else {
                        statement.getText(_cursorIndexOfWebsite_1)
                    }
                }
                val _tmpLanguages_1: String?
                if (_cursorIndexOfLanguages_1 == -1) {
                    _tmpLanguages_1 = null
                } else {
                    _tmpLanguages_1 = if (statement.isNull(_cursorIndexOfLanguages_1)) null else {
                        statement.getText(_cursorIndexOfLanguages_1)
                    }
                }
                val _tmpHomeTown_1: String?
                if (_cursorIndexOfHomeTown_1 == -1) {
                    _tmpHomeTown_1 = null
                } else {
                    _tmpHomeTown_1 = if (statement.isNull(_cursorIndexOfHomeTown_1)) null else {
                        statement.getText(_cursorIndexOfHomeTown_1)
                    }
                }
                val _tmpSkype_1: String?
                if (_cursorIndexOfSkype_1 == -1) {
                    _tmpSkype_1 = null
                } else {
                    _tmpSkype_1 = if (statement.isNull(_cursorIndexOfSkype_1)) null else {
                        statement.getText(_cursorIndexOfSkype_1)
                    }
                }
                val _tmpXing_1: String?
                if (_cursorIndexOfXing_1 == -1) {
                    _tmpXing_1 = null
                } else {
                    _tmpXing_1 = if (statement.isNull(_cursorIndexOfXing_1)) null else {
                        statement.getText(_cursorIndexOfXing_1)
                    }
                }
                val _tmpLinkedin_1: String?
                if (_cursorIndexOfLinkedin_1 == -1) {
                    _tmpLinkedin_1 = null
                } else {
                    _tmpLinkedin_1 = if (statement.isNull(_cursorIndexOfLinkedin_1)) null else {
                        statement.getText(_cursorIndexOfLinkedin_1)
                    }
                }
                val _tmpTwitter_1: String?
                if (_cursorIndexOfTwitter_1 == -1) {
                    _tmpTwitter_1 = null
                } else {
                    _tmpTwitter_1 = if (statement.isNull(_cursorIndexOfTwitter_1)) null else {
                        statement.getText(_cursorIndexOfTwitter_1)
                    }
                }
                val _tmpFacebook_1: String?
                if (_cursorIndexOfFacebook_1 == -1) {
                    _tmpFacebook_1 = null
                } else {
                    _tmpFacebook_1 = if (statement.isNull(_cursorIndexOfFacebook_1)) null else {
                        statement.getText(_cursorIndexOfFacebook_1)
                    }
                }
                val _tmpOffice_1: String?
                if (_cursorIndexOfOffice_1 == -1) {
                    _tmpOffice_1 = null
                } else {
                    _tmpOffice_1 = if (statement.isNull(_cursorIndexOfOffice_1)) null else {
                        statement.getText(_cursorIndexOfOffice_1)
                    }
                }
                val _tmpEducation_1: String?
                if (_cursorIndexOfEducation_1 == -1) {
                    _tmpEducation_1 = null
                } else {
                    _tmpEducation_1 = if (statement.isNull(_cursorIndexOfEducation_1)) null else {
                        statement.getText(_cursorIndexOfEducation_1)
                    }
                }
                val _tmpInterests_1: String?
                if (_cursorIndexOfInterests_1 == -1) {
                    _tmpInterests_1 = null
                } else {
                    _tmpInterests_1 = if (statement.isNull(_cursorIndexOfInterests_1)) null else {
                        statement.getText(_cursorIndexOfInterests_1)
                    }
                }
                val _tmpProjects_1: String?
                if (_cursorIndexOfProjects_1 == -1) {
                    _tmpProjects_1 = null
                } else {
                    _tmpProjects_1 = if (statement.isNull(_cursorIndexOfProjects_1)) null else {
                        statement.getText(_cursorIndexOfProjects_1)
                    }
                }
                val _tmpExpertise_1: String?
                if (_cursorIndexOfExpertise_1 == -1) {
                    _tmpExpertise_1 = null
                } else {
                    _tmpExpertise_1 = if (statement.isNull(_cursorIndexOfExpertise_1)) null else {
                        statement.getText(_cursorIndexOfExpertise_1)
                    }
                }
                val _tmpAbout_1: String?
                if (_cursorIndexOfAbout_1 == -1) {
                    _tmpAbout_1 = null
                } else {
                    _tmpAbout_1 = if (statement.isNull(_cursorIndexOfAbout_1)) null else {
                        statement.getText(_cursorIndexOfAbout_1)
                    }
                }
                val _tmpDisplayNameInitials_1: String
                if (_cursorIndexOfDisplayNameInitials_1 == -1) {
                    throw IllegalStateException("Missing value for a NON-NULL column 'message_contact_displayNameInitials', found NULL value instead.")
                } else {
                    _tmpDisplayNameInitials_1 = statement.getText(_cursorIndexOfDisplayNameInitials_1)
                }
                val _tmpColor_1: String?
                if (_cursorIndexOfColor_1 == -1) {
                    _tmpColor_1 = null
                } else {
                    _tmpColor_1 = if (statement.isNull(_cursorIndexOfColor_1)) null else {
                        statement.getText(_cursorIndexOfColor_1)
                    }
                }
                val _tmpAvatar_1: String?
                if (_cursorIndexOfAvatar_1 == -1) {
                    _tmpAvatar_1 = null
                } else {
                    _tmpAvatar_1 = if (statement.isNull(_cursorIndexOfAvatar_1)) null else {
                        statement.getText(_cursorIndexOfAvatar_1)
                    }
                }
                val _tmpBirthday_1: String?
                if (_cursorIndexOfBirthday_1 == -1) {
                    _tmpBirthday_1 = null
                } else {
                    _tmpBirthday_1 = if (statement.isNull(_cursorIndexOfBirthday_1)) null else {
                        statement.getText(_cursorIndexOfBirthday_1)
                    }
                }
                val _tmpExternalWorkspaceMember_1: Boolean
                if (_cursorIndexOfExternalWorkspaceMember_1 == -1) {
                    _tmpExternalWorkspaceMember_1 = false
                } else {
                    _tmpExternalWorkspaceMember_1 =
                        statement.getLong(_cursorIndexOfExternalWorkspaceMember_1).toInt() != 0
                }
                val _tmpSlug_1: String?
                if (_cursorIndexOfSlug_1 == -1) {
                    _tmpSlug_1 = null
                } else {
                    _tmpSlug_1 = if (statement.isNull(_cursorIndexOfSlug_1)) null else {
                        statement.getText(_cursorIndexOfSlug_1)
                    }
                }
                val _tmpInteractions_1: Long
                if (_cursorIndexOfInteractions_1 == -1) {
                    _tmpInteractions_1 = 0
                } else {
                    _tmpInteractions_1 = statement.getLong(_cursorIndexOfInteractions_1)
                }
                val _tmpCustomProperties_1: Map<String, String>?
                if (_cursorIndexOfCustomProperties_1 == -1) {
                    _tmpCustomProperties_1 = null
                } else {
                    val _tmp_8: String? = if (statement.isNull(_cursorIndexOfCustomProperties_1)) null else {
                        statement.getText(_cursorIndexOfCustomProperties_1)
                    }
                    // The sender's custom properties go through JsonConverter under the same
                    // absent-versus-NULL rule as the attached contact's.
                    _tmpCustomProperties_1 = JsonConverter.toAny(_tmp_8)
                }
                val _tmpProfileImage_1: String?
                if (_cursorIndexOfProfileImage_1 == -1) {
                    _tmpProfileImage_1 = null
                } else {
                    _tmpProfileImage_1 = if (statement.isNull(_cursorIndexOfProfileImage_1)) null else {
                        statement.getText(_cursorIndexOfProfileImage_1)
                    }
                }
                val _tmpTrailerVideoName_1: String?
                if (_cursorIndexOfTrailerVideoName_1 == -1) {
                    _tmpTrailerVideoName_1 = null
                } else {
                    _tmpTrailerVideoName_1 = if (statement.isNull(_cursorIndexOfTrailerVideoName_1)) null else {
                        statement.getText(_cursorIndexOfTrailerVideoName_1)
                    }
                }
                val _tmpHaiiloPronouns_1: String?
                if (_cursorIndexOfHaiiloPronouns_1 == -1) {
                    _tmpHaiiloPronouns_1 = null
                } else {
                    _tmpHaiiloPronouns_1 = if (statement.isNull(_cursorIndexOfHaiiloPronouns_1)) null else {
                        statement.getText(_cursorIndexOfHaiiloPronouns_1)
                    }
                }
                val _tmpHasMessagingPermission_1: Boolean
                if (_cursorIndexOfHasMessagingPermission_1 == -1) {
                    _tmpHasMessagingPermission_1 = false
                } else {
                    _tmpHasMessagingPermission_1 =
                        statement.getLong(_cursorIndexOfHasMessagingPermission_1).toInt() != 0
                }
                // Built in the same argument order as the other two Contact constructions, so
                // positional mistakes show up in all three places or in none.
                _tmpLastMessageSender = Contact(
                    _tmpId_3,
                    _tmpUpdatedId_3,
                    _tmpFirstName_1,
                    _tmpLastName_1,
                    _tmpDisplayName_1,
                    _tmpIsActive_1,
                    _tmpIsFollowing_1,
                    _tmpEmail_1,
                    _tmpStatus_1,
                    _tmpCompany_1,
                    _tmpJobTitle_1,
                    _tmpDepartment_1,
                    _tmpMobile_1,
                    _tmpPhone_1,
                    _tmpLocation_1,
                    _tmpWebsite_1,
                    _tmpLanguages_1,
                    _tmpHomeTown_1,
                    _tmpSkype_1,
                    _tmpXing_1,
                    _tmpLinkedin_1,
                    _tmpTwitter_1,
                    _tmpFacebook_1,
                    _tmpOffice_1,
                    _tmpEducation_1,
                    _tmpInterests_1,
                    _tmpProjects_1,
                    _tmpExpertise_1,
                    _tmpAbout_1,
                    _tmpDisplayNameInitials_1,
                    _tmpColor_1,
                    _tmpAvatar_1,
                    _tmpBirthday_1,
                    _tmpExternalWorkspaceMember_1,
                    _tmpSlug_1,
                    _tmpInteractions_1,
                    _tmpCustomProperties_1,
                    _tmpProfileImage_1,
                    _tmpTrailerVideoName_1,
                    _tmpHaiiloPronouns_1,
                    _tmpHasMessagingPermission_1
                )
            }
            // The pin part exists unless both pin columns are absent or NULL. A present pin needs
            // channel_pin_channelId, and pinned falls back to 0 when its column is absent.
            val _tmpPinChannel: ChannelPinned?
            if ((_cursorIndexOfChannelId_3 == -1 || statement.isNull(_cursorIndexOfChannelId_3)) &&
                (_cursorIndexOfPinned == -1 || statement.isNull(_cursorIndexOfPinned))
            ) {
                _tmpPinChannel = null
            } else {
                val _tmpChannelId_2: String
                if (_cursorIndexOfChannelId_3 == -1) {
                    throw IllegalStateException("Missing value for a NON-NULL column 'channel_pin_channelId', found NULL value instead.")
                } else {
                    _tmpChannelId_2 = statement.getText(_cursorIndexOfChannelId_3)
                }
                val _tmpPinned: Int
                if (_cursorIndexOfPinned == -1) {
                    _tmpPinned = 0
                } else {
                    _tmpPinned = statement.getLong(_cursorIndexOfPinned).toInt()
                }
                // ChannelPinned receives the stored integer narrowed with toInt, not a Boolean, so
                // values other than 0 and 1 reach it unchanged.
                _tmpPinChannel = ChannelPinned(_tmpChannelId_2, _tmpPinned)
            }
            // Named arguments map each decoded part to its slot. The sender goes to
            // lastMessageContact and the unread count goes to meUnreadMessageCount; only channel
            // is guaranteed non-null.
            _result.add(
                ChannelListItemModelRoom(
                    channel = _tmpChannel,
                    channelPinned = _tmpPinChannel,
                    contact = _tmpContact,
                    lastMessageContact = _tmpLastMessageSender,
                    lastMessage = _tmpMessage,
                    meUnreadMessageCount = _tmpLastUnreadCount
                )
            )
        }
        // Items appear in the statement's row order, one per row. Rows that share a channel id are
        // not merged.
        return _result
    }
}
