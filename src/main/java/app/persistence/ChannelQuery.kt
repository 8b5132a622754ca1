/*
 * Reads channels for one channel id over a SQLiteConnection passed as the function argument, with
 * kind choosing the result. Kind 0 runs a single-row SELECT * and maps it to a Channel or null.
 * Any other kind runs the join in CHANNEL_CONTACT_QUERY and builds a ChannelWithContact for every
 * row, pairing the channel with one contact and an optional pin. Both branches bind the id to the
 * only placeholder, keep NULL columns as null fields, turn stored integers into Booleans and close
 * the statement in a finally block.
 */
package app.persistence

import androidx.room.util.getColumnIndexOrThrow
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement
import app.json.JsonConverter
import app.model2.Channel
import app.model2.ChannelPinned
import app.model2.Contact as ContactProfile
import app.channel.model.ChannelWithContact
import app.lifecycle2.DimensionUtils
import com.quaranix.messenger.android.io.persistence.data.ChannelType

/**
 * Kind 0 yields a Channel or null, and other values yield an ArrayList of ChannelWithContact, so
 * callers must cast the Any? result to match the kind they constructed.
 */
class ChannelQuery(
        val channelId: String,
        val widgetId: ChannelDao,
        val kind: Int
) : (Any?) -> Any? {
    /**
     * p1 must be a SQLiteConnection; any other value fails with ClassCastException at the cast in
     * either branch.
     */
    override fun invoke(p1: Any?): Any? {
        return when (kind) {
            0 -> {
                // SELECT * leaves the column order to the table definition, so this branch looks
                // columns up by name instead of by position.
                val stmt: SQLiteStatement = (p1 as SQLiteConnection).prepare("SELECT * FROM channel WHERE id = ? LIMIT 1")
                try {
                    // Index 1 is the statement's only placeholder, because SQLite bind indices
                    // start at 1.
                    var p = 1
                    stmt.bindText(p, channelId)
                    // getColumnIndexOrThrow fails before any row is read if the result lacks any
                    // of these nine column names.
                    val colId = getColumnIndexOrThrow(stmt, "id")
                    val colType = getColumnIndexOrThrow(stmt, "type")
                    val colName = getColumnIndexOrThrow(stmt, "name")
                    val colUpdated = getColumnIndexOrThrow(stmt, "updated")
                    val colUpdatedId = getColumnIndexOrThrow(stmt, "updatedId")
                    val colMessage = getColumnIndexOrThrow(stmt, "message")
                    val colAdmins = getColumnIndexOrThrow(stmt, "admins")
                    val colDeleted = getColumnIndexOrThrow(stmt, "deleted")
                    val colMuted = getColumnIndexOrThrow(stmt, "muted")
                    // LIMIT 1 allows at most one successful step, and an id with no row makes the
                    // whole branch return null.
                    if (stmt.step()) {
                        val tmpId = stmt.getText(colId)
                        val tmpTypeName = if (stmt.isNull(colType)) null else stmt.getText(colType)
                        // valueOf needs the stored text to match a ChannelType constant exactly
                        // and otherwise throws IllegalArgumentException; the finally block still
                        // closes the statement.
                        val tmpType = if (tmpTypeName != null) ChannelType.valueOf(tmpTypeName) else null

                        val tmpName = if (stmt.isNull(colName)) null else stmt.getText(colName)
                        val tmpUpdated = if (stmt.isNull(colUpdated)) null else stmt.getLong(colUpdated)
                        // updatedId has no isNull check, so it is always read as a plain Long.
                        val tmpUpdatedId = stmt.getLong(colUpdatedId)
                        val tmpMessage = if (stmt.isNull(colMessage)) null else stmt.getText(colMessage)
                        val tmpAdminsText = if (stmt.isNull(colAdmins)) null else stmt.getText(colAdmins)
                        // The admins text goes to JsonConverter.splitCommaList, which receives
                        // null when the column is NULL.
                        val tmpAdmins = JsonConverter.splitCommaList(tmpAdminsText)

                        val tmpDeleted = if (stmt.isNull(colDeleted)) null else stmt.getLong(colDeleted).toInt()
                        // Stored integers become Booleans by a non-zero test while NULL stays
                        // null: 0 gives false, and 1 or 5 give true.
                        val _tmpDeleted = tmpDeleted?.let { it != 0 }
                        val tmpMuted = if (stmt.isNull(colMuted)) null else stmt.getLong(colMuted).toInt()
                        val _tmpMuted = tmpMuted?.let { it != 0 }

                        // Arguments follow the Channel constructor's positional order, so changing
                        // the channel columns means changing this call and the matching one in the
                        // join branch.
                        Channel(tmpId, tmpType, tmpName, tmpUpdated, tmpUpdatedId, tmpMessage, tmpAdmins, _tmpDeleted, _tmpMuted)
                    } else null
                } finally {
                    // Closing in finally releases the prepared statement on every path, including
                    // a throw from ChannelType.valueOf.
                    stmt.close()
                }
            }

            else -> {
                // The join's explicit select list fixes the column order, so this branch reads by
                // position. Indices 0 to 8 are channel columns, 9 to 49 are contact columns, and
                // 50 and 51 are the pin.
                val stmt: SQLiteStatement = (p1 as SQLiteConnection).prepare(CHANNEL_CONTACT_QUERY)
                try {
                    var p = 1
                    stmt.bindText(p, channelId)
                    // Collects one entry per joined row, so no rows gives an empty list rather
                    // than null.
                    val b = ArrayList<ChannelWithContact>()
                    // Each step advances one join row. A channel with several matching contacts
                    // therefore produces several entries, each with its own Channel built from
                    // equal values.
                    while (stmt.step()) {
                        // Columns 0 to 8 repeat the decoding from kind 0, at the positions of the
                        // channel_ aliases in the select list.
                        val tmpId = stmt.getText(0)
                        val tmpTypeName = if (stmt.isNull(1)) null else stmt.getText(1)
                        val tmpType = if (tmpTypeName != null) ChannelType.valueOf(tmpTypeName) else null
                        val tmpName = if (stmt.isNull(2)) null else stmt.getText(2)
                        val tmpUpdated = if (stmt.isNull(3)) null else stmt.getLong(3)
                        val tmpUpdatedId = stmt.getLong(4)
                        val tmpMessage = if (stmt.isNull(5)) null else stmt.getText(5)
                        val tmpAdmins = JsonConverter.splitCommaList(if (stmt.isNull(6)) null else stmt.getText(6))
                        val tmpDeleted = if (stmt.isNull(7)) null else stmt.getLong(7).toInt()
                        val _tmpDeleted = tmpDeleted?.let { it != 0 }
                        val tmpMuted = if (stmt.isNull(8)) null else stmt.getLong(8).toInt()
                        val _tmpMuted = tmpMuted?.let { it != 0 }
                        val channel = Channel(tmpId, tmpType, tmpName, tmpUpdated, tmpUpdatedId, tmpMessage, tmpAdmins, _tmpDeleted, _tmpMuted)

                        // Contact columns begin at 9 with contact.id. Each index must equal its
                        // alias's position in CHANNEL_CONTACT_QUERY, so inserting a column there
                        // shifts every later index.
                        val tmpContactId = stmt.getText(9)
                        val tmpContactUpdatedId = stmt.getLong(10)
                        val tmpFirstName = if (stmt.isNull(11)) null else stmt.getText(11)
                        val tmpLastName = if (stmt.isNull(12)) null else stmt.getText(12)
                        val tmpDisplayName = stmt.getText(13)
                        // active, follow and the other flags read without isNull become plain
                        // Booleans by a non-zero test, with no null case.
                        val tmpActive = stmt.getLong(14).toInt() != 0
                        val tmpFollow = stmt.getLong(15).toInt() != 0
                        val tmpEmail = if (stmt.isNull(16)) null else stmt.getText(16)
                        val tmpStatus = if (stmt.isNull(17)) null else stmt.getText(17)
                        val tmpCompany = if (stmt.isNull(18)) null else stmt.getText(18)
                        val tmpJobTitle = if (stmt.isNull(19)) null else stmt.getText(19)
                        val tmpDepartment = if (stmt.isNull(20)) null else stmt.getText(20)
                        val tmpMobile = if (stmt.isNull(21)) null else stmt.getText(21)
                        val tmpPhone = if (stmt.isNull(22)) null else stmt.getText(22)
                        val tmpLocation = if (stmt.isNull(23)) null else stmt.getText(23)
                        val tmpWebsite = if (stmt.isNull(24)) null else stmt.getText(24)
                        val tmpLanguages = if (stmt.isNull(25)) null else stmt.getText(25)
                        val tmpHomeTown = if (stmt.isNull(26)) null else stmt.getText(26)
                        val tmpSkype = if (stmt.isNull(27)) null else stmt.getText(27)
                        val tmpXing = if (stmt.isNull(28)) null else stmt.getText(28)
                        val tmpLinkedin = if (stmt.isNull(29)) null else stmt.getText(29)
                        val tmpTwitter = if (stmt.isNull(30)) null else stmt.getText(30)
                        val tmpFacebook = if (stmt.isNull(31)) null else stmt.getText(31)
                        val tmpOffice = if (stmt.isNull(32)) null else stmt.getText(32)
                        val tmpEducation = if (stmt.isNull(33)) null else stmt.getText(33)
                        val tmpInterests = if (stmt.isNull(34)) null else stmt.getText(34)
                        val tmpProjects = if (stmt.isNull(35)) null else stmt.getText(35)
                        val tmpExpertise = if (stmt.isNull(36)) null else stmt.getText(36)
                        val tmpAbout = if (stmt.isNull(37)) null else stmt.getText(37)
                        val tmpDisplayNameInitials = stmt.getText(38)
                        val tmpColor = if (stmt.isNull(39)) null else stmt.getText(39)
                        val tmpAvatar = if (stmt.isNull(40)) null else stmt.getText(40)
                        val tmpBirthday = if (stmt.isNull(41)) null else stmt.getText(41)
                        val tmpExternalWorkspaceMember = stmt.getLong(42).toInt() != 0
                        val tmpSlug = if (stmt.isNull(43)) null else stmt.getText(43)
                        val tmpInteractions = stmt.getLong(44)
                        // The customProperties text is handed to
                        // DimensionUtils.toCustomProperties, which receives null when the column
                        // is NULL.
                        val tmpCustomProperties = DimensionUtils.toCustomProperties(if (stmt.isNull(45)) null else stmt.getText(45))
                        val tmpCover = if (stmt.isNull(46)) null else stmt.getText(46)
                        val tmpRoom = if (stmt.isNull(47)) null else stmt.getText(47)
                        // Column 48 is the contact table's pronouns column.
                        val tmpPronouns = if (stmt.isNull(48)) null else stmt.getText(48)
                        val tmpHasMessagingPermission = stmt.getLong(49).toInt() != 0
                        // Passes 41 arguments, one for each column from 9 to 49 in order, to the
                        // Contact constructor imported here as ContactProfile.
                        val contact = ContactProfile(tmpContactId, tmpContactUpdatedId, tmpFirstName, tmpLastName,
                                tmpDisplayName, tmpActive, tmpFollow, tmpEmail, tmpStatus, tmpCompany, tmpJobTitle,
                                tmpDepartment, tmpMobile, tmpPhone, tmpLocation, tmpWebsite, tmpLanguages, tmpHomeTown,
                                tmpSkype, tmpXing, tmpLinkedin, tmpTwitter, tmpFacebook, tmpOffice, tmpEducation,
                                tmpInterests, tmpProjects, tmpExpertise, tmpAbout, tmpDisplayNameInitials, tmpColor,
                                tmpAvatar, tmpBirthday, tmpExternalWorkspaceMember, tmpSlug, tmpInteractions,
                                tmpCustomProperties, tmpCover, tmpRoom, tmpPronouns, tmpHasMessagingPermission)

                        // The LEFT JOIN leaves both pin columns NULL when a channel has no
                        // channel_pin row, which gives a null pin. Otherwise channelId and pinned
                        // build a ChannelPinned, with pinned narrowed to Int.
                        val pin = if (stmt.isNull(50) && stmt.isNull(51)) null else
                            ChannelPinned(stmt.getText(50), stmt.getLong(51).toInt())

                        b += ChannelWithContact(channel, contact, pin)
                    }
                    // The list holds Strings, Longs and objects built from them, so it stays
                    // usable after finally closes the statement.
                    b
                } finally {
                    stmt.close()
                }
            }
        }
    }

    companion object {
        /**
         * Inner joins drop channels with no channel_contact or contact rows. SQL binds AND tighter
         * than OR, so the last condition reads (membership active and not deleted) OR SINGLE. For
         * a SINGLE channel, inactive contacts and removed or inactive memberships are still
         * returned, while other channel types need an active contact and an active, undeleted
         * membership.
         */
        private val CHANNEL_CONTACT_QUERY: String =
                "SELECT channel.id AS channel_id,channel.type AS channel_type,channel.name AS channel_name,channel.updated AS channel_updated,channel.updatedId AS channel_updatedId,channel.message AS channel_message,channel.admins AS channel_admins,channel.deleted AS channel_deleted, channel.muted AS channel_muted,contact.id AS contact_id, contact.updatedId AS contact_updatedId, contact.firstName AS contact_firstName, contact.lastName AS contact_lastName, contact.displayName AS contact_displayName, contact.active AS contact_active, contact.follow AS contact_follow, contact.email AS contact_email, contact.status AS contact_status, contact.company AS contact_company, contact.jobTitle AS contact_jobTitle, contact.department AS contact_department, contact.mobile AS contact_mobile, contact.phone AS contact_phone, contact.location AS contact_location, contact.website AS contact_website, contact.languages AS contact_languages, contact.homeTown AS contact_homeTown, contact.skype AS contact_skype, contact.xing AS contact_xing, contact.linkedin AS contact_linkedin, contact.twitter AS contact_twitter, contact.facebook AS contact_facebook, contact.office AS contact_office, contact.education AS contact_education, contact.interests AS contact_interests, contact.projects AS contact_projects, contact.expertise AS contact_expertise, contact.about AS contact_about, contact.displayNameInitials AS contact_displayNameInitials, contact.color AS contact_color, contact.avatar AS contact_avatar, contact.birthday AS contact_birthday, contact.externalWorkspaceMember AS contact_externalWorkspaceMember, contact.slug AS contact_slug, contact.interactions AS contact_interactions, contact.customProperties AS contact_customProperties, contact.cover AS contact_cover, contact.room AS contact_room, contact.haiiloPronouns AS contact_haiiloPronouns, contact.hasMessagingPermission AS contact_hasMessagingPermission , channel_pin.channelId AS channel_pin_channelId, channel_pin.pinned AS channel_pin_pinned FROM channel INNER JOIN channel_contact ON channel.id = channel_contact.channelId INNER JOIN contact ON channel_contact.contactId = contact.id LEFT JOIN channel_pin ON (channel.id = channel_pin.channelId) WHERE channel.id = ? AND (contact.active = 1 OR channel.type = 'SINGLE') AND (channel_contact.active = 1 AND channel_contact.deleted = 0 OR channel.type = 'SINGLE')"
    }
}
