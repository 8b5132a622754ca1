package app.io

import androidx.room.RoomDatabase
import androidx.room.util.performBlocking as roomPerformBlocking
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteConnection

/** Room's database calls, for the app's code outside the DAOs (the logout's marker clear, the event list's cache clear). */
object Coroutines {
    fun <R> performBlocking(db: RoomDatabase, isReadOnly: Boolean, inTransaction: Boolean, block: (SQLiteConnection) -> R): R =
        roomPerformBlocking(db, isReadOnly, inTransaction, block)

    /** The suspending form: runs [block] on Room's connection off the caller's thread. */
    suspend fun <R> perform(db: RoomDatabase, isReadOnly: Boolean, inTransaction: Boolean, block: (SQLiteConnection) -> R): R =
        performSuspending(db, isReadOnly, inTransaction, block)
}
