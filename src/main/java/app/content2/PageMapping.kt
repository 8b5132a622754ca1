package app.content2

import app.model2.Page
import com.quaranix.messenger.android.io.model.receive.PageItemResponse

/** The page as the app keeps it, from the server's page item; subscription and list type keep their defaults. */
fun PageItemResponse.toPage(): Page = Page(
    id = id, slug = slug, typeName = typeName, created = created, displayNameInitials = displayNameInitials,
    displayName = displayName, color = color, modified = modified, publishDate = publishDate, name = name,
    description = description, usedLanguage = usedLanguage, defaultLanguage = defaultLanguage, published = published,
    categories = categories, imageUrls = imageUrls, visibility = visibility, autoSubscribeType = autoSubscribeType,
    userSubscriptionsCount = userSubscriptionsCount, appNavigation = appNavigation, topApps = topApps,
    pageIsPublic = `public`, adminIds = adminIds, permissions = permissions,
)
