package app.io

import androidx.room.RoomDatabase
import androidx.room.util.performBlocking as roomPerformBlocking
import androidx.sqlite.SQLiteConnection

/** Room's blocking database call, for the app's code outside the DAOs (the logout's marker clear). */
object Coroutines {
    fun <R> performBlocking(db: RoomDatabase, isReadOnly: Boolean, inTransaction: Boolean, block: (SQLiteConnection) -> R): R =
        roomPerformBlocking(db, isReadOnly, inTransaction, block)
}
