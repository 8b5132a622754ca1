/*
 * Builds the SQL text that reads one channel's messages, with each message joined to its sender's
 * contact columns and to its attachments. Every column is aliased with its table's name and an
 * underscore, such as message_id or contact_email, so a row reader can tell apart the id columns
 * of all three tables. The channel id is written into the text as a quoted literal instead of
 * being bound as a parameter. Rows come unsent first, newest first within each group, and then by
 * attachment.
 */
package db.flow

/**
 * The paged query of a channel's messages (the chat's list), moved out of ProviderFactory.kt, which is left
 * out: the message, its sender and one attachment a row.
 */
internal fun pagedMessagesQuery(channelId: String): String {
    // The derived table adds one row with a NULL attachment for each message whose text is not
    // empty. A message with text and two attachments therefore gives three rows: two with
    // attachment columns and one with them all NULL. A message with text and no attachment gives
    // one NULL row, and one with neither still appears once through the left joins. The CASE puts
    // messages with no serverId (0) before synced ones (1). In SQLite, NULLs sort lowest, so
    // attachment.created DESC puts a message's text-only row after its attachment rows.
    return ("SELECT message.id AS message_id, " +
            "message.serverId AS message_serverId, " +
            "message.channelId AS message_channelId, " +
            "message.message AS message_message, " +
            "message.notificationType AS message_notificationType, " +
            "message.notificationArg1 AS message_notificationArg1, " +
            "message.notificationArg2 AS message_notificationArg2, " +
            "message.created AS message_created, " +
            "message.contact AS message_contact, " +
            "message.updatedId AS message_updatedId, " +
            "message.syncingState AS message_syncingState, " +
            "message.hasAttachments AS message_hasAttachments, " +
            "message.deleted AS message_deleted," +
            "contact.id AS contact_id, " +
            "contact.updatedId AS contact_updatedId, " +
            "contact.firstName AS contact_firstName, " +
            "contact.lastName AS contact_lastName, " +
            "contact.displayName AS contact_displayName, " +
            "contact.active AS contact_active, " +
            "contact.follow AS contact_follow, " +
            "contact.email AS contact_email, " +
            "contact.status AS contact_status, " +
            "contact.company AS contact_company, " +
            "contact.jobTitle AS contact_jobTitle, " +
            "contact.department AS contact_department, " +
            "contact.mobile AS contact_mobile, " +
            "contact.phone AS contact_phone, " +
            "contact.location AS contact_location, " +
            "contact.website AS contact_website, " +
            "contact.languages AS contact_languages, " +
            "contact.homeTown AS contact_homeTown, " +
            "contact.skype AS contact_skype, " +
            "contact.xing AS contact_xing, " +
            "contact.linkedin AS contact_linkedin, " +
            "contact.twitter AS contact_twitter, " +
            "contact.facebook AS contact_facebook, " +
            "contact.office AS contact_office, " +
            "contact.education AS contact_education, " +
            "contact.interests AS contact_interests, " +
            "contact.projects AS contact_projects, " +
            "contact.expertise AS contact_expertise, " +
            "contact.about AS contact_about, " +
            "contact.displayNameInitials AS contact_displayNameInitials, " +
            "contact.color AS contact_color, " +
            "contact.avatar AS contact_avatar, " +
            "contact.birthday AS contact_birthday, " +
            "contact.externalWorkspaceMember AS contact_externalWorkspaceMember, " +
            "contact.slug AS contact_slug, " +
            "contact.interactions AS contact_interactions, " +
            "contact.customProperties AS contact_customProperties, " +
            "contact.cover AS contact_cover, " +
            "contact.room AS contact_room, " +
            "contact.haiiloPronouns AS contact_haiiloPronouns, " +
            "contact.hasMessagingPermission AS contact_hasMessagingPermission " +
            ",attachment.id AS attachment_id, " +
            "attachment.serverId AS attachment_serverId, " +
            "attachment.channelId AS attachment_channelId, " +
            "attachment.name AS attachment_name, " +
            "attachment.originalMimeType AS attachment_originalMimeType, " +
            "attachment.contentType AS attachment_contentType, " +
            "attachment.length AS attachment_length, " +
            "attachment.created AS attachment_created, " +
            "attachment.modified AS attachment_modified, " +
            "attachment.downloadUrl AS attachment_downloadUrl, " +
            "attachment.localUri AS attachment_localUri, " +
            "attachment.fileId AS attachment_fileId, " +
            "attachment.storage AS attachment_storage, " +
            "attachment.storageAvailable AS attachment_storageAvailable, " +
            "attachment.webViewLink AS attachment_webViewLink, " +
            "attachment.width AS attachment_width, " +
            "attachment.height AS attachment_height, " +
            "attachment.displayName AS attachment_displayName, " +
            "attachment.orientation AS attachment_orientation  FROM message " +
            "LEFT JOIN contact ON message.contact = contact.id\nLEFT JOIN (\n  SELECT message_attachment.* FROM message_attachment\n" +
            "  UNION ALL\n  SELECT message.id, NULL FROM message WHERE (message.message IS NOT NULL AND message.message != '')\n) extended_message_attachment ON (extended_message_attachment.messageId = message.id)\n" +
            "LEFT JOIN attachment ON (attachment.id = extended_message_attachment.attachmentId)\n" +
            "WHERE message.channelId = :channelId ORDER BY CASE WHEN message.serverId IS NULL THEN 0 ELSE 1 END, message.created DESC, attachment.created DESC ").replace(
                oldValue = ":channelId",
                // quotes inside the id are doubled so it stays a single SQL literal
                newValue = "'" + channelId.replace("'", "''") + '\'',
                ignoreCase = false
            )
}
