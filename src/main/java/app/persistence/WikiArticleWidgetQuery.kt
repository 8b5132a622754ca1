/*
 * Runs one of two SELECTs on wiki_article_widget against a given SQLiteConnection and turns the
 * rows into WikiArticleWidget objects. The class is itself a function from connection to result,
 * so the caller supplies the connection, and widgetId is the only bound parameter in both queries.
 * Both branches prepare a statement, bind the id, look up column indices by name, read each row
 * with null checks, decode the two target columns through database.converters, and close the
 * statement in a finally block. Variant 0 returns a single WikiArticleWidget while any other
 * variant returns a MutableList, so the caller must cast the Any? result according to the variant
 * it chose.
 */
package app.persistence

import com.quaranix.messenger.android.io.persistence.data.WikiArticleWidget
import app.model2.ArticleTarget
import androidx.sqlite.SQLiteConnection
import androidx.room.util.getColumnIndexOrThrow

/**
 * widgetId is fixed at construction, so one instance always queries the same id, and database is
 * used only to reach converters.
 */
class WikiArticleWidgetQuery(
    val widgetId: String,
    val database: WikiArticleWidgetDao,
    // 0 loads exactly one widget, any other value loads all of them, newest update first.
    val variant: Int
) : (SQLiteConnection) -> Any? {
    /**
     * The return type is Any? because the branches return different types. Neither branch returns
     * null: variant 0 returns an object or throws, and the other branch returns a list that may be
     * empty.
     */
    public override fun invoke(_connection: SQLiteConnection): Any? {
        when (variant) {
            0 -> {
                // Exact match on widgetId with no ORDER BY or LIMIT. When several rows share the
                // id, the one returned is whichever row SQLite steps to first.
                val _sql = "SELECT * FROM wiki_article_widget WHERE widgetId =?"
                val _stmt = _connection.prepare(_sql)
                // try/finally closes the statement on every path, including the
                // IllegalStateException thrown for an empty result.
                try {
                    // Bind positions start at 1, which matches the single ? in the SQL.
                    var _argIndex = 1
                    _stmt.bindText(_argIndex, widgetId)
                    // Indices are looked up by name on the prepared statement before stepping, so
                    // a column the query does not return makes this throw before any row is read.
                    val _columnIndexOfArticleId = getColumnIndexOrThrow(_stmt, "articleId")
                    val _columnIndexOfWidgetId = getColumnIndexOrThrow(_stmt, "widgetId")
                    val _columnIndexOfTitle = getColumnIndexOrThrow(_stmt, "title")
                    val _columnIndexOfSenderName = getColumnIndexOrThrow(_stmt, "senderName")
                    val _columnIndexOfCreated = getColumnIndexOrThrow(_stmt, "created")
                    val _columnIndexOfModified = getColumnIndexOrThrow(_stmt, "modified")
                    val _columnIndexOfUpdated = getColumnIndexOrThrow(_stmt, "updated")
                    val _columnIndexOfArticleTarget = getColumnIndexOrThrow(_stmt, "articleTarget")
                    val _columnIndexOfBelroRel = getColumnIndexOrThrow(_stmt, "belroRel")
                    val _result: WikiArticleWidget
                    // Only one step is taken: a row produces the widget, and no row leads to the
                    // exception below. For example, a widgetId with no stored rows throws instead
                    // of returning null.
                    if (_stmt.step()) {
                        val _tmpArticleId: String
                        // articleId and widgetId are read without isNull checks because their
                        // holders are non-null Strings.
                        _tmpArticleId = _stmt.getText(_columnIndexOfArticleId)
                        val _tmpWidgetId: String
                        _tmpWidgetId = _stmt.getText(_columnIndexOfWidgetId)
                        // Each nullable column is tested with isNull first, so a NULL value
                        // becomes null instead of being read as text or a number.
                        val _tmpTitle: String?
                        if (_stmt.isNull(_columnIndexOfTitle)) {
                            _tmpTitle = null
                        } else {
                            _tmpTitle = _stmt.getText(_columnIndexOfTitle)
                        }
                        val _tmpSenderName: String?
                        if (_stmt.isNull(_columnIndexOfSenderName)) {
                            _tmpSenderName = null
                        } else {
                            _tmpSenderName = _stmt.getText(_columnIndexOfSenderName)
                        }
                        val _tmpCreated: Long?
                        if (_stmt.isNull(_columnIndexOfCreated)) {
                            _tmpCreated = null
                        } else {
                            _tmpCreated = _stmt.getLong(_columnIndexOfCreated)
                        }
                        val _tmpModified: Long?
                        if (_stmt.isNull(_columnIndexOfModified)) {
                            _tmpModified = null
                        } else {
                            _tmpModified = _stmt.getLong(_columnIndexOfModified)
                        }
                        val _tmpUpdated: Long?
                        if (_stmt.isNull(_columnIndexOfUpdated)) {
                            _tmpUpdated = null
                        } else {
                            _tmpUpdated = _stmt.getLong(_columnIndexOfUpdated)
                        }
                        // articleTarget is stored as text and turned into an ArticleTarget by
                        // database.converters.decodeArticleTarget, which receives null when the
                        // column is NULL.
                        val _tmp: String?
                        if (_stmt.isNull(_columnIndexOfArticleTarget)) {
                            _tmp = null
                        } else {
                            _tmp = _stmt.getText(_columnIndexOfArticleTarget)
                        }
                        val _tmpArticleTarget: ArticleTarget?
                        _tmpArticleTarget = database.converters.decodeArticleTarget(_tmp)
                        // belroRel is decoded by the same converter as articleTarget, so both
                        // columns share one stored text format.
                        val _tmp_1: String?
                        if (_stmt.isNull(_columnIndexOfBelroRel)) {
                            _tmp_1 = null
                        } else {
                            _tmp_1 = _stmt.getText(_columnIndexOfBelroRel)
                        }
                        val _tmpBelroRel: ArticleTarget?
                        _tmpBelroRel = database.converters.decodeArticleTarget(_tmp_1)
                        // The constructor is called positionally, so the arguments must follow
                        // WikiArticleWidget's parameter order. created, modified and updated are
                        // all Long?, so swapping two of them would still compile and mix up the
                        // values.
                        _result = WikiArticleWidget(_tmpArticleId, _tmpWidgetId, _tmpTitle,
                                _tmpSenderName, _tmpCreated, _tmpModified, _tmpUpdated,
                                _tmpArticleTarget, _tmpBelroRel)
                    } else {
                        val _msg =
                                "The query result was empty, but expected a single row to return a NON-NULL object of type <com.quaranix.messenger.android.io.persistence.`data`.WikiArticleWidget>."
                        throw IllegalStateException(_msg)
                    }
                    return _result
                } finally {
                    _stmt.close()
                }
            }
            else -> {
                // Same filter on widgetId, but every matching row is returned, sorted by updated
                // from largest to smallest. SQLite sorts NULL lowest, so updated values 5, NULL
                // and 9 come back as 9, 5, NULL.
                val _sql = "SELECT * FROM wiki_article_widget WHERE widgetId =? ORDER BY updated DESC"
                val _stmt = _connection.prepare(_sql)
                try {
                    var _argIndex = 1
                    _stmt.bindText(_argIndex, widgetId)
                    val _columnIndexOfArticleId = getColumnIndexOrThrow(_stmt, "articleId")
                    val _columnIndexOfWidgetId = getColumnIndexOrThrow(_stmt, "widgetId")
                    val _columnIndexOfTitle = getColumnIndexOrThrow(_stmt, "title")
                    val _columnIndexOfSenderName = getColumnIndexOrThrow(_stmt, "senderName")
                    val _columnIndexOfCreated = getColumnIndexOrThrow(_stmt, "created")
                    val _columnIndexOfModified = getColumnIndexOrThrow(_stmt, "modified")
                    val _columnIndexOfUpdated = getColumnIndexOrThrow(_stmt, "updated")
                    val _columnIndexOfArticleTarget = getColumnIndexOrThrow(_stmt, "articleTarget")
                    val _columnIndexOfBelroRel = getColumnIndexOrThrow(_stmt, "belroRel")
                    // Starts empty, so when no row matches the caller gets an empty list rather
                    // than an exception.
                    val _result: MutableList<WikiArticleWidget> = mutableListOf()
                    // Each step moves to the next row until step returns false. The row-reading
                    // code repeats the single-row branch, so any column change has to be made in
                    // both places.
                    while (_stmt.step()) {
                        val _item: WikiArticleWidget
                        val _tmpArticleId: String
                        _tmpArticleId = _stmt.getText(_columnIndexOfArticleId)
                        val _tmpWidgetId: String
                        _tmpWidgetId = _stmt.getText(_columnIndexOfWidgetId)
                        val _tmpTitle: String?
                        if (_stmt.isNull(_columnIndexOfTitle)) {
                            _tmpTitle = null
                        } else {
                            _tmpTitle = _stmt.getText(_columnIndexOfTitle)
                        }
                        val _tmpSenderName: String?
                        if (_stmt.isNull(_columnIndexOfSenderName)) {
                            _tmpSenderName = null
                        } else {
                            _tmpSenderName = _stmt.getText(_columnIndexOfSenderName)
                        }
                        val _tmpCreated: Long?
                        if (_stmt.isNull(_columnIndexOfCreated)) {
                            _tmpCreated = null
                        } else {
                            _tmpCreated = _stmt.getLong(_columnIndexOfCreated)
                        }
                        val _tmpModified: Long?
                        if (_stmt.isNull(_columnIndexOfModified)) {
                            _tmpModified = null
                        } else {
                            _tmpModified = _stmt.getLong(_columnIndexOfModified)
                        }
                        val _tmpUpdated: Long?
                        if (_stmt.isNull(_columnIndexOfUpdated)) {
                            _tmpUpdated = null
                        } else {
                            _tmpUpdated = _stmt.getLong(_columnIndexOfUpdated)
                        }
                        val _tmp: String?
                        if (_stmt.isNull(_columnIndexOfArticleTarget)) {
                            _tmp = null
                        } else {
                            _tmp = _stmt.getText(_columnIndexOfArticleTarget)
                        }
                        val _tmpArticleTarget: ArticleTarget?
                        _tmpArticleTarget = database.converters.decodeArticleTarget(_tmp)
                        val _tmp_1: String?
                        if (_stmt.isNull(_columnIndexOfBelroRel)) {
                            _tmp_1 = null
                        } else {
                            _tmp_1 = _stmt.getText(_columnIndexOfBelroRel)
                        }
                        val _tmpBelroRel: ArticleTarget?
                        _tmpBelroRel = database.converters.decodeArticleTarget(_tmp_1)
                        _item = WikiArticleWidget(_tmpArticleId, _tmpWidgetId, _tmpTitle,
                                _tmpSenderName, _tmpCreated, _tmpModified, _tmpUpdated,
                                _tmpArticleTarget, _tmpBelroRel)
                        // Items are appended in step order, which keeps the updated-descending
                        // order from the SQL.
                        _result.add(_item)
                    }
                    return _result
                } finally {
                    // Also runs after the return, so the statement is released once every row has
                    // been copied into the list.
                    _stmt.close()
                }
            }
        }
    }
}
