package app.persistence

import app.db.performBlocking
import app.ipc.IoDispatcher
import app.json.JsonConverter
import app.model2.SenderItem
import app.teaser.ListState

class BlogWidgetDao(
    val db: IoDispatcher
) : ListState<SenderItem>() {

    val json = JsonConverter()

    val insertAdapter = ReadInput(this, 22)

    val updateAdapter = EmitContinuation(this, 22)

    // Runs the base implementation for ArticleListWriter; the connection is not used.
    fun insertAllViaSuper(items: ArrayList<SenderItem>, connection: SqliteConnection) {
        super.upsertAndReturnAll(items)
    }

    override fun insertAndReturnId(item: SenderItem): Long = db.performBlocking(false, true) {
        insertAdapter.insertReturningId(it, item)
    }

    override fun insertAndReturnAll(items: List<SenderItem>) = db.performBlocking(false, true) {
        items.map { widget ->
            insertAdapter.insertReturningId(it, widget)
            widget
        }
    }

    override fun insert(item: SenderItem) {
        db.performBlocking(false, true) {
            updateAdapter.write(it, item)
        }
    }

    override fun insertAll(item: ArrayList<SenderItem>) {
        // Mode 0 of ArticleListWriter runs updateAdapter.writeAll on the connection and returns
        // Unit.
        db.performBlocking(false, true, ArticleListWriter(this, item, 0))
    }

    /**
     * The cast needs the caller to pass an actual ArrayList, otherwise a ClassCastException is
     * thrown. Mode 1 returns the same list, which is why the result cast works.
     */
    override fun upsertAndReturnAll(items: List<SenderItem>) =
        db.performBlocking(false, true, ArticleListWriter(this, items as ArrayList<SenderItem>, 1)) as List<SenderItem>

}
