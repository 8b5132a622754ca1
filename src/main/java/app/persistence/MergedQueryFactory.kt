package app.persistence

import analytics.AttachmentDataSource
import analytics.AttachmentRepository
import androidx.paging.DataSource
import androidx.room.RoomSQLiteQuery

/**
 * The cases of ObservableQueryFactory, an R8-merged class, whose owners do not compile yet: the paged
 * source of AttachmentRepository (11). They go back into ObservableQueryFactory as their owners come in.
 */
class MergedQueryFactory(val type: Int, val owner: Any, val query: Any?) {

    @Suppress("UNCHECKED_CAST")
    fun create(): DataSource<Any, Any> {
        when (type) {
            11 -> {
                val repository = owner as AttachmentRepository
                // Here query is a String passed to the remote-backed source, not SQL.
                return AttachmentDataSource(repository.api, query as String, repository.dao, repository.errorHandler, repository) as DataSource<Any, Any>
            }
            else -> throw IllegalArgumentException("MergedQueryFactory type $type")
        }
    }
}
