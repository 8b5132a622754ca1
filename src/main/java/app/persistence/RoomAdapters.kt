package app.persistence

/** Room's statement adapters under the names the DAOs of this package give them. */
typealias InsertAdapter<T> = androidx.room.EntityInsertAdapter<T>

typealias DeleteAdapter<T> = androidx.room.EntityDeleteOrUpdateAdapter<T>
