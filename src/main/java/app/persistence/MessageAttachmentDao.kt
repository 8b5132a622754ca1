/*
 * Stores MessageAttachment rows for a ListState. Each write runs through Room's performBlocking as
 * a blocking, non-read-only call inside a transaction. Single-item update and insert use the
 * adapter fields directly.
 */
package app.persistence

import app.model2.MessageAttachment
import androidx.room.RoomDatabase
import androidx.room.util.performBlocking

class MessageAttachmentDao(__db: RoomDatabase) : ListState<MessageAttachment>() {
	private val database: RoomDatabase = __db

	val converters = app.json.JsonConverter()

	override fun update(item: MessageAttachment): Unit = performBlocking(database, false, true) {
		updateAdapter.handle(it, item)
	}
	override fun updateAll(item: ArrayList<MessageAttachment>) {
		performBlocking(database, false, true, DaoOperation(23, this, item))
	}

	override fun upsert(item: MessageAttachment): MessageAttachment = performBlocking(database, false, true) {
		// The inherited upsert runs inside the transaction opened here, and the same item instance
		// is returned unchanged.
		super.upsert(item)
		item
	}

	val insertAdapter = EntityInsertAdapter(7)

	override fun insertAndGetId(item: MessageAttachment): Long {
		return performBlocking(database, false, true) {
			insertAdapter.insertAndReturnId(it, item)
		}
	}

	override fun insertAllAndGetIds(items: List<MessageAttachment>): List<Long> =
		performBlocking(database, false, true, DaoOperation(24, this, items)) as List<Long>

	val updateAdapter = EntityBindingAdapter(9)
}
