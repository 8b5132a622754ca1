/*
 * Pairs a page response with subscription flags and converts the pair into the app's page model,
 * copying the response fields one to one inside a run block on the response.
 */
package app.serializers

import com.quaranix.messenger.android.io.model.receive.PageItemResponse
import app.model2.Page as PageModel

data class PageWithSubscriptionInfo(
    val pageItemResponse: PageItemResponse,
    val subscribed: Boolean,
    val autoSubscribe: Boolean
) {
    /**
     * displayName and name fall back to an empty string when null, and the response's public field
     * maps to pageIsPublic; every other field keeps its name and nullability.
     */
    fun toPageModel(): PageModel = pageItemResponse.run {
        PageModel(
            id = id,
            slug = slug,
            typeName = typeName,
            created = created,
            displayNameInitials = displayNameInitials,
            displayName = displayName ?: "",
            color = color,
            modified = modified,
            publishDate = publishDate,
            name = name ?: "",
            description = description,
            usedLanguage = usedLanguage,
            defaultLanguage = defaultLanguage,
            published = published,
            categories = categories,
            imageUrls = imageUrls,
            visibility = visibility,
            autoSubscribeType = autoSubscribeType,
            userSubscriptionsCount = userSubscriptionsCount,
            pageIsPublic = public,
            appNavigation = appNavigation,
            topApps = topApps,
            subscribed = subscribed,
            autoSubscribe = autoSubscribe,
            adminIds = adminIds,
            permissions = permissions,
        )
    }
}
