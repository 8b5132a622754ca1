/*
 * Runs one of three Community writes on an open SQLite connection, chosen by the arity value. With
 * 0 it passes the community to the DAO's delete adapter and returns Unit. With 1 it runs
 * CommunityDao.upsertTransaction and returns the same community. Any other value inserts the
 * community and returns the row id.
 */
package app.persistence

import app.model2.Community
import androidx.sqlite.SQLiteConnection

public class ActionCallback(val `ActionCallback$this`: CommunityDao, val `ActionCallback$value`: Community, val `ActionCallback$arity`: Int) : Function1<SQLiteConnection, Any?> {
    override fun invoke(p1: SQLiteConnection): Any {
        when (`ActionCallback$arity`) {
            0 -> {
                `ActionCallback$this`.__deleteAdapterOfCommunity.handle(
                    p1,
                    `ActionCallback$value`
                )
                return Unit
            }
            1 -> {
                CommunityDao.upsertTransaction(`ActionCallback$this`, `ActionCallback$value`, p1)
                return `ActionCallback$value`
            }
            else -> {
                return `ActionCallback$this`.__insertAdapterOfCommunity.insertAndReturnId(
                    p1,
                    `ActionCallback$value`
                )
            }
        }
    }
}
