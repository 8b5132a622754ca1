/*
 * Fetches the latest articles and maps each into an ArticleContentUiModel for the recent-content
 * state, marking it loaded. With no articles, the recent-content section is removed instead. The
 * refreshing flag is cleared before either branch.
 */
package dashboard

import app.model2.News

import kotlinx.coroutines.flow.update

internal suspend fun DashboardViewModel.syncRecentContent() {
    val articles = newsRepository.fetchLatestArticles()
    refreshingLiveData.postValue(false)

    if (!articles.isNullOrEmpty()) {
        recentContentState.update {
            // Missing target params give empty ids. The same article id feeds both the UI model
            // and its News.
            val uiModel = articles.map { article ->
                ArticleContentUiModel(
                    id = article.articleTarget.params?.id.orEmpty(),
                    title = article.title,
                    imageUrl = article.teaserImageUrl,
                    senderNameInitials = article.senderNameInitials(),
                    senderName = article.senderName,
                    news = News(
                        id = article.articleTarget.params?.id.orEmpty(),
                        appId = article.appTarget.params?.id.orEmpty(),
                        senderId = article.belroRel?.params?.id.orEmpty()
                    )
                )
            }
            recentContentState.value.copy(uiModel = uiModel, isLoading = false)
        }
    } else {
        val updated = dashboardSections.value.filter { it.name != "recent-content" }
        dashboardSections.emit(updated)
    }
}
