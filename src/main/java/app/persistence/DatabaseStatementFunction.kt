/*
 * Holds one-argument callbacks that either run a fixed SQL statement on a SQLiteConnection or read
 * a value from a result object. Each SQL variant prepares its statement, steps it, and closes it
 * in a finally block, so the statement is released even if step throws. DELETE variants 0, 3 and 4
 * return the changed-row count. UPDATE variants and DELETE variant 6 return Unit. Count and lookup
 * variants return the single value read.
 */
package app.persistence

import analytics.BaseResult
import analytics.ResultWithKeyB
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.getTotalChangedRows
import androidx.sqlite.SQLiteConnection
import app.model2.News
import app.model2.TimeTrackingEntity
import app.news.SocialTargetInfo

// Groups several small callbacks; [variant] selects which one runs. Variants 0 to 18 are kept here;
// the RecyclerView and Ktor plugin callbacks that R8 merged in stand in MergedDatabaseStatementFunction.kt.
class DatabaseStatementFunction(val variant: Int) : Function1<Any?, Any?> {
    /**
     * Each branch casts input to the type it expects, so passing the wrong type throws
     * ClassCastException.
     */
    public override fun invoke(input: Any?): Any? {
        return when (variant) {
            0 -> {
                val connection = input as SQLiteConnection
                val statement = connection.prepare("DELETE FROM newColleagues")
                try {
                    statement.step()
                    // The count is read after step and before close, so it reflects this DELETE.
                    // The try expression's value becomes the branch result.
                    getTotalChangedRows(connection)
                } finally {
                    statement.close()
                }
            }
            1 -> {
                val connection = input as SQLiteConnection
                val statement = connection.prepare("SELECT COUNT(*) FROM newColleagues WHERE userHasSeen = 0")
                try {
                    // COUNT(*) always yields one row. null is returned only if no row comes back
                    // or its value is NULL.
                    if (statement.step() && !statement.isNull(0)) statement.getLong(0).toInt() else null
                } finally {
                    statement.close()
                }
            }
            2 -> {
                val connection = input as SQLiteConnection
                val statement = connection.prepare("SELECT COUNT(*) FROM news WHERE personalFeedItem = 1")
                try {
                    // Unlike variant 1, a missing row gives 0 instead of null.
                    if (statement.step()) statement.getLong(0).toInt() else 0
                } finally {
                    statement.close()
                }
            }
            3 -> {
                val connection = input as SQLiteConnection
                val statement = connection.prepare("DELETE FROM news")
                try {
                    statement.step()
                    getTotalChangedRows(connection)
                } finally {
                    statement.close()
                }
            }
            4 -> {
                val connection = input as SQLiteConnection
                val statement = connection.prepare("DELETE FROM news WHERE personalFeedItem = 1")
                try {
                    statement.step()
                    getTotalChangedRows(connection)
                } finally {
                    statement.close()
                }
            }
            5 -> {
                val connection = input as SQLiteConnection
                // COUNT(id) counts only rows whose id is not NULL.
                val statement = connection.prepare("SELECT COUNT(id) FROM notification")
                try {
                    if (statement.step()) statement.getLong(0).toInt() else 0
                } finally {
                    statement.close()
                }
            }
            6 -> {
                val connection = input as SQLiteConnection
                val statement = connection.prepare("DELETE FROM notification")
                try {
                    statement.step()
                } finally {
                    statement.close()
                }
                Unit
            }
            7 -> {
                val connection = input as SQLiteConnection
                val statement = connection.prepare("UPDATE notification SET clicked = 1")
                try {
                    statement.step()
                } finally {
                    statement.close()
                }
                Unit
            }
            8 -> {
                val connection = input as SQLiteConnection
                val statement = connection.prepare("UPDATE notification SET seen = 1")
                try {
                    statement.step()
                } finally {
                    statement.close()
                }
                Unit
            }
            9 -> {
                val connection = input as SQLiteConnection
                // EXISTS yields 0 or 1, which maps to false or true. The result stays null only
                // when no row or a NULL value comes back.
                val statement = connection.prepare("SELECT EXISTS(SELECT * FROM notification WHERE seen = 0)")
                var exists: Boolean? = null
                try {
                    if (statement.step()) {
                        val value = if (statement.isNull(0)) null else statement.getLong(0).toInt()
                        if (value != null) {
                            exists = value != 0
                        }
                    }
                } finally {
                    statement.close()
                }
                exists
            }
            10 -> {
                val connection = input as SQLiteConnection
                // Every row with endTime above 0 is removed. A row with endTime at or below 0 is
                // removed when the difference is under 3000: startTime 100 with endTime 0 gives
                // -100, so it is removed.
                val statement = connection.prepare("DELETE FROM time_tracking WHERE endTime > 0 OR ((endTime - startTime) < 3000)")
                try {
                    statement.step()
                } finally {
                    statement.close()
                }
                Unit
            }
            11 -> {
                val connection = input as SQLiteConnection
                // Only rows with a difference of at least 3000 and a nonzero endTime are kept:
                // startTime 1000 with endTime 4000 gives 3000, so that row is included.
                val statement = connection.prepare("SELECT * FROM time_tracking WHERE (endTime - startTime) >= 3000 AND endTime != 0")
                try {
                    val idIndex = getColumnIndexOrThrow(statement, "id")
                    val startTimeIndex = getColumnIndexOrThrow(statement, "startTime")
                    val endTimeIndex = getColumnIndexOrThrow(statement, "endTime")
                    val entries = ArrayList<TimeTrackingEntity>()
                    while (statement.step()) {
                        val id = statement.getLong(idIndex).toInt()
                        val startTime = statement.getLong(startTimeIndex)
                        val endTime = statement.getLong(endTimeIndex)
                        // TimeTrackingEntity takes startTime, endTime and id in that order.
                        entries.add(TimeTrackingEntity(startTime, endTime, id))
                    }
                    entries
                } finally {
                    statement.close()
                }
            }
            12 -> {
                val connection = input as SQLiteConnection
                // MIN over an empty table returns one row holding NULL, so the isNull check turns
                // an empty table into null.
                val statement = connection.prepare("SELECT MIN(internalId) FROM timelineItems")
                try {
                    if (statement.step() && !statement.isNull(0)) statement.getLong(0).toInt() else null
                } finally {
                    statement.close()
                }
            }
            13 -> {
                // Yields true only when the result holds a News whose subscribedForNotifications
                // is set. A value of another type throws ClassCastException.
                val news = (input as BaseResult<*>).value as News?
                news != null && news.subscribedForNotifications
            }
            // Gives the comment count, or 0 when the result holds no News.
            14 -> {
                val news = (input as BaseResult<*>).value as News?
                news?.commentCount ?: 0
            }
            // Ignores its input.
            15 -> Unit
            16 -> (input as SocialTargetInfo).realTargetId
            // Variant 17 and every variant above it give true for any BaseResult that is not a
            // ResultWithKeyB.
            17 -> (input as BaseResult<*>) !is ResultWithKeyB
            else -> (input as BaseResult<*>) !is ResultWithKeyB
        }
    }
}
