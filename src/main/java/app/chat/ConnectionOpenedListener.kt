package app.chat

import androidx.sqlite.SQLiteConnection

/** The in-memory database as RoomSchemaDelegate's second schema sees it: told of each connection it opens. */
interface ConnectionOpenedListener {
    fun onConnectionOpened(connection: SQLiteConnection)
}
