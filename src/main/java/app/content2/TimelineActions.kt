/*
 * Coordinates the timeline screen's server calls with the local item store. Loading a page goes
 * through getTimeline: it fetches items, gathers bookmarks, read confirmations, story targets and,
 * when enabled, translation mappings, then stores everything under the context key. After storing,
 * it refreshes article details, like and comment counts, and the commentable repository. Per-item
 * actions (posting, deleting, bookmarking, subscribing, polls, translation) call the API first.
 * They then write the outcome into the same store, which the view observes. Most public methods
 * catch exceptions and pass them to the error view model, returning null where a response type is
 * expected.
 */
package app.content2

import com.quaranix.messenger.android.io.model.receive.EventDetailsResponse
import com.quaranix.messenger.android.io.model.receive.PageItemResponse
import com.quaranix.messenger.android.io.api.CoyoApiInterface
import com.quaranix.messenger.android.io.model.receive.BookmarkResponse
import com.quaranix.messenger.android.io.model.receive.ContentResponse
import com.quaranix.messenger.android.io.model.receive.Language
import com.quaranix.messenger.android.io.model.receive.LanguageMapping
import com.quaranix.messenger.android.io.model.receive.PermissionsResponse
import com.quaranix.messenger.android.io.model.receive.ShareItemResponse
import com.quaranix.messenger.android.io.model.receive.StoryTargetItemResponse
import com.quaranix.messenger.android.io.model.receive.TargetTypeEnum
import com.quaranix.messenger.android.io.model.receive.TimelineItemResponse
import com.quaranix.messenger.android.io.model.receive.TimelineItemType
import app.messenger.serializers.CommentTagItem
import com.quaranix.messenger.android.io.model.send.CreateTimelinePostRequest
import com.quaranix.messenger.android.io.model.send.ReportItemRequest
import com.quaranix.messenger.android.io.model.send.TimelineMessageData
import com.quaranix.messenger.android.io.model.send.WebPreviewsRequest
import com.quaranix.messenger.android.io.network.UnsuccessfulRequestException
import com.quaranix.messenger.android.io.persistence.data.BookmarkHeader
import com.quaranix.messenger.android.io.persistence.data.Subscription
import app.events.EventRepository
import app.lifecycle2.DimensionUtils
import feature.error.ErrorViewModel
import app.deeplink.FeatureFlags
import app.model2.TimelineData
import app.model2.TimelineItem
import app.network.util.ResponseUtils
import app.chat.AppPreferences
import app.messaging.TimelineItemStore
import app.repository2.TranslationRepository
import okhttp3.ResponseBody
import retrofit2.Response
import java.util.ArrayList
import java.util.Calendar
import java.util.Locale

/**
 * Stateless apart from its injected collaborators, so every result lands in the timeline item
 * store or is returned to the caller. Several helpers (getBookmarks, getReadConfirmations,
 * getStoryTarget, updateArticleDetails, translateItem) do not catch exceptions themselves. Their
 * failures surface through the try block of whichever method called them.
 */
class TimelineActions(
    private val coyoApiInterface: CoyoApiInterface,
    private val errorHandler: ErrorViewModel,
    private val sharedPrefsStorage: AppPreferences,
    private val timelineRepository: TimelineItemStore,
    private val commentableRepository: EventRepository,
    private val jitTranslationRepository: TranslationRepository,
    private val featureManager: FeatureFlags,
) {

    /** The server's API, under the name that the permission look-ups read. */
    val api: CoyoApiInterface get() = coyoApiInterface

    /**
     * Processes items one at a time, each with its own details request. The request type is the
     * lowercased enum name, so a BLOG item asks for "blog". There is no try block, so an exception
     * ends the loop early and propagates to the caller.
     */
    suspend fun updateArticleDetails(items: List<TimelineItem>) = items.forEach {
        val response = coyoApiInterface.getArticleDetails(
            type = it.itemType.name.lowercase(Locale.US),
            senderId = it.payload?.article?.sender?.id,
            appId = it.payload?.article?.app?.id,
            articleId = it.payload?.article?.id,
            permissions = "*",
        )
        // On success only the article's subscription info is copied into the stored payload, and
        // the server's permissions replace the stored ones. Other status codes than 404 leave the
        // item untouched.
        if (response.isSuccessful) {
            ResponseUtils.body(response)?.let { article ->
                timelineRepository.updateItem(
                    timeline = it.copy(
                        data = it.payload?.copy(
                            article = it.payload?.article?.copy(
                                subscriptionInfo = article.subscriptionInfo,
                            )
                        )
                    ),
                    permissions = article.permissionsResponse,
                )
            }
        } else if (response.code() == 404) {
            // A missing article is kept but given an empty permissions object, so actions gated on
            // permissions no longer apply to it.
            timelineRepository.updateItem(it, PermissionsResponse())
        }
    }

    /**
     * Sends a new post with permissions "*" and, when the server returns a body, stores it locally
     * and marks it subscribed. Any exception, including one from an empty mentions list, is passed
     * to the error handler and yields null.
     */
    suspend fun createPost(
        text: String,
        html: String,
        mentions: List<String>,
        tags: List<CommentTagItem>,
        featuredImageIds: WebPreviewsRequest?,
    ): Response<TimelineItemResponse?>? {
        try {
            val messageData = TimelineMessageData(html)
            val createTimelinePostRequest = CreateTimelinePostRequest(
                authorId = text,
                data = messageData,
                recipientIds = mentions,
                type = TimelineItemType.POST.name.lowercase(Locale.US),
                attachments = tags,
                webPreviews = featuredImageIds
            )
            val response = coyoApiInterface.createTimelineItem(createTimelinePostRequest, "*")

            // The created item is stored under the first entry of mentions as its key, so mentions
            // must hold at least one value here.
            ResponseUtils.body(response)?.let {
                val ids = listOf(it.id)
                // The translation mapping is requested for the single new id under the
                // "TIMELINE_ITEM" kind, matching the kind used when pages are loaded.
                val translate =
                    jitTranslationRepository.getLanguagesMapping("TIMELINE_ITEM", ids)
                timelineRepository.storeItems(
                    timelineItemResponse = listOf(it),
                    key = mentions.first(),
                    languages = translate,
                    contentLanguage = sharedPrefsStorage.contentLanguage,
                    languageList = sharedPrefsStorage.activeLanguages
                )

                // The author is treated as subscribed to their own post without a separate
                // subscription call.
                timelineRepository.setSubscribed(it.id, true)
            }
            return response
        } catch (e: Exception) {
            errorHandler.handleError(e)
        }
        return null
    }

    suspend fun deletePost(timelineItemId: String): Response<Void?>? {
        try {
            val response = coyoApiInterface.deletePost(timelineItemId)
            // The local copy is removed only after the server confirms. A failed status is turned
            // into an exception so it reaches the same error handler as network failures, and the
            // method then returns null.
            if (response.isSuccessful) {
                timelineRepository.deleteItem(timelineItemId)
            } else {
                throw IllegalArgumentException("Couldn't delete post")
            }
            return response
        } catch (e: Exception) {
            errorHandler.handleError(e)
        }
        return null
    }

    suspend fun getBookmarks(items: List<TimelineItemResponse>): List<BookmarkResponse> {
        val result = mutableListOf<BookmarkResponse>()
        // Builds one id per item, in item order. Blog entries are bookmarked through their share,
        // so their share id is used, or an empty string when the item has no share.
        val itemIds = items.map {
            if (it.itemType == TimelineItemType.BLOG) {
                it.relevantShare?.id ?: ""
            } else {
                it.id
            }
        }
        val response = coyoApiInterface.getBookmark(itemIds)
        // A missing body or content leaves the result empty rather than failing.
        response.body()?.content?.let { result.addAll(it) }
        return result
    }

    suspend fun loadNewTimelineItems(
        contextId: String?,
        pageSize: Int?,
        pageIndex: Int?,
    ): Response<ContentResponse<TimelineItemResponse?>?>? {
        try {
            // Asks only whether anything newer than the newest stored item exists. If so, it
            // discards the stored timeline and reloads the first personal page through
            // getTimeline.
            val latestTimelineItem =
                timelineRepository.getLatestTimelineItem()
            val itemCreationTimeStamp = latestTimelineItem.created

            val cal = Calendar.getInstance()
            cal.timeInMillis = itemCreationTimeStamp
            // One millisecond is added so the newest stored item itself is excluded. An item
            // created at 1000 ms gives a since value for 1001 ms.
            cal.add(Calendar.MILLISECOND, 1)

            val timestamp = DimensionUtils.formatTimestamp(cal.timeInMillis)
            val response = coyoApiInterface.getNewTimelineItems(
                senderId = contextId,
                type = "personal",
                itemTypes = "",
                pageSize = pageSize,
                page = pageIndex,
                offset = 0,
                since = timestamp,
                permissions = "like,comment,delete"
            )
            // The newer items in this response are not stored directly. Success only triggers the
            // full first-page reload, whose response is returned instead.
            if (response.isSuccessful) {
                timelineRepository.clearTimeline(contextId)
                return getTimeline(contextId, clear = true, s = "", s1 = "personal")
            } else {
                throw UnsuccessfulRequestException
            }
        } catch (e: Exception) {
            errorHandler.handleError(e)
        }
        return null
    }

    /**
     * Passes the count request straight through; an exception is reported and turns into null.
     */
    suspend fun getNewTimelineItemsCount(userId: String): Response<Int?>? {
        try {
            return coyoApiInterface.getNewTimelineItemsCount(userId)
        } catch (e: Exception) {
            errorHandler.handleError(e)
        }
        return null
    }

    /**
     * Returns a map of remote reference to read state. It is empty when items is null or no item
     * asks for a read confirmation, so no request is made in those cases.
     */
    suspend fun getReadConfirmations(items: List<TimelineItemResponse>?): Map<String?, Boolean?>? {
        var result: Map<String?, Boolean?>? = emptyMap()
        if (items == null) {
            return result
        }
        val itemsWithReadConfirmations =
            items.filter { it.data?.readConfirmation == true }
        // Items without a remote reference are dropped, so they never appear as keys in the
        // result.
        val itemIds = itemsWithReadConfirmations.mapNotNull { it.remoteReference }
        if (itemIds.isEmpty()) {
            return result
        }
        val response = coyoApiInterface.getReadConfirmation(itemIds)
        // A failed response keeps the empty map; a successful one with no body yields null.
        if (response.isSuccessful) {
            result = response.body()
        }
        return result
    }

    /**
     * All remote references are sent in one request. ResponseUtils.body decides what a failed
     * response returns.
     */
    suspend fun getStoryTarget(items: List<TimelineItemResponse>): List<StoryTargetItemResponse>? {
        val itemIds = items.mapNotNull { it.remoteReference }
        val response = coyoApiInterface.getStoryTarget(itemIds)
        return ResponseUtils.body(response)
    }

    /**
     * Loads one page of the timeline of contextId and writes it to the store. With clear set, the
     * page replaces what is stored rather than adding to it. The parameter s1 is sent as the feed
     * type ("personal" or "sender" from the callers here), and s as the value that fetchTimeline
     * passes as the timeline start date.
     */
    suspend fun getTimeline(
        contextId: String?,
        pageIndex: Int? = 0,
        pageSize: Int? = 8,
        offset: Int? = 0,
        clear: Boolean = false,
        s: String,
        s1: String,
    ): Response<ContentResponse<TimelineItemResponse?>?>? {
        try {
            // Praise items are requested only when kudos are switched on, either by the stored
            // "key_kudos" preference or by the custom kudos flag. That gives 10 type names instead
            // of the 9 in allTimelineTypes.
            val timelineTypes = if (featureManager.run {
                    storage.preferences.getBoolean(
                        "key_kudos",
                        false
                    ).get()
                } || featureManager.isCustomKudosEnabled()) {
                allTimelineTypes + praiseTypes
            } else {
                allTimelineTypes
            }
            val response = coyoApiInterface.getTimeline(
                contextId,
                s1,
                s,
                timelineTypes,
                pageIndex,
                pageSize,
                offset,
                "like,comment,delete",
            )
            val body = ResponseUtils.body(response)
            // Null entries in the page are dropped, and a missing body is treated as an empty
            // page.
            val items = body?.content?.filterNotNull() ?: emptyList()
            val bookmarks = getBookmarks(items)
            val reads = getReadConfirmations(items)
            // Clearing waits for a non-null body and comes after the bookmark and read look-ups. A
            // failed page or a failure in those two calls therefore leaves the stored items in
            // place.
            if (clear && body != null) {
                timelineRepository.clearTimeline(contextId)
            }
            val stories = getStoryTarget(items)
            val languages = mutableMapOf<String, LanguageMapping>()
            // Translation mappings are only fetched when just-in-time translation is enabled;
            // otherwise the items are stored with an empty map.
            if (featureManager.isJitTranslationEnabled()) {
                // Regular mappings cover only posts and praise items, looked up by item id.
                languages += jitTranslationRepository.getLanguagesMapping(
                    "TIMELINE_ITEM",
                    items
                        .filter { it.itemType == TimelineItemType.POST || it.itemType == TimelineItemType.PRAISE }
                        .map { it.id },
                )
                // story translations arrive as plain strings and are wrapped into language mappings
                languages += jitTranslationRepository.getStoryLanguagesMapping(items
                    .filter { it.itemType == TimelineItemType.STORY_POST }
                    .map { it.remoteReference ?: "" }
                )
                    .mapValues { LanguageMapping(mapOf(it.key to Language(emptyList(), it.value))) }
            }
            // Bookmarks, read states, story targets and language mappings are all handed to the
            // store together, so it can attach them while inserting the items.
            timelineRepository.storeItems(
                timelineItemResponse = items,
                key = contextId,
                bookmarks = bookmarks,
                reads = reads,
                stories = stories,
                languages = languages,
                contentLanguage = sharedPrefsStorage.contentLanguage,
                languageList = sharedPrefsStorage.activeLanguages
            )
            // Wiki and blog items need a second request for article details, since the page
            // response does not carry their subscription info and permissions.
            items.filter {
                it.itemType == TimelineItemType.WIKI ||
                        it.itemType == TimelineItemType.BLOG
            }
                .let { updateArticleDetails(it.map { it.toTimelineItem() }) }
            // Counts and commentable syncing use the converted items, and they run only after the
            // items are stored, so the store has rows to update.
            val timelineItems = items.map { it.toTimelineItem() }
            updateCountsByType(timelineItems)
            commentableRepository.syncItems(timelineItems)
            return response
        } catch (e: Exception) {
            errorHandler.handleError(e)
        }
        return null
    }

    /**
     * Loads a single item and stores it under contextId with its translation mapping. It then
     * refreshes article details, poll data, counts and commentable state for that one item.
     */
    suspend fun loadTimelineItem(
        timelineItemId: String,
        contextId: String?,
    ): Response<TimelineItemResponse?>? {
        try {
            // The feed is "PERSONAL" when the context is the signed-in user's own id and "sender"
            // otherwise.
            val feed =
                if (contextId == sharedPrefsStorage.userId) "personal".uppercase(Locale.ROOT) else "sender"
            val response =
                coyoApiInterface.getTimelineItem(timelineItemId, contextId, feed, "comment,like,delete")
            ResponseUtils.body(response)?.let {
                // Story posts take the story mapping, wrapped into a LanguageMapping exactly as in
                // getTimeline; other items use the item id. With translation disabled an empty map
                // is stored.
                val languages = if (featureManager.isJitTranslationEnabled()) {
                    if (it.itemType == TimelineItemType.STORY_POST) {
                        jitTranslationRepository.getStoryLanguagesMapping(listOf(it.remoteReference ?: ""))
                            .mapValues { entry ->
                                LanguageMapping(mapOf(entry.key to Language(emptyList(), entry.value)))
                            }
                    } else {
                        jitTranslationRepository.getLanguagesMapping("TIMELINE_ITEM", listOf(it.id))
                    }
                } else {
                    emptyMap()
                }
                timelineRepository.storeItems(
                    timelineItemResponse = listOf(it),
                    key = contextId,
                    languages = languages,
                    contentLanguage = sharedPrefsStorage.contentLanguage,
                    languageList = sharedPrefsStorage.activeLanguages
                )
                if (it.itemType == TimelineItemType.WIKI || it.itemType == TimelineItemType.BLOG) {
                    updateArticleDetails(listOf(it.toTimelineItem()))
                }
                // Poll refresh runs only here, not in getTimeline. It acts only when the payload
                // has poll options.
                refreshPollsForItems(listOf(it.toTimelineItem()))
                updateCountsByType(listOf(it.toTimelineItem()))
                commentableRepository.syncItems(listOf(it.toTimelineItem()))
            }
            return response
        } catch (e: Exception) {
            errorHandler.handleError(e)
        }
        return null
    }

    /**
     * Returns whether the server accepted the confirmation and, on success, marks the item read
     * locally. Exceptions are not caught here.
     */
    suspend fun postReadConfirmation(timelineItemId: String?): Boolean? {
        val response = coyoApiInterface.postReadConfirmation(timelineItemId)
        if (response.isSuccessful) {
            // The id is asserted non-null only after a successful response.
            timelineRepository.setRead(timelineItemId!!)
        }
        return response.isSuccessful
    }

    /**
     * Reads a shared item without storing it; an exception is reported and yields null.
     */
    suspend fun loadShareTimelineItem(shareId: String): Response<ShareItemResponse?>? {
        try {
            return coyoApiInterface.readShareTimelineItem(shareId)
        } catch (e: Exception) {
            errorHandler.handleError(e)
        }
        return null
    }

    /**
     * Fetches an item with no context, feed or permissions parameters, and nothing is written to
     * the store.
     */
    suspend fun fetchTimelineItem(timelineItemId: String): Response<TimelineItemResponse?>? {
        try {
            return coyoApiInterface.getTimelineItem(timelineItemId, null, null, null)
        } catch (e: Exception) {
            errorHandler.handleError(e)
        }
        return null
    }

    /**
     * Sends the report as one request built from the target, its type, the message and the admin
     * flag. Errors are reported and yield null.
     */
    suspend fun reportItem(
        targetId: String,
        message: String,
        sendToAdmin: Boolean,
        tte: TargetTypeEnum,
    ): Response<Unit>? {
        try {
            return coyoApiInterface.reportItem(ReportItemRequest(targetId, tte, message, sendToAdmin))
        } catch (e: Exception) {
            errorHandler.handleError(e)
        }
        return null
    }

    /**
     * Stores a server item under placeholderId as its key and marks it subscribed. The translation
     * mapping is fetched here regardless of the translation flag.
     */
    suspend fun storeTimelineItem(placeholderId: String, timelineItemResponse: TimelineItemResponse) {
        val languages = jitTranslationRepository.getLanguagesMapping(
            "TIMELINE_ITEM",
            listOf(timelineItemResponse.id),
        )
        timelineRepository.storeItems(
            timelineItemResponse = listOf(timelineItemResponse),
            key = placeholderId,
            languages = languages,
            contentLanguage = sharedPrefsStorage.contentLanguage,
            languageList = sharedPrefsStorage.activeLanguages
        )
        timelineRepository.setSubscribed(timelineItemResponse.id, true)
    }

    /**
     * After a successful vote the poll is reloaded from the server rather than updated locally. A
     * failed status is ignored without reporting.
     */
    suspend fun submitPoll(
        item: TimelineItem,
        optionIndex: Int
    ) {
        try {
            val response = coyoApiInterface.submitPollSection(item.itemId, optionIndex)
            if (response.isSuccessful) {
                refreshPollData(item)
            }
        } catch (e: Exception) {
            errorHandler.handleError(e)
        }
    }

    /**
     * Acts only when isBookmarked is true. The stored savedBookmark state then decides the
     * direction: true removes the bookmark, false adds one.
     */
    suspend fun setBookmark(item: TimelineItem, isBookmarked: Boolean) {
        if (!isBookmarked) {
            return
        }
        try {
            val relevantShare = item.relevantShareResponse
            // Items reached through a share are bookmarked by the share id; otherwise the item's
            // own id is the target.
            var timelineItemId = if (relevantShare != null) relevantShare.id else item.itemId

            when (item.savedBookmark) {
                true -> {
                    // The local flag is flipped before the request. A failed request leaves the
                    // flag flipped while the stored bookmark id stays unchanged.
                    timelineRepository.setBookmarked(item.itemId, false)

                    val response = coyoApiInterface.unsubscribeBookMark(
                        bookMarkId = item.bookmarkId.toString(),
                        targetId = timelineItemId.toString(),
                        targetType = item.targetType.value
                    )

                    if (response.isSuccessful) {
                        // The stored bookmark id is cleared to an empty string once the server
                        // confirms removal.
                        timelineRepository.updateBookmarkId(item.itemId, "")
                    }
                }

                false -> {
                    timelineRepository.setBookmarked(item.itemId, true)

                    // Wiki, blog, event, share and page items are bookmarked as timeline shares;
                    // every other type is bookmarked as a timeline item.
                    val targetType = when (item.itemType) {
                        TimelineItemType.WIKI,
                        TimelineItemType.BLOG,
                        TimelineItemType.EVENT,
                        TimelineItemType.SHARE,
                        TimelineItemType.PAGE,
                            -> TargetTypeEnum.TIMELINE_SHARE.value

                        else -> TargetTypeEnum.TIMELINE_ITEM.value
                    }

                    val bookmarkHeader = BookmarkHeader(
                        targetId = timelineItemId ?: "",
                        targetType = targetType,
                        userId = sharedPrefsStorage.userId,
                    )
                    val response = coyoApiInterface.bookmarkToTarget(bookmarkHeader)
                    // The id returned by the server is kept so a later removal can name this
                    // bookmark.
                    val id = ResponseUtils.body(response)?.id

                    if (response.isSuccessful) {
                        timelineRepository.updateBookmarkId(item.itemId, id)
                    }
                }
            }
        } catch (e: Exception) {
            errorHandler.handleError(e)
        }
    }

    /**
     * Toggles notifications for the item's real target. The current subscribedForNotifications
     * value picks unsubscribe or subscribe, and the stored flag is inverted only after a
     * successful response.
     */
    suspend fun setSubscription(item: TimelineItem) {
        try {
            val isSubscribed = item.subscribedForNotifications
            val response = if (isSubscribed) {
                coyoApiInterface.unsubscribeFromTarget(
                    userId = sharedPrefsStorage.userId,
                    targetId = item.realTargetId,
                )

            } else {
                // Subscribing asserts that senderId is non-null; a null value throws and is
                // reported through the catch.
                coyoApiInterface.subscribeToTarget(
                    userId = sharedPrefsStorage.userId,
                    subscription = Subscription(
                        senderId = item.senderId!!,
                        targetId = item.realTargetId,
                        targetType = item.targetType.value
                    ),
                )
            }

            if (response.isSuccessful) {
                timelineRepository.setSubscribed(item.itemId, !isSubscribed)
            }

        } catch (e: Exception) {
            errorHandler.handleError(e)
        }
    }

    /**
     * Reads the stored item and routes stories to HTML translation, since they carry title,
     * excerpt and content. Other types go to message translation. Unknown ids and items without a
     * payload do nothing.
     */
    suspend fun translateItem(timelineItemId: String) {
        val item = timelineRepository.fetchItem(timelineItemId)?.timelineItem
        if (item != null && item.itemType == TimelineItemType.STORY_POST) {
            item.payload?.let { translateHtml(timelineItemId, it) }
        } else if (item != null) {
            item.payload?.let { translateMessage(timelineItemId, it) }
        }
    }

    /**
     * The first call fetches a translation. Later calls only swap between the stored translation
     * and the stored original, so the service is asked at most once per message.
     */
    suspend fun translateMessage(timelineItemId: String, payload: TimelineData) {
        // an existing translation only toggles between original and translated text
        if (!payload.messageTranslation.isNullOrEmpty()) {
            if (payload.isTranslationDisplayed) {
                timelineRepository.updatePayload(
                    timelineItemId,
                    payload.copy(
                        message = payload.originalMessage,
                        isTranslationDisplayed = false,
                    )
                )
            } else {
                timelineRepository.updatePayload(
                    timelineItemId,
                    payload.copy(
                        message = payload.messageTranslation,
                        isTranslationDisplayed = true,
                    )
                )
            }
            return
        }
        // A missing message is sent as an empty string; a null translation result leaves the
        // payload unchanged.
        val translation = jitTranslationRepository.translateTextFrom(
            timelineItemId,
            "MESSAGE".lowercase(Locale.ROOT),
            payload.message ?: "",
        )
        if (translation != null) {
            // Both the translated text and the original are kept, so later toggles need no network
            // call.
            timelineRepository.updatePayload(
                timelineItemId,
                payload.copy(
                    message = translation.translation,
                    messageTranslation = translation.translation,
                    originalMessage = payload.message,
                    isTranslationDisplayed = true,
                )
            )
        }
    }

    /**
     * Translates a story's title, excerpt and content in one request, then splits the result back
     * into its three parts. When either a content or a title translation already exists, it only
     * toggles between translated and original fields.
     */
    suspend fun translateHtml(timelineItemId: String, payload: TimelineData) {
        if (payload.contentTranslation.isNullOrEmpty() && payload.titleTranslation.isNullOrEmpty()) {
            // title, teaser and content are translated together as one html document
            val html = "<h3>${payload.title}</h3><p>${payload.excerpt}</p>" + payload.content
            // A null response or translation leaves the payload as it was.
            val response = jitTranslationRepository.translateText("HTML", html)
            val translation = response?.translation ?: return
            // The parts are recovered by position. The first h3 gives the title, the first p gives
            // the excerpt, and every element after that p gives the content. For
            // "<h3>Hi</h3><p>Short</p><p>Body</p>", the title is "Hi", the excerpt "Short", and
            // the content "<p>Body</p>".
            val document = org.jsoup.Jsoup.parse(translation)
            timelineRepository.updatePayload(
                timelineItemId,
                payload.copy(
                    content = document.selectFirst("p")?.nextElementSiblings()?.outerHtml(),
                    isTranslationDisplayed = true,
                    title = document.selectFirst("h3")?.text(),
                    titleTranslation = document.selectFirst("h3")?.text(),
                    originalTitle = payload.title,
                    contentTranslation = document.selectFirst("p")?.nextElementSiblings()?.outerHtml(),
                    originalContent = payload.content,
                    excerpt = document.selectFirst("p")?.text(),
                    excerptTranslation = document.selectFirst("p")?.text(),
                    originalExcerpt = payload.excerpt,
                )
            )
            return
        }
        // an existing translation only toggles between original and translated text
        if (payload.isTranslationDisplayed) {
            // Restoring uses the originals saved on the first translation; the translated fields
            // stay in place for the next toggle.
            timelineRepository.updatePayload(
                timelineItemId,
                payload.copy(
                    content = payload.originalContent,
                    isTranslationDisplayed = false,
                    title = payload.originalTitle,
                    excerpt = payload.originalExcerpt,
                )
            )
        } else {
            timelineRepository.updatePayload(
                timelineItemId,
                payload.copy(
                    content = payload.contentTranslation,
                    isTranslationDisplayed = true,
                    title = payload.titleTranslation,
                    excerpt = payload.excerptTranslation,
                )
            )
        }
    }

    /**
     * Type names sent to the timeline endpoint. allTimelineTypes has nine entries: the seven in
     * timelineTypes plus "story-post" and "insights-survey".
     */
    companion object {
        val timelineTypes = listOf(
            "post",
            "activity",
            "blog",
            "event",
            "page",
            "wiki",
            "workspace"
        )

        /**
         * Added only when kudos are enabled, as decided in getTimeline.
         */
        val praiseTypes = listOf("praise")

        val allTimelineTypes = timelineTypes + listOf("story-post", "insights-survey")
    }

    /**
     * Fetches comment counts for ids of one target type and writes each count to its matching
     * item. Response keys that match no item are skipped.
     */
    suspend fun updateCommentCounts(
        items: List<TimelineItem>,
        type: TargetTypeEnum,
        ids: List<String>,
    ) {
        try {
            val response = coyoApiInterface.getComments(type.value, sharedPrefsStorage.userId, ids)
            val counts = ResponseUtils.body(response)

            when (type) {
                // article counts are keyed by the article id instead of the timeline item id
                TargetTypeEnum.BLOG_ARTICLE, TargetTypeEnum.WIKI_ARTICLE -> counts?.entries?.forEach { entry ->
                    val item = items.find { it.payload?.article?.id == entry.key } ?: return@forEach
                    // totalElements of each entry is stored as the item's comment count, under the
                    // timeline item id rather than the article id.
                    timelineRepository.updateCommentCount(entry.value.totalElements, item.itemId)
                }

                else -> counts?.entries?.forEach { entry ->
                    val item = items.find { it.itemId == entry.key } ?: return@forEach
                    timelineRepository.updateCommentCount(entry.value.totalElements, item.itemId)
                }
            }
        } catch (e: Exception) {
            errorHandler.handleError(e)
        }
    }

    /**
     * Uses the reactions endpoint when reactions are enabled and the likes endpoint otherwise,
     * then writes each entry to its item. Keys are matched as in updateCommentCounts.
     */
    suspend fun updateLikeCounts(
        items: List<TimelineItem>,
        type: TargetTypeEnum,
        ids: ArrayList<String>,
    ) {
        try {
            val response = if (featureManager.isReactionsEnabled) {
                coyoApiInterface.getReactions(type.value, sharedPrefsStorage.userId, ids)
            } else {
                coyoApiInterface.getLikes(type.value, sharedPrefsStorage.userId, ids)
            }
            val likes = ResponseUtils.body(response)

            when (type) {
                // article counts are keyed by the article id instead of the timeline item id
                TargetTypeEnum.BLOG_ARTICLE, TargetTypeEnum.WIKI_ARTICLE -> likes?.entries?.forEach { entry ->
                    val item = items.find { it.payload?.article?.id == entry.key } ?: return@forEach
                    timelineRepository.updateLikeCounts(item.itemId, entry.value)
                }

                else -> likes?.entries?.forEach { entry ->
                    val item = items.find { it.itemId == entry.key } ?: return@forEach
                    timelineRepository.updateLikeCounts(item.itemId, entry.value)
                }
            }
        } catch (e: Exception) {
            errorHandler.handleError(e)
        }
    }

    /**
     * Issues one likes request and one comments request per item type present. For example, three
     * posts and two blogs give two request pairs: posts keyed by item id as TIMELINE_ITEM, blogs
     * keyed by article id as BLOG_ARTICLE.
     */
    suspend fun updateCountsByType(
        items: List<TimelineItem>
    ) {
        val groupedItems = items.groupBy { it.itemType }
        groupedItems.forEach { (itemType, itemList) ->
            val ids = when (itemType) {
                // Article types send their article id, or an empty string when the payload has
                // none; such items then match no response key.
                TimelineItemType.WIKI,
                TimelineItemType.BLOG -> itemList.map { it.payload?.article?.id ?: "" }

                else -> itemList.map { it.itemId }
            }
            val targetType = when (itemType) {
                TimelineItemType.WIKI -> TargetTypeEnum.WIKI_ARTICLE
                TimelineItemType.BLOG -> TargetTypeEnum.BLOG_ARTICLE
                else -> TargetTypeEnum.TIMELINE_ITEM
            }
            updateLikeCounts(itemList, targetType, ArrayList(ids))
            updateCommentCounts(itemList, targetType, ids)
        }
    }

    /**
     * Replaces the item's poll data with the server's current copy. Failed responses and a missing
     * payload are reported with the item id, while an empty body returns silently.
     */
    suspend fun refreshPollData(item: TimelineItem) {
        try {
            // Fetch fresh poll data from backend
            val response = coyoApiInterface.getTimelinePollData(item.itemId)

            if (!response.isSuccessful) {
                val exception = Exception("Poll API failed for timeline ${item.itemId}: ${response.errorBody()}")
                errorHandler.handleError(exception)
                return
            }

            val pollData = ResponseUtils.body(response) ?: return

            val currentPayload = item.payload
            if (currentPayload == null) {
                val exception = Exception("TimelineData is null for timeline ${item.itemId}")
                errorHandler.handleError(exception)
                return
            }

            // Only pollData changes; the rest of the payload is the copy held by the passed item.
            val updatedPayload = currentPayload.copy(pollData = pollData)
            timelineRepository.updatePayload(item.itemId, updatedPayload)
        } catch (e: Exception) {
            errorHandler.handleError(e)
        }
    }

    // Batch refresh polls for multiple timeline items
    suspend fun refreshPollsForItems(items: List<TimelineItem>) {
        // Only items whose payload has at least one option are refreshed, each with its own
        // request, in list order.
        try {
            items.filter { it.payload?.options?.isNotEmpty() == true }
                .forEach { item ->
                    refreshPollData(item)
                }
        } catch (e: Exception) {
            errorHandler.handleError(e)
        }
    }

    /** The page of the timeline of [contextId] that starts at [offset], stored beside the items already there. */
    suspend fun fetchTimeline(contextId: String, offset: Int, timelineInitDate: String, timelineType: String) =
        getTimeline(contextId, offset = offset, s = timelineInitDate, s1 = timelineType)

    /** Reloads the first page of the timeline of [contextId] ("personal" or "sender"), replacing the stored items. */
    suspend fun loadData(contextId: String, timelineType: String) =
        getTimeline(contextId, clear = true, s = "", s1 = timelineType)

    /** The page that a shared item names by id or slug, or null when it can't be had. */
    suspend fun getPage(idOrSlug: String): PageItemResponse? = ResponseUtils.body(coyoApiInterface.getPage(idOrSlug, "*"))

    /** The event that a shared item names by id or slug, or null when it can't be had. */
    suspend fun getEventDetails(idOrSlug: String): EventDetailsResponse? = ResponseUtils.body(coyoApiInterface.getEventDetails(idOrSlug))
}
