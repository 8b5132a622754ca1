/*
 * Defines Room schema migrations in one class: the index given at construction picks both the
 * version range handed to Migration and the SQL run in migrate. When Room upgrades across that
 * range, it calls migrate with the open database. Each branch issues its statements in order
 * through execSQL, then calls one clear method on the supplied AppPreferences, for contact or
 * channel data depending on the branch. Three branches rebuild tables by copying rows into a
 * temporary table, so they depend on the old tables having the expected columns in the expected
 * order.
 */
package app.chat

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

/**
 * Each migrationIndex selects one schema step: the first argument is the version it starts from
 * and the second the version it ends at. Index 0 and any unlisted index share 14 to 15, but migrate
 * treats 0 and unlisted indexes differently, so only index 0 and one other index from 5 upward
 * should be used.
 */
class VersionedMigration(private val sharedPrefsStorage: AppPreferences, private val migrationIndex: Int) : Migration(
    when(migrationIndex) {
        /**
         * Start versions. Indexes 1 to 5 begin at 16, 17, 18, 20 and 22, so no index here starts
         * at 19 or 21.
         */
        1 -> 16
        2 -> 17
        3 -> 18
        4 -> 20
        5 -> 22
        else -> 14
    },
    when(migrationIndex) {
        // End versions, each one above the start chosen for the same index. For example, index 4
        // gives the range 20 to 21.
        1 -> 17
        2 -> 18
        3 -> 19
        4 -> 21
        5 -> 23
        else -> 15
    }

) {
    // Dispatches on the same index as the constructor. Index 5 has no branch of its own, so it
    // runs the else branch and adds the cover column while moving from 22 to 23.
    override fun migrate(db: SupportSQLiteDatabase) {
        when(migrationIndex) {
            0 -> {
                // SQLite adds the column as nullable TEXT with no default, so existing contact
                // rows read NULL in it.
                db.execSQL("ALTER TABLE contact ADD COLUMN customProperties TEXT")
                // Runs only after the ALTER succeeds; if execSQL throws, the markers are left as
                // they were.
                sharedPrefsStorage.clearContactSyncMarkers()
            }
            1 -> {
                // SQLite fills existing channel rows with the DEFAULT value, so every channel
                // starts out unmuted (0).
                db.execSQL("ALTER TABLE channel ADD COLUMN muted INTEGER DEFAULT 0")
                sharedPrefsStorage.clearChannelSyncMarkers()
            }
            2 -> {
                // SQLite's ALTER TABLE cannot change keys or foreign keys, so each table is
                // rebuilt: create a _temp copy with the new definition, copy the rows, drop the
                // original and rename the copy.
                db.execSQL("CREATE TABLE IF NOT EXISTS attachment_download_temp (`id` TEXT NOT NULL, `downloadId` INTEGER NOT NULL, PRIMARY KEY(`id`), FOREIGN KEY(`id`) REFERENCES `attachment`(`id`) ON UPDATE CASCADE ON DELETE CASCADE )")
                // SELECT * copies columns by position, so the old table must have exactly these
                // columns in this order; a different column count makes the insert fail.
                db.execSQL("INSERT INTO attachment_download_temp SELECT * FROM attachment_download")
                // Dropping the table also drops its indexes, which is why they are recreated after
                // the rename.
                db.execSQL("DROP TABLE attachment_download")
                db.execSQL("ALTER TABLE attachment_download_temp RENAME TO attachment_download")
                // Created under the final table name, so the index name matches the renamed table.
                db.execSQL("CREATE INDEX IF NOT EXISTS `index_attachment_download_downloadId` ON attachment_download (`downloadId`)")

                // attachmentId is the only nullable column here. The channel foreign key uses NO
                // ACTION on delete, while the other two cascade.
                db.execSQL("CREATE TABLE IF NOT EXISTS attachment_upload_temp (`id` TEXT NOT NULL, `attachmentId` TEXT, `channelId` TEXT NOT NULL, PRIMARY KEY(`id`), FOREIGN KEY(`id`) REFERENCES `file_upload`(`id`) ON UPDATE CASCADE ON DELETE CASCADE , FOREIGN KEY(`attachmentId`) REFERENCES `attachment`(`id`) ON UPDATE CASCADE ON DELETE CASCADE , FOREIGN KEY(`channelId`) REFERENCES `channel`(`id`) ON UPDATE CASCADE ON DELETE NO ACTION )")
                db.execSQL("INSERT INTO attachment_upload_temp SELECT * FROM attachment_upload")
                db.execSQL("DROP TABLE attachment_upload")
                db.execSQL("ALTER TABLE attachment_upload_temp RENAME TO attachment_upload")
                db.execSQL("CREATE INDEX IF NOT EXISTS `index_attachment_upload_attachmentId` ON attachment_upload (`attachmentId`)")
                db.execSQL("CREATE INDEX IF NOT EXISTS `index_attachment_upload_channelId` ON attachment_upload (`channelId`)")

                // The composite primary key rejects old rows that repeat a channelId and contactId
                // pair, and the insert fails on the first duplicate.
                db.execSQL("CREATE TABLE IF NOT EXISTS channel_contact_temp (`channelId` TEXT NOT NULL, `contactId` TEXT NOT NULL, `active` INTEGER, `deleted` INTEGER, PRIMARY KEY(`channelId`, `contactId`), FOREIGN KEY(`channelId`) REFERENCES `channel`(`id`) ON UPDATE CASCADE ON DELETE NO ACTION , FOREIGN KEY(`contactId`) REFERENCES `contact`(`id`) ON UPDATE CASCADE ON DELETE NO ACTION )")
                db.execSQL("INSERT INTO channel_contact_temp SELECT * FROM channel_contact")
                db.execSQL("DROP TABLE channel_contact")
                db.execSQL("ALTER TABLE channel_contact_temp RENAME TO channel_contact")
                db.execSQL("CREATE INDEX IF NOT EXISTS `index_channel_contact_channelId` ON channel_contact (`channelId`)")
                db.execSQL("CREATE INDEX IF NOT EXISTS `index_channel_contact_contactId` ON channel_contact (`contactId`)")

                // The primary key is the only key on channelId, so no separate index is created
                // after the rename.
                db.execSQL("CREATE TABLE IF NOT EXISTS channel_draft_temp (`channelId` TEXT NOT NULL, `draft` TEXT NOT NULL, PRIMARY KEY(`channelId`), FOREIGN KEY(`channelId`) REFERENCES `channel`(`id`) ON UPDATE CASCADE ON DELETE NO ACTION )")
                db.execSQL("INSERT INTO channel_draft_temp SELECT * FROM channel_draft")
                db.execSQL("DROP TABLE channel_draft")
                db.execSQL("ALTER TABLE channel_draft_temp RENAME TO channel_draft")

                // Both foreign keys cascade, so deleting a message or an attachment removes its
                // link rows.
                db.execSQL("CREATE TABLE IF NOT EXISTS message_attachment_temp (`messageId` TEXT NOT NULL, `attachmentId` TEXT NOT NULL, PRIMARY KEY(`messageId`, `attachmentId`), FOREIGN KEY(`messageId`) REFERENCES `message`(`id`) ON UPDATE CASCADE ON DELETE CASCADE , FOREIGN KEY(`attachmentId`) REFERENCES `attachment`(`id`) ON UPDATE CASCADE ON DELETE CASCADE )")
                db.execSQL("INSERT INTO message_attachment_temp SELECT * FROM message_attachment")
                db.execSQL("DROP TABLE message_attachment")
                db.execSQL("ALTER TABLE message_attachment_temp RENAME TO message_attachment")
                db.execSQL("CREATE INDEX IF NOT EXISTS `index_message_attachment_messageId` ON message_attachment (`messageId`)")
                db.execSQL("CREATE INDEX IF NOT EXISTS `index_message_attachment_attachmentId` ON message_attachment (`attachmentId`)")

                // Same shape and keys as channel_contact but without its active and deleted
                // columns.
                db.execSQL("CREATE TABLE IF NOT EXISTS send_channel_read_temp (`channelId` TEXT NOT NULL, `contactId` TEXT NOT NULL, PRIMARY KEY(`channelId`, `contactId`), FOREIGN KEY(`channelId`) REFERENCES `channel`(`id`) ON UPDATE CASCADE ON DELETE NO ACTION , FOREIGN KEY(`contactId`) REFERENCES `contact`(`id`) ON UPDATE CASCADE ON DELETE NO ACTION )")
                db.execSQL("INSERT INTO send_channel_read_temp SELECT * FROM send_channel_read")
                db.execSQL("DROP TABLE send_channel_read")
                db.execSQL("ALTER TABLE send_channel_read_temp RENAME TO send_channel_read")
                db.execSQL("CREATE INDEX IF NOT EXISTS `index_send_channel_read_channelId` ON send_channel_read (`channelId`)")
                db.execSQL("CREATE INDEX IF NOT EXISTS `index_send_channel_read_contactId` ON send_channel_read (`contactId`)")

                // count is NOT NULL, so old rows holding NULL there make the copy fail. No
                // secondary index is recreated for this table.
                db.execSQL("CREATE TABLE IF NOT EXISTS unread_message_count_temp (`channelId` TEXT NOT NULL, `contactId` TEXT NOT NULL, `count` INTEGER NOT NULL, PRIMARY KEY(`channelId`, `contactId`), FOREIGN KEY(`channelId`) REFERENCES `channel`(`id`) ON UPDATE CASCADE ON DELETE NO ACTION , FOREIGN KEY(`contactId`) REFERENCES `contact`(`id`) ON UPDATE CASCADE ON DELETE NO ACTION )")
                db.execSQL("INSERT INTO unread_message_count_temp SELECT * FROM unread_message_count")
                db.execSQL("DROP TABLE unread_message_count")
                db.execSQL("ALTER TABLE unread_message_count_temp RENAME TO unread_message_count")

                // Cleared once, after all six tables are rebuilt.
                sharedPrefsStorage.clearChannelSyncMarkers()
            }
            3 -> {
                // Branch 3 rebuilds three tables with DEFERRABLE INITIALLY DEFERRED foreign keys,
                // so SQLite checks them at commit instead of after each statement. The channelId
                // key stays immediate.
                db.execSQL("CREATE TABLE IF NOT EXISTS attachment_upload_temp (`id` TEXT NOT NULL, `attachmentId` TEXT, `channelId` TEXT NOT NULL, PRIMARY KEY(`id`), FOREIGN KEY(`id`) REFERENCES `file_upload`(`id`) ON UPDATE CASCADE ON DELETE CASCADE DEFERRABLE INITIALLY DEFERRED, FOREIGN KEY(`attachmentId`) REFERENCES `attachment`(`id`) ON UPDATE CASCADE ON DELETE CASCADE DEFERRABLE INITIALLY DEFERRED, FOREIGN KEY(`channelId`) REFERENCES `channel`(`id`) ON UPDATE CASCADE ON DELETE NO ACTION)")
                db.execSQL("INSERT INTO attachment_upload_temp SELECT * FROM attachment_upload")
                db.execSQL("DROP TABLE attachment_upload")
                db.execSQL("ALTER TABLE attachment_upload_temp RENAME TO attachment_upload")
                db.execSQL("CREATE INDEX IF NOT EXISTS `index_attachment_upload_attachmentId` ON attachment_upload (`attachmentId`)")
                db.execSQL("CREATE INDEX IF NOT EXISTS `index_attachment_upload_channelId` ON attachment_upload (`channelId`)")

                // The same rebuild steps as before, with the single foreign key now deferred.
                db.execSQL("CREATE TABLE IF NOT EXISTS attachment_download_temp (`id` TEXT NOT NULL, `downloadId` INTEGER NOT NULL, PRIMARY KEY(`id`), FOREIGN KEY(`id`) REFERENCES `attachment`(`id`) ON UPDATE CASCADE ON DELETE CASCADE DEFERRABLE INITIALLY DEFERRED)")
                db.execSQL("INSERT INTO attachment_download_temp SELECT * FROM attachment_download")
                db.execSQL("DROP TABLE attachment_download")
                db.execSQL("ALTER TABLE attachment_download_temp RENAME TO attachment_download")
                db.execSQL("CREATE INDEX IF NOT EXISTS `index_attachment_download_downloadId` ON attachment_download (`downloadId`)")

                // Both keys are deferred here, so link rows may point at a message or attachment
                // that exists only by commit time.
                db.execSQL("CREATE TABLE IF NOT EXISTS message_attachment_temp (`messageId` TEXT NOT NULL, `attachmentId` TEXT NOT NULL, PRIMARY KEY(`messageId`, `attachmentId`), FOREIGN KEY(`messageId`) REFERENCES `message`(`id`) ON UPDATE CASCADE ON DELETE CASCADE DEFERRABLE INITIALLY DEFERRED, FOREIGN KEY(`attachmentId`) REFERENCES `attachment`(`id`) ON UPDATE CASCADE ON DELETE CASCADE DEFERRABLE INITIALLY DEFERRED)")
                db.execSQL("INSERT INTO message_attachment_temp SELECT * FROM message_attachment")
                db.execSQL("DROP TABLE message_attachment")
                db.execSQL("ALTER TABLE message_attachment_temp RENAME TO message_attachment")
                db.execSQL("CREATE INDEX IF NOT EXISTS `index_message_attachment_messageId` ON message_attachment (`messageId`)")
                db.execSQL("CREATE INDEX IF NOT EXISTS `index_message_attachment_attachmentId` ON message_attachment (`attachmentId`)")

                sharedPrefsStorage.clearChannelSyncMarkers()
            }
            4 -> {
                // Branch 4 recreates the same three tables with definitions identical to branch
                // 2's, so the deferral added by branch 3 is removed again.
                db.execSQL("CREATE TABLE IF NOT EXISTS attachment_upload_temp (`id` TEXT NOT NULL, `attachmentId` TEXT, `channelId` TEXT NOT NULL, PRIMARY KEY(`id`), FOREIGN KEY(`id`) REFERENCES `file_upload`(`id`) ON UPDATE CASCADE ON DELETE CASCADE , FOREIGN KEY(`attachmentId`) REFERENCES `attachment`(`id`) ON UPDATE CASCADE ON DELETE CASCADE , FOREIGN KEY(`channelId`) REFERENCES `channel`(`id`) ON UPDATE CASCADE ON DELETE NO ACTION )")
                db.execSQL("INSERT INTO attachment_upload_temp SELECT * FROM attachment_upload")
                db.execSQL("DROP TABLE attachment_upload")
                db.execSQL("ALTER TABLE attachment_upload_temp RENAME TO attachment_upload")
                db.execSQL("CREATE INDEX IF NOT EXISTS `index_attachment_upload_attachmentId` ON attachment_upload (`attachmentId`)")
                db.execSQL("CREATE INDEX IF NOT EXISTS `index_attachment_upload_channelId` ON attachment_upload (`channelId`)")

                // The table and index names match branch 2, so the CREATE INDEX IF NOT EXISTS
                // steps rebuild the indexes lost with the dropped table.
                db.execSQL("CREATE TABLE IF NOT EXISTS attachment_download_temp (`id` TEXT NOT NULL, `downloadId` INTEGER NOT NULL, PRIMARY KEY(`id`), FOREIGN KEY(`id`) REFERENCES `attachment`(`id`) ON UPDATE CASCADE ON DELETE CASCADE )")
                db.execSQL("INSERT INTO attachment_download_temp SELECT * FROM attachment_download")
                db.execSQL("DROP TABLE attachment_download")
                db.execSQL("ALTER TABLE attachment_download_temp RENAME TO attachment_download")
                db.execSQL("CREATE INDEX IF NOT EXISTS `index_attachment_download_downloadId` ON attachment_download (`downloadId`)")

                // Restores immediate checking on both message_attachment keys.
                db.execSQL("CREATE TABLE IF NOT EXISTS message_attachment_temp (`messageId` TEXT NOT NULL, `attachmentId` TEXT NOT NULL, PRIMARY KEY(`messageId`, `attachmentId`), FOREIGN KEY(`messageId`) REFERENCES `message`(`id`) ON UPDATE CASCADE ON DELETE CASCADE , FOREIGN KEY(`attachmentId`) REFERENCES `attachment`(`id`) ON UPDATE CASCADE ON DELETE CASCADE )")
                db.execSQL("INSERT INTO message_attachment_temp SELECT * FROM message_attachment")
                db.execSQL("DROP TABLE message_attachment")
                db.execSQL("ALTER TABLE message_attachment_temp RENAME TO message_attachment")
                db.execSQL("CREATE INDEX IF NOT EXISTS `index_message_attachment_messageId` ON message_attachment (`messageId`)")
                db.execSQL("CREATE INDEX IF NOT EXISTS `index_message_attachment_attachmentId` ON message_attachment (`attachmentId`)")
                // Runs after all three rebuilds, as in branches 2 and 3.
                sharedPrefsStorage.clearChannelSyncMarkers()
            }
            else -> {
                // Also reached for index 0's neighbours beyond 5: every unlisted index runs this
                // branch and adds a nullable TEXT column that existing rows read as NULL.
                db.execSQL("ALTER TABLE contact ADD COLUMN cover TEXT")
                // Clears contact markers, as branch 0 does, rather than channel markers.
                sharedPrefsStorage.clearContactSyncMarkers()
            }
        }
    }

}
