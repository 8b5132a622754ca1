package app.paging

import androidx.room.RoomDatabase
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteConnection
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

/** Runs a paging source's row loading on the database from a caller that holds its continuation. */
object PageLoading {

    /** Runs block on a connection of db; returns its result, or COROUTINE_SUSPENDED while it waits. */
    fun load(
        continuation: Continuation<*>,
        block: (SQLiteConnection) -> Any?,
        db: RoomDatabase,
        isReadOnly: Boolean,
        inTransaction: Boolean
    ): Any? {
        @Suppress("UNCHECKED_CAST")
        return suspend { performSuspending(db, isReadOnly, inTransaction, block) }
            .startCoroutineUninterceptedOrReturn(continuation as Continuation<Any?>)
    }
}
