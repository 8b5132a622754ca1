/*
 * Builds a paging source over timeline rows from the dao and query, choosing the TimelineRowReader
 * mode from type. Each createSource call wraps the current writable database of dao.database in a
 * new SqliteDatabaseWrapper, and every branch passes the same table list.
 */
package app.persistence

import app.driver.SqliteDatabaseWrapper
import app.ipc.RoomQuery
import app.lifecycle2.IndexLookupState
import app.paging.LoadCallback

internal class TimelinePagingFactory(
	private val dao: CommentDao,
	private val sourceFactory: RoomQuery,
	private val type: Int,
) : LoadCallback() {
    override fun createSource(): IndexLookupState {
		// Any type other than 0 or 1 falls into else and gives mode 2, so type 5, for example,
		// behaves like type 2.
		return when(type) {
			0 -> {
				TimelineRowReader(
					sourceFactory,
					dao,
					db = SqliteDatabaseWrapper(dao.database.openHelper().writableDatabase()),
					database = dao.database,
					tableNames = arrayOf("attachment", "comment", "sender"),
					type = 0,
				)
			}
			1 -> {
				TimelineRowReader(
					sourceFactory,
					dao,
					db = SqliteDatabaseWrapper(dao.database.openHelper().writableDatabase()),
					database = dao.database,
					tableNames = arrayOf("attachment", "comment", "sender"),
					type = 1,
				)
			}
			else -> {
				TimelineRowReader(
					sourceFactory,
					dao,
					db = SqliteDatabaseWrapper(dao.database.openHelper().writableDatabase()),
					database = dao.database,
					tableNames = arrayOf("attachment", "comment", "sender"),
					type = 2,
				)
			}

		}
	}
}
