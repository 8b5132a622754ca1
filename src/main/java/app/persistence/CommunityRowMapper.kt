/*
 * Maps each row of a Room query result to a Community and collects the rows into a list. mapRows
 * looks up every column index by name before reading any row, then walks the cursor one row at a
 * time. Scalar columns are read directly, and JSON text columns are decoded by the converters that
 * the owning CommunityDao holds. Nullable columns are checked with isNull before they are read.
 * The constructor hands the database, the query and the table names to RowMapper.
 */
package app.persistence

import app.chat.send.CursorStatement
import app.chat.send.RowMapper
import androidx.room.util.getColumnIndexOrThrow
import app.json.JsonConverter
import app.model2.Community
import androidx.room.RoomSQLiteQuery
import androidx.room.RoomDatabase

class CommunityRowMapper(query: RoomSQLiteQuery, val owner: CommunityDao, database: RoomDatabase, tables: Array<String>, val variant: Int) : RowMapper<Community>(database, query, false, *tables) {
    // Both variants map the rows the same way.
    public override fun mapRows(statement: CursorStatement): ArrayList<Community> {
        // Null checks and numeric reads go through cursor, and string reads go through statement,
        // so both must refer to the same current row.
        var cursor = statement.cursor
        // Indices are resolved by name, so the column order in the query does not matter. A
        // missing column throws before any row is read.
        var idIndex = getColumnIndexOrThrow(statement, "id")
        var slugIndex = getColumnIndexOrThrow(statement, "slug")
        var typeNameIndex = getColumnIndexOrThrow(statement, "typeName")
        var createdIndex = getColumnIndexOrThrow(statement, "created")
        var displayNameInitialsIndex = getColumnIndexOrThrow(statement, "displayNameInitials")
        var displayNameIndex = getColumnIndexOrThrow(statement, "displayName")
        var colorIndex = getColumnIndexOrThrow(statement, "color")
        var modifiedIndex = getColumnIndexOrThrow(statement, "modified")
        var publishDateIndex = getColumnIndexOrThrow(statement, "publishDate")
        var nameIndex = getColumnIndexOrThrow(statement, "name")
        var descriptionIndex = getColumnIndexOrThrow(statement, "description")
        var usedLanguageIndex = getColumnIndexOrThrow(statement, "usedLanguage")
        var defaultLanguageIndex = getColumnIndexOrThrow(statement, "defaultLanguage")
        var publishedIndex = getColumnIndexOrThrow(statement, "published")
        var categoriesIndex = getColumnIndexOrThrow(statement, "categories")
        var imageUrlsIndex = getColumnIndexOrThrow(statement, "imageUrls")
        var visibilityIndex = getColumnIndexOrThrow(statement, "visibility")
        var membershipStatusIndex = getColumnIndexOrThrow(statement, "membershipStatus")
        var communityIsPublicIndex = getColumnIndexOrThrow(statement, "communityIsPublic")
        var appNavigationIndex = getColumnIndexOrThrow(statement, "appNavigation")
        var topAppsIndex = getColumnIndexOrThrow(statement, "topApps")
        var subscribedIndex = getColumnIndexOrThrow(statement, "subscribed")
        var memberCountIndex = getColumnIndexOrThrow(statement, "memberCount")
        var permissionsIndex = getColumnIndexOrThrow(statement, "permissions")
        var localTypeIndex = getColumnIndexOrThrow(statement, "localType")
        // One converter instance from the DAO is reused for every row.
        var jsonConverter = owner.converters
        var communities = ArrayList<Community>()
        // The loop ends when moveToNext returns false, so an empty result gives an empty list.
        while (true) {
            if (!cursor.moveToNext()) {
                break
            } else {
                // id, typeName, displayNameInitials, displayName, color, name and visibility are
                // read without an isNull check and are treated as non-null columns.
                var id = statement.getString(idIndex)
                var slug = if (cursor.isNull(slugIndex)) null else statement.getString(slugIndex)
                var typeName = statement.getString(typeNameIndex)
                // created, modified and publishDate become null for SQL NULL rather than 0.
                var created = if (cursor.isNull(createdIndex)) null else cursor.getLong(createdIndex)
                var displayNameInitials = statement.getString(displayNameInitialsIndex)
                var displayName = statement.getString(displayNameIndex)
                var color = statement.getString(colorIndex)
                var modified = if (cursor.isNull(modifiedIndex)) null else cursor.getLong(modifiedIndex)
                var publishDate = if (cursor.isNull(publishDateIndex)) null else cursor.getLong(publishDateIndex)
                var name = statement.getString(nameIndex)
                var description = if (cursor.isNull(descriptionIndex)) null else statement.getString(descriptionIndex)
                var usedLanguage = if (cursor.isNull(usedLanguageIndex)) null else statement.getString(usedLanguageIndex)
                var defaultLanguage = if (cursor.isNull(defaultLanguageIndex)) null else statement.getString(defaultLanguageIndex)
                // Stored as an integer: 0 maps to false and any other value maps to true, so 2
                // maps to true. NULL stays null.
                var published = if (cursor.isNull(publishedIndex)) null else cursor.getLong(publishedIndex).toInt() != 0
                var categoriesText = if (cursor.isNull(categoriesIndex)) null else statement.getString(categoriesIndex)
                // The text may be null, and the converter decides what a null or empty column
                // decodes to.
                var categories = jsonConverter.decodeCategories(categoriesText)
                var imageUrlsText = if (cursor.isNull(imageUrlsIndex)) null else statement.getString(imageUrlsIndex)
                var imageUrls = jsonConverter.decodeImageUrls(imageUrlsText)
                var visibility = statement.getString(visibilityIndex)
                var membershipStatusText = if (cursor.isNull(membershipStatusIndex)) null else statement.getString(membershipStatusIndex)
                // If the conversion yields null, an IllegalStateException is thrown. That aborts
                // the whole mapping, so no partial list is returned.
                var membershipStatus = JsonConverter.toMembershipStatus(membershipStatusText)
                    ?: throw IllegalStateException("Expected NON-NULL 'com.quaranix.messenger.android.io.persistence.`data`.MembershipStatus', but it was NULL.")
                // Read without a null check; any nonzero value maps to true. subscribed below
                // follows the same rule.
                var communityIsPublic = cursor.getLong(communityIsPublicIndex).toInt() != 0
                var appNavigationText = if (cursor.isNull(appNavigationIndex)) null else statement.getString(appNavigationIndex)
                var appNavigation = jsonConverter.decodeAppNavigations(appNavigationText)
                var topAppsText = if (cursor.isNull(topAppsIndex)) null else statement.getString(topAppsIndex)
                var topApps = jsonConverter.decodeAppResponses(topAppsText)
                var subscribed = cursor.getLong(subscribedIndex).toInt() != 0
                // The stored long is narrowed to Int.
                var memberCount = cursor.getLong(memberCountIndex).toInt()
                var permissionsText = if (cursor.isNull(permissionsIndex)) null else statement.getString(permissionsIndex)
                var permissions = jsonConverter.decodePermissions(permissionsText)
                var localTypeText = if (cursor.isNull(localTypeIndex)) null else statement.getString(localTypeIndex)
                // Same non-null rule as membershipStatus: a null result aborts the mapping.
                var localType = JsonConverter.toCommunityLocalType(localTypeText)
                    ?: throw IllegalStateException("Expected NON-NULL 'com.quaranix.messenger.android.io.persistence.`data`.CommunityLocalType', but it was NULL.")
                // Arguments are positional and must follow Community's parameter order.
                // categories, appNavigation and topApps pass through typed(), while imageUrls and
                // permissions are passed as decoded.
                communities.add(Community(id, slug, typeName, created, displayNameInitials, displayName, color, modified, publishDate, name, description, usedLanguage, defaultLanguage, published, categories.typed(), imageUrls, visibility, membershipStatus, communityIsPublic, appNavigation.typed(), topApps.typed(), subscribed, memberCount, permissions, localType))
            }
        }
        // Rows appear in the order the cursor returned them.
        return communities
    }
}
