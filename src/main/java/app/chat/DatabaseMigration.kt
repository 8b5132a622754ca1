/*
 * Applies one Room schema change per instance, picked by the version argument rather than by the
 * start and end versions that Room uses to chain migrations. Room calls migrate with the open
 * database while upgrading from startVersion to endVersion, and each branch runs its statements in
 * order. New NOT NULL columns carry a DEFAULT so existing rows get a value. Tables and indexes are
 * created with IF NOT EXISTS so rerunning a statement does not fail.
 */
package app.chat

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

/**
 * The version argument is independent of startVersion and endVersion, so the caller must pair each
 * range with the matching change.
 */
class DatabaseMigration(
        startVersion: Int,
        endVersion: Int,
        // selects which schema change this migration applies
        val version: Int
) : Migration(startVersion, endVersion) {

    override fun migrate(db: SupportSQLiteDatabase) {
        when (version) {
            0 -> {
                // SQLite refuses to add a NOT NULL column without a default, so existing uploads
                // get 0.
                db.execSQL("ALTER TABLE file_upload ADD COLUMN sendOriginalFile INTEGER NOT NULL DEFAULT 0")
            }
            1 -> {
                // The names follow Room's index_<table>_<column> pattern, so the indexes match the
                // schema that Room checks after migrating.
                db.execSQL("CREATE INDEX IF NOT EXISTS `index_unread_message_count_channelId` ON unread_message_count (`channelId`)");
                db.execSQL("CREATE INDEX IF NOT EXISTS `index_unread_message_count_contactId` ON unread_message_count (`contactId`)");
            }
            2 -> {
                db.execSQL("ALTER TABLE contact ADD COLUMN interactions INTEGER NOT NULL DEFAULT 0")
            }
            3 -> {
                db.execSQL("CREATE TABLE IF NOT EXISTS time_tracking (`id` INTEGER NOT NULL, `startTime` INTEGER NOT NULL, `endTime` INTEGER NOT NULL, PRIMARY KEY(`id`))");
            }
            4 -> {
                // These columns are nullable, so existing attachments simply hold NULL in them.
                db.execSQL("ALTER TABLE attachment ADD COLUMN fileId TEXT");
                db.execSQL("ALTER TABLE attachment ADD COLUMN storage TEXT");
                db.execSQL("ALTER TABLE attachment ADD COLUMN storageAvailable INTEGER");
                db.execSQL("ALTER TABLE attachment ADD COLUMN webViewLink TEXT");
            }
            5 -> {
                db.execSQL("CREATE TABLE IF NOT EXISTS `newColleagues` (`id` TEXT NOT NULL, `joinedTs` INTEGER NOT NULL, `firstName` TEXT, `lastName` TEXT, `email` TEXT, `color` TEXT, `avatar` TEXT, `displayName` TEXT, `displayNameInitials` TEXT NOT NULL, `userHasSeen` INTEGER NOT NULL, PRIMARY KEY(`id`))");
            }
            6 -> {
                db.execSQL("ALTER TABLE attachment ADD COLUMN width INTEGER");
                db.execSQL("ALTER TABLE attachment ADD COLUMN height INTEGER");
            }
            7 -> {
                db.execSQL("ALTER TABLE message ADD COLUMN deleted INTEGER NOT NULL DEFAULT 0");
            }
            8 -> {
                // Declared with ON DELETE CASCADE, so a pin row goes with its channel when foreign
                // keys are enforced.
                db.execSQL("CREATE TABLE IF NOT EXISTS `channel_pin` (`channelId` TEXT NOT NULL, `pinned` INTEGER NOT NULL, PRIMARY KEY(`channelId`), FOREIGN KEY(`channelId`) REFERENCES `channel`(`id`) ON UPDATE CASCADE ON DELETE CASCADE )");
            }
            9 -> {
                db.execSQL("CREATE TABLE IF NOT EXISTS `analytics_data` (`id` TEXT NOT NULL, `eventTime` INTEGER NOT NULL, `eventType` TEXT NOT NULL, `sentToServer` INTEGER NOT NULL, `sentToServerDate` INTEGER NOT NULL, PRIMARY KEY(`id`))");
            }
            10 -> {
                db.execSQL("ALTER TABLE attachment ADD COLUMN modified INTEGER");
            }
            11 -> {
                db.execSQL("ALTER TABLE attachment ADD COLUMN displayName TEXT");
            }
            12 -> {
                db.execSQL("CREATE TABLE IF NOT EXISTS `custom_translations` (`id` TEXT NOT NULL, `customTranslation` TEXT NOT NULL, PRIMARY KEY(`id`))");
            }
            13 -> {
                db.execSQL("ALTER TABLE contact ADD COLUMN room TEXT");
            }
            14 -> {
                db.execSQL("ALTER TABLE analytics_data ADD COLUMN `session` TEXT NOT NULL DEFAULT ''");
                // `from` and `to` are SQL keywords and must stay quoted with backticks.
                db.execSQL("ALTER TABLE analytics_data ADD COLUMN `from` INTEGER NOT NULL DEFAULT 0");
                db.execSQL("ALTER TABLE analytics_data ADD COLUMN `to` INTEGER NOT NULL DEFAULT 0");
            }
            15 -> {
                db.execSQL("ALTER TABLE analytics_data ADD COLUMN  `context` TEXT");
            }
            16 -> {
                db.execSQL("ALTER TABLE contact ADD COLUMN `haiiloPronouns` TEXT");
            }
            17 -> {
                db.execSQL("ALTER TABLE attachment ADD COLUMN `orientation` INTEGER");
            }
            19 -> {
                // The colleague search's full-text table, filled from the stored contacts; its sync triggers
                // come after the migrations (RoomSchemaDelegate.onPostMigrate).
                db.execSQL(RoomSchemaDelegate.CONTACT_FTS_TABLE)
                // Inserting 'rebuild' into the table's own column is the FTS command that refills
                // the index from its content table, so contacts stored before this version become
                // searchable.
                db.execSQL("INSERT INTO `Contact_FTS`(`Contact_FTS`) VALUES('rebuild')")
            }
            else -> {
                // Reached for 18 and for every other value not listed above.
                db.execSQL("ALTER TABLE contact ADD COLUMN hasMessagingPermission INTEGER NOT NULL DEFAULT 0")
            }
        }
    }
}
