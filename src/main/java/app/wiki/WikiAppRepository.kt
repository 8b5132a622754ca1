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
