package app.persistence

import app.model2.VideoPreviewData
import app.teaser.ListState
import androidx.room.RoomDatabase
import androidx.room.util.performBlocking

/**
 * DAO of video_preview_data in CoyoMemoryDatabase: the preview thumbnail of a video widget, keyed
 * by the widget. The widget repository stores a preview after loading it and reads it by id.
 */
class VideoPreviewDataDao(__db: RoomDatabase) : ListState<VideoPreviewData>() {

    val database: RoomDatabase = __db

    val insertAdapter = EntityInsertAdapter(16)

    /** Updates a stored preview by its id (DatabaseTask kind 19). */
    val deleteAdapter = EntityBindingAdapter(18)

    override fun insertAndReturnId(item: VideoPreviewData): Long {
        return performBlocking(database, false, true) { connection ->
            insertAdapter.insertAndReturnId(connection, item)
        }
    }

    override fun insertAndReturnAll(items: List<VideoPreviewData>): List<VideoPreviewData> {
        performBlocking(database, false, true, DatabaseTask(20, this, items))
        return items
    }

    override fun insert(item: VideoPreviewData) {
        performBlocking(database, false, true) { connection ->
            deleteAdapter.handle(connection, item)
        }
    }

    override fun insertAll(item: ArrayList<VideoPreviewData>) {
        performBlocking(database, false, true, DatabaseTask(19, this, item))
    }

    override fun insertAndReturnItem(item: VideoPreviewData): VideoPreviewData {
        return performBlocking(database, false, true) { super.insertAndReturnItem(item) }
    }

    /** The stored preview with this id, or null. */
    fun findById(id: String): VideoPreviewData? {
        return performBlocking(database, true, false, DatabaseQuery(id, 16)) as VideoPreviewData?
    }
}
