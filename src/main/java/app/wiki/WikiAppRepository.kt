package app.wiki

import app.analytics.dispatch.BaseViewModel
import app.chat.AppPreferences
import app.deeplink.FeatureFlags
import app.persistence.WikiArticleDao
import com.quaranix.messenger.android.io.api.CoyoApiInterface
import com.quaranix.messenger.android.io.model.receive.TargetTypeEnum
import com.quaranix.messenger.android.io.persistence.CoyoMemoryDatabase
import app.comments.CommentRepository
import feature.error.ErrorViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.serialization.json.Json
import kotlinx.coroutines.flow.MutableStateFlow
import androidx.paging.PagedList
import kotlin.coroutines.CoroutineContext
import androidx.lifecycle.LiveData
import androidx.lifecycle.asLiveData
import com.quaranix.messenger.android.feature.home.timeline.reportitem.Resource
import com.quaranix.messenger.android.io.model.receive.WikiArticleResponse
import com.quaranix.messenger.android.io.persistence.data.WikiArticle
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import okhttp3.ResponseBody
import kotlinx.coroutines.withContext
import retrofit2.Response

class WikiAppRepository(
    val api: CoyoApiInterface,
    database: CoyoMemoryDatabase,
    val sharedPrefs: AppPreferences,
    val commentsInteractor: CommentRepository,
    val coroutineCtx: CoroutineContext,
    val errorHandler: ErrorViewModel,
    val featureManager: FeatureFlags,
    val jsonParser: Json,
) : BaseViewModel(errorHandler), CoroutineScope {

    override val coroutineContext: CoroutineContext
        get() = coroutineCtx + Job()

    val queryFlow = MutableStateFlow("")
    val filterFlow = MutableStateFlow("")
    var refreshing = false

    val roomDao: WikiArticleDao

    /** The article DAO, as the paged article source stores each page. */
    val wikiDao: WikiArticleDao get() = roomDao

    /** The article DAO, as the article screen follows its article. */
    val wikiArticleDao: WikiArticleDao get() = roomDao

    /** A redirected article's new sender id (ArticleFetcher sets it): the article screen reloads with it. */
    val wikiAppFlow: Flow<String> get() = queryFlow

    /** A redirected article's new app id (ArticleFetcher sets it): the article screen reloads with it. */
    val commentsPagingFlow: Flow<String> get() = filterFlow

    /** Whether the article's sub-articles are all listed already, so that no "more" link is shown. */
    var isClosed = false

    /** The stored article [articleId], followed as it changes (null while none is stored). */
    fun observeArticle(articleId: String): LiveData<WikiArticle?> = roomDao.observeStoredArticle(articleId).asLiveData()

    /**
     * Article [articleId] of the wiki app [appId] of [senderId]: first not loaded (no value), then
     * as ArticleFetcher stores it with its like and comment counts (following a redirect once); a
     * failed request goes to the error handler.
     */
    fun getApp(senderId: String, appId: String, articleId: String): Flow<WikiApp> = flow {
        emit(WikiApp(null))
        val loaded = flow<Response<ResponseBody?>> {
            ArticleFlowBuilder(this@WikiAppRepository, senderId, appId, articleId, this).invoke()
        }.flowOn(coroutineCtx).firstOrNull()
        if (loaded != null) roomDao.observeStoredArticle(articleId).first()?.let { emit(WikiApp(null, it)) }
    }

    /** The stored article [articleId] of [senderId]: an error while none is stored. */
    suspend fun getArticle(senderId: String, articleId: String): Resource<WikiArticle> =
        withContext(coroutineCtx) { roomDao.observeStoredArticle(articleId).first() }
            ?.takeIf { it.senderId == null || it.senderId == senderId }
            ?.let { Resource.Success(it) } ?: Resource.Error(null)

    init {
        // Only the wiki article DAO is kept. The comment and event DAOs are requested below but
        // their results are discarded.
        roomDao = database.wikiArticleDao()
        database.commentDao()
        database.eventDao()
    }

    val pagingConfig = PagedList.Config.Builder().apply {
        setEnablePlaceholders(false)
        setPageSize(10)
    }.build()

    /**
     * Fetches the comment total for one article and writes it to the local article row.
     */
    suspend fun fetchTotalCount(
        targetType: TargetTypeEnum,
        userId: String,
        articleId: String
    ) {
        try {
            val response = commentsInteractor.loadComments(
                targetType, userId, listOf(articleId)
            )
            val responseData = response.body()
            // Only the entry for this article updates the stored comment count. Other keys are
            // ignored, and a null body changes nothing.
            responseData?.forEach { entry ->
                if (entry.key == articleId) {
                    roomDao.updateCommentCount(
                        entry.value.totalElements,
                        articleId
                    )
                }
            }
        } catch (error: Exception) {
            // Any failure, including a failed fetch, goes to the error handler and is not rethrown
            // to the caller.
            errorHandler.handleError(error)
        }
    }
}
