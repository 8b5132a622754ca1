package dbutil

import androidx.room.RoomDatabase
import androidx.room.util.performBlocking
import androidx.sqlite.SQLiteConnection

/** Runs [operation] on a connection of [db] (Room's performBlocking), read-only or not, in a transaction or not. */
fun runInDatabase(operation: (SQLiteConnection) -> Any?, db: RoomDatabase, isReadOnly: Boolean, inTransaction: Boolean): Any? =
    performBlocking(db, isReadOnly, inTransaction, operation)
