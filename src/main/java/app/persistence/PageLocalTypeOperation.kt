/*
 * Counts or deletes page rows with a given localType, choosing by $id. Id 0 returns the number of
 * matching rows; any other id deletes them and returns how many rows changed.
 */
package app.persistence

import androidx.room.util.getTotalChangedRows
import app.model2.Page.Companion.PageLocalType
import androidx.sqlite.SQLiteConnection

internal class PageLocalTypeOperation(
  @field:JvmField
  internal val dao: PageDao,
  @field:JvmField
  internal val type: PageLocalType,
  @field:JvmField
  internal val `$id`: Int,
) : Function1<SQLiteConnection, Any?> {
  public override operator fun invoke(_connection: SQLiteConnection): Any {
    when (`$id`) {
      0 -> {
        val _stmt = _connection.prepare("SELECT COUNT(*) FROM page WHERE localType = ?")
        try {
          var _argIndex = 1
          val _tmp = dao.converter.pageLocalTypeToString(type)
          // A null string from the converter binds NULL. Because localType = NULL is never true in
          // SQL, the count is then 0 and nothing is deleted.
          if (_tmp == null) _stmt.bindNull(_argIndex) else _stmt.bindText(_argIndex, _tmp)
          // COUNT(*) normally yields one row; the 0 covers step returning no row.
          return if (_stmt.step()) _stmt.getLong(0).toInt() else 0
        } finally {
          _stmt.close()
        }
      }
      else -> {
        val _stmt = _connection.prepare("DELETE FROM page WHERE localType = ?")
        try {
          var _argIndex = 1
          val _tmp = dao.converter.pageLocalTypeToString(type)
          if (_tmp == null) _stmt.bindNull(_argIndex) else _stmt.bindText(_argIndex, _tmp)
          _stmt.step()
          // getTotalChangedRows reports the rows this DELETE removed; for example, three matching
          // pages give 3.
          return getTotalChangedRows(_connection)
        } finally {
          _stmt.close()
        }
      }
    }
  }
}
