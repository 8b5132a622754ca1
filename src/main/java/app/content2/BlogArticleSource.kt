package app.content2

import app.analytics.dispatch.BaseViewModel
import app.chat.AppPreferences
import app.events.EventRepository
import app.deeplink.FeatureFlags
import app.persistence.CommentDao
import app.persistence.NewsDaoImpl
import app.repository2.TranslationRepository
import app.repository2.WidgetRepository
import com.quaranix.messenger.android.io.api.CoyoApiInterface
import com.quaranix.messenger.android.io.model.receive.BlogItemDetailResponse
import com.quaranix.messenger.android.io.model.receive.LatestBlogArticleResponse
import com.quaranix.messenger.android.io.model.receive.TrendingArticleResponse
import com.quaranix.messenger.android.io.model.send.LatestBlogArticleListRequest
import feature.error.ErrorViewModel
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flow
import app.model2.News

/** The blog fetch steps (BlogCommentsFetch, BlogReactionsFetch, ...) take the article source under this name. */
typealias AppApiHolder = BlogArticleSource

/**
 * Supplies blog article lists from the API and marks which article or widget fields can be
 * translated on demand for the current user.
 */
class BlogArticleSource(
    private val apiInterface: CoyoApiInterface,
    val errorHandler: ErrorViewModel,
    private val sharedPrefsStorage: AppPreferences,
    @JvmField val newsDao: NewsDaoImpl,
    internal val commentDao: CommentDao,
    private val commentableRepository: EventRepository,
    private val coroutineCtx: CoroutineContext,
    private val jitTranslationRepository: TranslationRepository,
    internal val featureManager: FeatureFlags,
    private val widgetRepository: WidgetRepository,
) : BaseViewModel(errorHandler), CoroutineScope {

    /** The stored app copy of the article that [article] names by id, or null when none is stored. */
    suspend operator fun get(article: News): News? = newsDao.observeNews(article.id, false).first() as News?

    /** The API and the preferences, as the blog fetch steps read them. */
    internal val api: CoyoApiInterface get() = apiInterface
    internal val sharedPrefs: AppPreferences get() = sharedPrefsStorage
    internal val eventRepository: EventRepository get() = commentableRepository

    /**
     * The article [id] of the app [appId] of [senderId] as it loads: its stored copy while that holds its
     * translations, else its details fetched from the server and stored, then the stored copy (ConversationFlowLoader).
     */
    fun fetchBlog(id: String, senderId: String?, appId: String?, personalFeed: Boolean = true): Flow<Any?> =
        flow { ConversationFlowLoader(this@BlogArticleSource, id, personalFeed, id, senderId ?: "", appId ?: "", personalFeed, personalFeed)(this) }

    internal val latestSortOrder = "publishDate,desc"
    internal val popularSortOrder = "like,comment"

    /**
     * Each read builds a new SupervisorJob, so coroutines launched on this scope get no shared
     * parent and cannot be cancelled together.
     */
    override val coroutineContext: CoroutineContext
        get() = coroutineCtx + SupervisorJob()

    suspend fun applyTranslationFlags(
        article: BlogItemDetailResponse,
    ) {
        // With the feature off, every translatable flag on the article stays as it was.
        if (!featureManager.isBlogArticleJitTranslationEnabled()) return

        val blogId = listOf(article.id)
        val mapping = jitTranslationRepository.getLanguagesMapping(
            "BLOG_ARTICLE",
            blogId
        )
        // A field counts as translatable only when its language differs from the content language
        // and is among the active languages.
        mapping[article.id]?.languageMappings?.let { mappings ->
            mappings.forEach { (key, value) ->
                if (value.language != sharedPrefsStorage.getContentLanguage() && sharedPrefsStorage.getActiveLanguages()
                        .contains(value.language)
                ) {
                    when {
                        // Mapping keys are compared in lowercase; the content key must match
                        // exactly, while teaser and title keys only need the prefix.
                        key == "HTML_CONTENT".lowercase() -> {
                            article.isContentTranslatable = true
                        }

                        key.startsWith("TEASER".lowercase()) -> {
                            article.isTeaserTranslatable = true
                        }

                        key.startsWith("TITLE".lowercase()) -> {
                            article.isTitleTranslatable = true
                        }
                    }
                }
            }
        }
    }

    // Stores the flag for the entity when one of the area's widgets has translatable HTML content.
    suspend fun fetchWidgetArticles(entityId: String?, areaId: String?, flag: Boolean) {
        if (!featureManager.isBlogArticleJitTranslationEnabled()) return

        // Widgets are saved before lookup, and their ids are sent in one mapping request rather
        // than one per widget.
        val widgets = widgetRepository.saveWidget(areaId, entityId)
        val widgetIds = widgets.map { it.id }
        val mappings = jitTranslationRepository.getLanguagesMapping(
            "WIDGET",
            widgetIds
        )

        for (widget in widgets) {
            // Widgets with no mapping entry are skipped.
            val mapping = mappings[widget.id] ?: continue
            mapping.languageMappings?.let { languageMappings ->
                languageMappings.forEach { (key, value) ->
                    if (value.language != sharedPrefsStorage.getContentLanguage() && sharedPrefsStorage.getActiveLanguages()
                            .contains(value.language)
                    ) {
                        // Without an entity id nothing is stored, and the same flag may be written
                        // once per matching key.
                        if (key == "HTML_CONTENT".lowercase() && entityId != null) {
                            newsDao.sendFlag(entityId, flag)
                        }
                    }
                }
            }
        }
    }

    /**
     * Loads one page of the news list from [offset] into the store, which the paged news list shows: the user's
     * news feed, or with [appId] the articles of that blog app of [senderId]. A failure is reported and
     * stores nothing.
     */
    suspend fun fetchNews(offset: Int, appId: String?, senderId: String?, pageSize: Int = 12) {
        try {
            val items = if (appId == null) {
                apiInterface.getNewsFeed(latestSortOrder, null, pageSize, offset, null).body()?.content?.filterNotNull()
                    ?.map { it.toNewsItem(true) }
            } else {
                apiInterface.getArticles("blog", senderId, appId, latestSortOrder, null, pageSize, offset, null, null, null)
                    .body()?.content?.map { it.toNewsItem(false) }
            }
            if (items != null) newsDao.upsertAll(items)
        } catch (e: Exception) {
            errorHandler.handleError(e)
        }
    }

    suspend fun fetchLatestArticles(): List<LatestBlogArticleResponse>? {
        val request = LatestBlogArticleListRequest(
            emptyList(),
            25,
            "ALL",
            true,
            null,
            null
        )

        // A non-successful response gives null, while a thrown exception is reported and gives an
        // empty list, so callers can tell the two apart.
        return try {
            apiInterface.getLatestBlogArticles(request)
                .takeIf { it.isSuccessful }
                ?.body()?.filterNotNull()
        } catch (e: Exception) {
            errorHandler.handleError(e)
            emptyList()
        }
    }

    suspend fun fetchTrendingArticles(): List<TrendingArticleResponse>? {
        return try {
            apiInterface.getTrendingArticles("score", 20, 30)
                .takeIf { it.isSuccessful }
                ?.body()
        } catch (e: Exception) {
            errorHandler.handleError(e)
            emptyList()
        }
    }

}
