/*
 * Runs one of two FileDetailsDao writes on a SQLite connection, chosen by $id. Id 0 upserts the
 * items through runSuperUpsertAll and returns that same list; any other id inserts them with
 * insertAdapter and returns Unit.
 */
package app.persistence

import com.quaranix.messenger.android.io.persistence.data.FileDetails
import androidx.sqlite.SQLiteConnection


internal class DaoTransactionBlock(
  @field:JvmField
  internal val dao: FileDetailsDao,
  @field:JvmField
  internal val items: ArrayList<Any?>,
  @field:JvmField
  internal val `$id`: Int,
) : Function1<SQLiteConnection, Any?> {
  public override operator fun invoke(_connection: SQLiteConnection): Any {
    when (`$id`) {
      0 -> {
        dao.runSuperUpsertAll(items as List<FileDetails>, _connection)
        return items
      }
      else -> {
        dao.insertAdapter.insert(_connection, items)
        return Unit
      }
    }
  }
}
