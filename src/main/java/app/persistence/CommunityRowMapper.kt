package app.persistence

import B4.j_2
import B4.l
import androidx.room.util.getColumnIndexOrThrow
import app.json.JsonConverter
import app.model2.Community
import app.ipc.I_2
import androidx.room.RoomDatabase

/**
 * Turns each row of the query result into a Community. The mapping below never reads variant.
 */
class CommunityRowMapper(query: I_2, val owner: CommunityDao, database: RoomDatabase, tables: Array<String>, val variant: Int) : l(database, query, false, tables) {
    // Both variants map the rows the same way.
    public override fun G(statement: j_2): ArrayList<Community> {
        // Null checks and numeric reads go through cursor. Text reads go through statement.Z.
        var cursor = statement.e
        // Every column index is looked up by name before the loop. A missing column throws before
        // any row is read.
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
        var jsonConverter = owner.converters
        var communities = ArrayList<Community>()
        while (true) {
            if (!cursor.moveToNext()) {
                break
            } else {
                var id = statement.Z(idIndex)
                var slug = if (cursor.isNull(slugIndex)) null else statement.Z(slugIndex)
                var typeName = statement.Z(typeNameIndex)
                var created = if (cursor.isNull(createdIndex)) null else cursor.getLong(createdIndex)
                var displayNameInitials = statement.Z(displayNameInitialsIndex)
                var displayName = statement.Z(displayNameIndex)
                var color = statement.Z(colorIndex)
                var modified = if (cursor.isNull(modifiedIndex)) null else cursor.getLong(modifiedIndex)
                var publishDate = if (cursor.isNull(publishDateIndex)) null else cursor.getLong(publishDateIndex)
                var name = statement.Z(nameIndex)
                var description = if (cursor.isNull(descriptionIndex)) null else statement.Z(descriptionIndex)
                var usedLanguage = if (cursor.isNull(usedLanguageIndex)) null else statement.Z(usedLanguageIndex)
                var defaultLanguage = if (cursor.isNull(defaultLanguageIndex)) null else statement.Z(defaultLanguageIndex)
                // The stored integer is read as a boolean. Any nonzero value is true, so 2 maps to
                // true. SQL NULL stays null and is not turned into false.
                var published = if (cursor.isNull(publishedIndex)) null else cursor.getLong(publishedIndex).toInt() != 0
                var categoriesText = if (cursor.isNull(categoriesIndex)) null else statement.Z(categoriesIndex)
                // The converter receives null when the column is NULL. What that becomes is up to
                // the converter.
                var categories = jsonConverter.decodeCategories(categoriesText)
                var imageUrlsText = if (cursor.isNull(imageUrlsIndex)) null else statement.Z(imageUrlsIndex)
                var imageUrls = jsonConverter.decodeImageUrls(imageUrlsText)
                var visibility = statement.Z(visibilityIndex)
                var membershipStatusText = if (cursor.isNull(membershipStatusIndex)) null else statement.Z(membershipStatusIndex)
                // A missing or unconvertible membership status aborts the whole mapping with
                // IllegalStateException. The row is not skipped.
                var membershipStatus = JsonConverter.toMembershipStatus(membershipStatusText)
                    ?: throw IllegalStateException("Expected NON-NULL 'com.quaranix.messenger.android.io.persistence.`data`.MembershipStatus', but it was NULL.")
                // This column has no isNull check. The same holds for subscribed and memberCount,
                // which are read as numbers directly.
                var communityIsPublic = cursor.getLong(communityIsPublicIndex).toInt() != 0
                var appNavigationText = if (cursor.isNull(appNavigationIndex)) null else statement.Z(appNavigationIndex)
                var appNavigation = jsonConverter.decodeAppNavigation(appNavigationText)
                var topAppsText = if (cursor.isNull(topAppsIndex)) null else statement.Z(topAppsIndex)
                var topApps = jsonConverter.decodeTopApps(topAppsText)
                var subscribed = cursor.getLong(subscribedIndex).toInt() != 0
                // The Long value is narrowed to Int. Values above Int.MAX_VALUE wrap.
                var memberCount = cursor.getLong(memberCountIndex).toInt()
                var permissionsText = if (cursor.isNull(permissionsIndex)) null else statement.Z(permissionsIndex)
                var permissions = jsonConverter.decodePermissions(permissionsText)
                var localTypeText = if (cursor.isNull(localTypeIndex)) null else statement.Z(localTypeIndex)
                // Like membership status, a null local type throws. No partial list is returned.
                var localType = JsonConverter.toCommunityLocalType(localTypeText)
                    ?: throw IllegalStateException("Expected NON-NULL 'com.quaranix.messenger.android.io.persistence.`data`.CommunityLocalType', but it was NULL.")
                communities.add(Community(id, slug, typeName, created, displayNameInitials, displayName, color, modified, publishDate, name, description, usedLanguage, defaultLanguage, published, categories, imageUrls, visibility, membershipStatus, communityIsPublic, appNavigation, topApps, subscribed, memberCount, permissions, localType))
            }
        }
        // An empty result gives an empty list, never null.
        return communities
    }
}
