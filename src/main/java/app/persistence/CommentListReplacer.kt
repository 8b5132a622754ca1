package app.persistence

import androidx.sqlite.SQLiteConnection
import app.messaging.CommentCountStore
import app.model2.Comment
import com.quaranix.messenger.android.io.model.receive.CommentResponse

/**
 * Stores [comments] (received comments or stored ones) in one transaction of the in-memory
 * database: each is upserted in place of the stored comment with its id.
 */
class CommentListReplacer(val kind: Int, val store: CommentCountStore, val comments: List<*>) : Function1<SQLiteConnection, Any> {
    override fun invoke(connection: SQLiteConnection): Any {
        val items = comments.mapNotNull { (it as? CommentResponse)?.toComment() ?: it as? Comment }
        CommentDao.writeList(store.commentDao, ArrayList<Any?>(items), connection)
        return Unit
    }
}
