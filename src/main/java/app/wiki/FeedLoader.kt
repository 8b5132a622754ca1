package app.wiki

import androidx.lifecycle.LiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.liveData
import com.quaranix.messenger.android.io.persistence.data.WikiArticle

/**
 * The view model of the sub-articles bottom sheet (WikiBottomSheetFragment): every sub-article of the
 * article whose ids the sheet's arguments carry (the article screen's own), loaded once from the server.
 */
class FeedLoader(private val repository: WikiAppRepository, savedStateHandle: SavedStateHandle) : ViewModel() {

    /** What the sheet lists. */
    class FeedState(val articleList: List<WikiArticle>)

    private val senderId = savedStateHandle.get<String>("senderId").orEmpty()
    private val appId = savedStateHandle.get<String>("wikiAppId").orEmpty()
    private val articleId = savedStateHandle.get<String>("wikiAppClickedWikiId").orEmpty()

    /** The sub-articles, once loaded; none when the request fails (the error handler has it). */
    val feedState: LiveData<FeedState> = liveData(repository.coroutineCtx) {
        val articles = try {
            repository.api.getWikiArticles(senderId, appId, articleId, "comment,like,delete").execute()
                .body().orEmpty().map { it.toWikiArticle() }
        } catch (error: Exception) {
            repository.errorHandler.handleError(error)
            emptyList()
        }
        emit(FeedState(articles))
    }
}
