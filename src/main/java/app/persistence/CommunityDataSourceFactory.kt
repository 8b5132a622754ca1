package app.persistence

import androidx.paging.DataSource
import androidx.room.RoomSQLiteQuery
import app.model2.Community

/** Pages the communities that [query] selects; each source invalidates when the communities table changes. */
class CommunityDataSourceFactory(
    val dao: CommunityDao,
    val query: RoomSQLiteQuery,
    val variant: Int,
) : DataSource.Factory<Int, Community>() {
    override fun create(): DataSource<Int, Community> =
        CommunityRowMapper(query, dao, dao.database, arrayOf("communities"), variant)
}
