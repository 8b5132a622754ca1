/*
 * Writes one translated string into a news row on a supplied connection: caseIndex 0 sets
 * teaserTranslation and any other value sets titleTranslation. Rows are matched on both id and
 * personalFeedItem, so a row with the same id and the other personalFeedItem value is not changed.
 */
package app.persistence

import androidx.sqlite.SQLiteConnection

internal class NewsTranslationUpdater(
    private val translation: String?,
    private val id: String,
    private val personalFeedItem: Boolean,
    private val caseIndex: Int
) : Function1<SQLiteConnection, Unit> {
    override fun invoke(connection: SQLiteConnection) {
        when (caseIndex) {
            0 -> {
                val currentId = this.id
                // SQLite has no boolean type, so the flag is bound as 1 or 0 to match the stored
                // integer.
                val personalFeedItemInt = if (this.personalFeedItem) 1 else 0
                val statement = connection.prepare("UPDATE news SET teaserTranslation = ? WHERE id = ? and personalFeedItem = ?")
                val teaserTranslation = this.translation
                try {
                    // A null translation binds NULL, which clears the column rather than skipping
                    // the update.
                    if (teaserTranslation == null) statement.bindNull(1) else statement.bindText(1, teaserTranslation)
                    statement.bindText(2, currentId)
                    statement.bindLong(3, personalFeedItemInt.toLong())
                    statement.step()
                } finally {
                    statement.close()
                }
                return
            }
            else -> {
                val currentId = this.id
                val personalFeedItemInt = if (this.personalFeedItem) 1 else 0
                // This branch takes the same steps as case 0, against the title column.
                val statement = connection.prepare("UPDATE news SET titleTranslation = ? WHERE id = ? and personalFeedItem = ?")
                val titleTranslation = this.translation
                try {
                    if (titleTranslation == null) statement.bindNull(1) else statement.bindText(1, titleTranslation)
                    statement.bindText(2, currentId)
                    statement.bindLong(3, personalFeedItemInt.toLong())
                    statement.step()
                } finally {
                    statement.close()
                }
                return
            }
        }
    }
}
