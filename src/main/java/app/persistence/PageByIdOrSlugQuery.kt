/*
 * Reads at most one page row and builds a Page from it, as a block that Room runs on a connection,
 * for PageDao.observeByIdOrSlug and any other caller that passes a mode. It prepares the SQL for
 * the mode, binds the key once or twice, looks up each column index by name, then reads the first
 * stepped row. Scalar columns are read directly, and JSON or list columns go to the DAO's
 * converter. The statement is closed on every path, and a missing row gives null.
 */
package app.persistence

import androidx.room.util.getColumnIndexOrThrow
import androidx.sqlite.SQLiteConnection
import com.quaranix.messenger.android.io.model.receive.ImageUrls
import com.quaranix.messenger.android.io.model.receive.PermissionsResponse
import app.model2.Page.Companion.PageLocalType
import app.json.JsonConverter
import app.model2.Page

/**
 * pageIdOrSlug is the lookup key, dao supplies the shared converter, and mode chooses between the
 * two queries below.
 */
internal class PageByIdOrSlugQuery(
    private val pageIdOrSlug: String,
    private val dao: PageDao,
    private val mode: Int
) : Function1<SQLiteConnection, Any?> {

    override fun invoke(p1: SQLiteConnection): Any? {
        // Mode 0 matches the id or the slug, any other mode matches the id only.
        val sql = if (mode == 0) {
            """
            SELECT * FROM page WHERE id = ? OR slug = ?
            """.trimIndent()
        } else {
            """
            SELECT * FROM page WHERE id = ?
            """.trimIndent()
        }
        val stmt = p1.prepare(sql)
        try {
            // In mode 0 both placeholders get the same string, so a key matches a page whose id or
            // whose slug equals it; other modes bind only placeholder 1, which is all their SQL
            // has.
            var _argIndex = 1
            stmt.bindText(_argIndex, pageIdOrSlug)
            if (mode == 0) {
                _argIndex = 2
                stmt.bindText(_argIndex, pageIdOrSlug)
            }
            // Indices are looked up by name and not assumed from SELECT *, so the column order of
            // the table does not matter; a column absent from the result makes
            // getColumnIndexOrThrow throw before any row is read.
            val _columnIndexOfId = getColumnIndexOrThrow(stmt, "id")
            val _columnIndexOfSlug = getColumnIndexOrThrow(stmt, "slug")
            val _columnIndexOfTypeName = getColumnIndexOrThrow(stmt, "typeName")
            val _columnIndexOfCreated = getColumnIndexOrThrow(stmt, "created")
            val _columnIndexOfDisplayNameInitials = getColumnIndexOrThrow(stmt, "displayNameInitials")
            val _columnIndexOfDisplayName = getColumnIndexOrThrow(stmt, "displayName")
            val _columnIndexOfColor = getColumnIndexOrThrow(stmt, "color")
            val _columnIndexOfModified = getColumnIndexOrThrow(stmt, "modified")
            val _columnIndexOfPublishDate = getColumnIndexOrThrow(stmt, "publishDate")
            val _columnIndexOfName = getColumnIndexOrThrow(stmt, "name")
            val _columnIndexOfDescription = getColumnIndexOrThrow(stmt, "description")
            val _columnIndexOfUsedLanguage = getColumnIndexOrThrow(stmt, "usedLanguage")
            val _columnIndexOfDefaultLanguage = getColumnIndexOrThrow(stmt, "defaultLanguage")
            val _columnIndexOfPublished = getColumnIndexOrThrow(stmt, "published")
            val _columnIndexOfCategories = getColumnIndexOrThrow(stmt, "categories")
            val _columnIndexOfImageUrls = getColumnIndexOrThrow(stmt, "imageUrls")
            val _columnIndexOfVisibility = getColumnIndexOrThrow(stmt, "visibility")
            val _columnIndexOfAutoSubscribeType = getColumnIndexOrThrow(stmt, "autoSubscribeType")
            val _columnIndexOfUserSubscriptionsCount =
                getColumnIndexOrThrow(stmt, "userSubscriptionsCount")
            val _columnIndexOfPageIsPublic = getColumnIndexOrThrow(stmt, "pageIsPublic")
            val _columnIndexOfAppNavigation = getColumnIndexOrThrow(stmt, "appNavigation")
            val _columnIndexOfTopApps = getColumnIndexOrThrow(stmt, "topApps")
            val _columnIndexOfSubscribed = getColumnIndexOrThrow(stmt, "subscribed")
            val _columnIndexOfAutoSubscribe = getColumnIndexOrThrow(stmt, "autoSubscribe")
            val _columnIndexOfAdminIds = getColumnIndexOrThrow(stmt, "adminIds")
            val _columnIndexOfPermissions = getColumnIndexOrThrow(stmt, "permissions")
            val _columnIndexOfLocalType = getColumnIndexOrThrow(stmt, "localType")
            // Only the first row is read: in mode 0 one page's id and another page's slug can both
            // equal the key, and then which page comes back depends on the order in which SQLite
            // returns rows.
            val _result = if (stmt.step()) {
                // id, typeName, displayNameInitials, color and visibility are read with getText
                // without an isNull check, so these columns are treated as never NULL.
                val _tmpId: String = stmt.getText(_columnIndexOfId)
                val _tmpSlug: String?
                if (stmt.isNull(_columnIndexOfSlug)) {
                    _tmpSlug = null
                } else {
                    _tmpSlug = stmt.getText(_columnIndexOfSlug)
                }
                val _tmpTypeName: String = stmt.getText(_columnIndexOfTypeName)
                // Nullable integer columns follow one pattern and check isNull first, because
                // getLong alone turns NULL into 0 and would erase the difference between unset and
                // zero.
                val _tmpCreated: Long?
                val _tmp: Long?
                if (stmt.isNull(_columnIndexOfCreated)) {
                    _tmp = null
                } else {
                    _tmp = stmt.getLong(_columnIndexOfCreated)
                }
                _tmpCreated = _tmp
                val _tmpDisplayNameInitials: String = stmt.getText(_columnIndexOfDisplayNameInitials)
                val _tmpDisplayName: String?
                if (stmt.isNull(_columnIndexOfDisplayName)) {
                    _tmpDisplayName = null
                } else {
                    _tmpDisplayName = stmt.getText(_columnIndexOfDisplayName)
                }
                val _tmpColor: String = stmt.getText(_columnIndexOfColor)
                val _tmpModified: Long?
                val _tmp_1: Long?
                if (stmt.isNull(_columnIndexOfModified)) {
                    _tmp_1 = null
                } else {
                    _tmp_1 = stmt.getLong(_columnIndexOfModified)
                }
                _tmpModified = _tmp_1
                val _tmpPublishDate: Long?
                val _tmp_2: Long?
                if (stmt.isNull(_columnIndexOfPublishDate)) {
                    _tmp_2 = null
                } else {
                    _tmp_2 = stmt.getLong(_columnIndexOfPublishDate)
                }
                _tmpPublishDate = _tmp_2
                val _tmpName: String?
                if (stmt.isNull(_columnIndexOfName)) {
                    _tmpName = null
                } else {
                    _tmpName = stmt.getText(_columnIndexOfName)
                }
                val _tmpDescription: String?
                if (stmt.isNull(_columnIndexOfDescription)) {
                    _tmpDescription = null
                } else {
                    _tmpDescription = stmt.getText(_columnIndexOfDescription)
                }
                val _tmpUsedLanguage: String?
                if (stmt.isNull(_columnIndexOfUsedLanguage)) {
                    _tmpUsedLanguage = null
                } else {
                    _tmpUsedLanguage = stmt.getText(_columnIndexOfUsedLanguage)
                }
                val _tmpDefaultLanguage: String?
                if (stmt.isNull(_columnIndexOfDefaultLanguage)) {
                    _tmpDefaultLanguage = null
                } else {
                    _tmpDefaultLanguage = stmt.getText(_columnIndexOfDefaultLanguage)
                }
                // published stays three-valued: NULL gives null, 0 gives false, and any other
                // stored value, such as 1 or 2, gives true.
                val _tmp_3: Int?
                if (stmt.isNull(_columnIndexOfPublished)) {
                    _tmp_3 = null
                } else {
                    _tmp_3 = stmt.getLong(_columnIndexOfPublished).toInt()
                }
                val _tmpPublished: Boolean?
                _tmpPublished = _tmp_3?.let { it != 0 }
                val _tmp_4: String?
                if (stmt.isNull(_columnIndexOfCategories)) {
                    _tmp_4 = null
                } else {
                    _tmp_4 = stmt.getText(_columnIndexOfCategories)
                }
                // The raw text, or null for a NULL column, goes to the DAO's converter, which
                // decides what an absent value decodes to.
                val _tmpCategories = dao.converter.decodeCategories(_tmp_4)
                val _tmp_5: String?
                if (stmt.isNull(_columnIndexOfImageUrls)) {
                    _tmp_5 = null
                } else {
                    _tmp_5 = stmt.getText(_columnIndexOfImageUrls)
                }
                // The type is non-null ImageUrls, so decodeImageUrls has to yield a value even
                // when the column was NULL.
                val _tmpImageUrls: ImageUrls = dao.converter.decodeImageUrls(_tmp_5)
                val _tmpVisibility: String = stmt.getText(_columnIndexOfVisibility)
                val _tmpAutoSubscribeType: String?
                if (stmt.isNull(_columnIndexOfAutoSubscribeType)) {
                    _tmpAutoSubscribeType = null
                } else {
                    _tmpAutoSubscribeType = stmt.getText(_columnIndexOfAutoSubscribeType)
                }
                val _tmpUserSubscriptionsCount: Long?
                val _tmp_6: Long?
                if (stmt.isNull(_columnIndexOfUserSubscriptionsCount)) {
                    _tmp_6 = null
                } else {
                    _tmp_6 = stmt.getLong(_columnIndexOfUserSubscriptionsCount)
                }
                _tmpUserSubscriptionsCount = _tmp_6
                // pageIsPublic, subscribed and autoSubscribe are read without isNull; SQLite reads
                // a NULL integer as 0, so such a row maps to false.
                val _tmpPageIsPublic: Boolean
                val _tmp_7: Int
                _tmp_7 = stmt.getLong(_columnIndexOfPageIsPublic).toInt()
                _tmpPageIsPublic = _tmp_7 != 0
                val _tmp_8: String?
                if (stmt.isNull(_columnIndexOfAppNavigation)) {
                    _tmp_8 = null
                } else {
                    _tmp_8 = stmt.getText(_columnIndexOfAppNavigation)
                }
                // appNavigation and topApps go through the converter the same way categories does.
                val _tmpAppNavigation = dao.converter.decodeAppNavigations(_tmp_8)
                val _tmp_9: String?
                if (stmt.isNull(_columnIndexOfTopApps)) {
                    _tmp_9 = null
                } else {
                    _tmp_9 = stmt.getText(_columnIndexOfTopApps)
                }
                val _tmpTopApps = dao.converter.decodeAppResponses(_tmp_9)
                val _tmpSubscribed: Boolean
                val _tmp_10: Int
                _tmp_10 = stmt.getLong(_columnIndexOfSubscribed).toInt()
                _tmpSubscribed = _tmp_10 != 0
                val _tmpAutoSubscribe: Boolean
                val _tmp_11: Int
                _tmp_11 = stmt.getLong(_columnIndexOfAutoSubscribe).toInt()
                _tmpAutoSubscribe = _tmp_11 != 0
                val _tmp_12: String?
                if (stmt.isNull(_columnIndexOfAdminIds)) {
                    _tmp_12 = null
                } else {
                    _tmp_12 = stmt.getText(_columnIndexOfAdminIds)
                }
                // adminIds is not JSON-decoded: the static splitCommaList on JsonConverter turns
                // the stored text into a list and receives null for a NULL column.
                val _tmpAdminIds: List<String>? = JsonConverter.splitCommaList(_tmp_12)
                val _tmp_13: String?
                if (stmt.isNull(_columnIndexOfPermissions)) {
                    _tmp_13 = null
                } else {
                    _tmp_13 = stmt.getText(_columnIndexOfPermissions)
                }
                val _tmpPermissions: PermissionsResponse? = dao.converter.decodePermissions(_tmp_13)
                val _tmpLocalType: PageLocalType?
                val _tmp_14: String?
                if (stmt.isNull(_columnIndexOfLocalType)) {
                    _tmp_14 = null
                } else {
                    _tmp_14 = stmt.getText(_columnIndexOfLocalType)
                }
                // An unknown stored name falls back to ALL and does not fail the read: text that
                // is no PageLocalType constant makes valueOf throw IllegalArgumentException, which
                // is caught here, and a NULL column also gives ALL.
                _tmpLocalType = if (_tmp_14 != null) {
                    try {
                        PageLocalType.valueOf(_tmp_14)
                    } catch (_: Exception) {
                        PageLocalType.ALL
                    }
                } else PageLocalType.ALL
                if (_tmpLocalType == null) {
                    error("Expected NON-NULL 'com.quaranix.messenger.android.io.persistence.`data`.Page.Companion.PageLocalType', but it was NULL.")
                }
                // Every value is passed by parameter name, so this argument order need not follow
                // the column order above.
                Page(
                    id = _tmpId,
                    slug = _tmpSlug,
                    typeName = _tmpTypeName,
                    created = _tmpCreated,
                    displayNameInitials = _tmpDisplayNameInitials,
                    displayName = _tmpDisplayName,
                    color = _tmpColor,
                    modified = _tmpModified,
                    publishDate = _tmpPublishDate,
                    name = _tmpName,
                    description = _tmpDescription,
                    usedLanguage = _tmpUsedLanguage,
                    defaultLanguage = _tmpDefaultLanguage,
                    published = _tmpPublished,
                    categories = _tmpCategories.typed(),
                    imageUrls = _tmpImageUrls,
                    visibility = _tmpVisibility,
                    autoSubscribeType = _tmpAutoSubscribeType,
                    userSubscriptionsCount = _tmpUserSubscriptionsCount,
                    pageIsPublic = _tmpPageIsPublic,
                    appNavigation = _tmpAppNavigation,
                    topApps = _tmpTopApps,
                    subscribed = _tmpSubscribed,
                    autoSubscribe = _tmpAutoSubscribe,
                    adminIds = _tmpAdminIds,
                    permissions = _tmpPermissions,
                    localType = _tmpLocalType
                )
            } else {
                // No matching row yields null, which observeByIdOrSlug emits as a null Page.
                null
            }
            return _result
        } finally {
            // Closing in finally also releases the statement when a getter, a converter or the
            // Page constructor throws.
            stmt.close()
        }
    }
}
