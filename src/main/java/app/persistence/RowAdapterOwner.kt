package app.persistence

import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.room.EntityInsertAdapter
import app.json.JsonConverter

/**
 * A DAO as the shared row code (MultiEntityInsertionAdapter, RoomUpdateAdapter, DaoOperation)
 * reads it: the converters of its JSON columns.
 */
interface RowAdapterOwner {
    val converters: JsonConverter
}

/** A DAO whose insert adapter DaoOperation runs. */
interface InsertAdapterOwner {
    val insertAdapter: EntityInsertAdapter<*>
}

/** A DAO whose update adapter DaoOperation runs. */
interface UpdateAdapterOwner {
    val updateAdapter: EntityDeleteOrUpdateAdapter<*>
}

/** A DAO whose delete adapter DaoOperation runs. */
interface DeleteAdapterOwner {
    val deleteAdapter: EntityDeleteOrUpdateAdapter<*>
}
