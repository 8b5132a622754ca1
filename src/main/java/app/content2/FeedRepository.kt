/*
 * Wraps CoyoApiInterface calls so that an unsuccessful HTTP response becomes null or an empty list
 * instead of an error body. loadFeaturedPosts makes up to three requests. It first fetches the
 * posts, then looks up user publishers through contacts and page publishers through page lookups,
 * and attaches each result to its post. If either lookup fails, the whole result is discarded.
 */
package app.content2

import app.lifecycle2.UrlResolver
import com.quaranix.messenger.android.io.api.CoyoApiInterface
import com.quaranix.messenger.android.io.model.receive.FeaturedPostResponse
import com.quaranix.messenger.android.io.model.receive.SenderItemResponse
import com.quaranix.messenger.android.io.model.receive.StoryStandAloneResponse
import java.util.Locale
import kotlin.coroutines.CoroutineContext

class FeedRepository(
    imageUrlFormatter: UrlResolver,
    coroutineCtx: CoroutineContext,
    okHttpClient: okhttp3.OkHttpClient,
    val coyoApiInterface: CoyoApiInterface,
) {
    private companion object {
        /**
         * Lazily captures the text before the first "/perm/"; for example, "a/perm/b/perm/c" gives
         * group 1 "a".
         */
        val PATH_SEGMENT_PATTERN = Regex("^(.*?)(/perm/)")
    }

    suspend fun loadSender(id: String): SenderItemResponse? {
        val r = coyoApiInterface.getSenderById(id, "manage,createFile")
        return if (r.isSuccessful) r.body() else null
    }

    suspend fun loadStoryStandAlone(
        contentId: String,
        contentType: String,
        widgetId: String,
    ): StoryStandAloneResponse? {
        val r = coyoApiInterface.fetchStoryStandAlone(contentId, contentType, widgetId)
        return if (r.isSuccessful) r.body() else null
    }

    suspend fun loadFeaturedPosts(spaceId: String, channelId: String): List<FeaturedPostResponse?> {
        val r = coyoApiInterface.getFeaturedPosts(spaceId, channelId)
        if (!r.isSuccessful) return emptyList()

        @Suppress("UNCHECKED_CAST")
        val posts = r.body()

        // Publisher type is compared after lowercasing with Locale.ROOT, so "USER" and "User" both
        // match whatever the device locale is. Types other than user or page are fetched but never
        // looked up.
        val userIds = posts?.filter { it.publisher.type.lowercase(Locale.ROOT) == "user" }
            ?.map { it.publisher.id }
        val pageIds = posts?.filter { it.publisher.type.lowercase(Locale.ROOT) == "page" }
            ?.map { it.publisher.id }

        if (!userIds.isNullOrEmpty()) {
            // Duplicate user ids are removed before the request, so a publisher with three posts
            // is requested once.
            val contacts = coyoApiInterface.getContacts(userIds.distinct())
            // A failed contact lookup returns an empty list even though the posts themselves
            // loaded.
            if (!contacts.isSuccessful) return emptyList()
            @Suppress("UNCHECKED_CAST")
            val contactList = contacts.body()
            // Every post is assigned, not only user posts. Any post whose publisher id matches no
            // returned contact gets null.
            posts?.forEach { post ->
                post.contactResponse = contactList?.find { post.publisher.id == it.id }
            }
        }

        if (!pageIds.isNullOrEmpty()) {
            val pages = coyoApiInterface.getPagesByIds(pageIds)
            if (!pages.isSuccessful) return emptyList()
            @Suppress("UNCHECKED_CAST")
            val pageList = pages.body()
            // This has the same matching as for contacts, but it stores the converted page.
            // Page-type posts therefore carry both fields, with contactResponse usually null.
            posts?.forEach { post ->
                post.page = pageList?.find { post.publisher.id == it.id }?.let { it.toPage() }
            }
        }

        // A successful response with a null body yields an empty list.
        return posts ?: emptyList()
    }

    suspend fun resolveTimelineId(spaceId: String): String? {
        val r = coyoApiInterface.resolveTimelineItemId(spaceId)
        return if (r.isSuccessful) r.body() else null
    }
}
