package callbacks

import androidx.room.util.getTotalChangedRows
import androidx.sqlite.SQLiteConnection
import app.persistence.RowAdapterOwner
import com.quaranix.messenger.android.io.model.receive.LikeCountResponse

/**
 * The like-count branches of the R8-merged app.onboarding.DispatchFunction, which does not compile
 * yet: 14 stores a file's like counts (FileDetailsDao), 16 a news item's (NewsDaoImpl); both
 * answer the number of changed rows. They go back into DispatchFunction once that class comes in.
 */
class DaoInvoker(val caseIndex: Int, val first: Any?, val second: Any?, val third: Any?) : (SQLiteConnection) -> Any? {
    override fun invoke(_connection: SQLiteConnection): Any? {
        val converters = (first as RowAdapterOwner).converters
        val likeCountResponse = second as LikeCountResponse?
        val id = third as String
        val table = if (caseIndex == 14) "file_details" else "news"
        val _stmt = _connection.prepare("UPDATE " + table + " SET likeCountResponse = ? WHERE id = ?")
        try {
            val _tmp = converters.encodeLikeCount(likeCountResponse)
            if (_tmp == null) {
                _stmt.bindNull(1)
            } else {
                _stmt.bindText(1, _tmp)
            }
            _stmt.bindText(2, id)
            _stmt.step()
            return getTotalChangedRows(_connection)
        } finally {
            _stmt.close()
        }
    }
}
