/*
 * Loads trending articles and clears the refreshing flag. When there are no articles it removes
 * the trending section; otherwise it maps each article into the content of myCommunitiesState.
 */
package dashboard

import app.avatar.AvatarInitials
import app.model2.News
import kotlinx.coroutines.flow.update

internal suspend fun DashboardViewModel.loadTrendingArticles() {
    // The refreshing flag is set to false as soon as the fetch returns, before the empty check, so
    // both paths clear it.
    val articlesResult = newsRepository.fetchTrendingArticles().also { refreshingLiveData.postValue(false) }

    // Null and empty results are treated the same way.
    if (articlesResult.isNullOrEmpty()) {
        // Without trending articles the section is removed from the dashboard
        dashboardSections.emit(dashboardSections.value.filterNot { widget -> widget.name == "trending-articles" })
        // Returns before the state update, so the earlier section content stays as it was.
        return
    }

    myCommunitiesState.update {
        // The whole state is replaced rather than merged with the earlier content.
        SectionUiState(
                content = articlesResult.map { response ->
                    ArticleContentUiModel(
                            id = response.id,
                            title = response.title,
                            imageUrl = response.teaserImageWide?.let(AvatarInitials::buildImageUrl),
                            senderNameInitials = response.senderNameInitials(),
                            senderName = response.senderName,
                            news = News(
                                    id = response.id,
                                    appId = response.appTarget?.params?.id.orEmpty(),
                                    senderId = response.belroRel?.params?.id.orEmpty()
                            ),
                            profileImageUrl = response.senderImageUrls?.avatar
                    )
                }
        )
    }
}
