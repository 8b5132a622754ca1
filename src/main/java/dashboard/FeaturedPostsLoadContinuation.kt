/*
 * Loads featured posts for the stored default language and a time filter read from resources. When
 * any posts come back, it maps them into trending UI models. When none do, it removes the "news"
 * section from the dashboard. Both branches clear the refreshing flag.
 */
package dashboard

import app.common.timeFilter
import kotlinx.coroutines.flow.update

internal suspend fun DashboardViewModel.loadFeaturedPosts() {
    val language = sharedPrefsStorage.getDefaultLanguage()
    val timeFilter = resources.timeFilter().uppercase()
    // Null entries are dropped here, so the empty check below counts only real posts. A response
    // holding only nulls therefore hides the section.
    val result = storiesRepository.loadFeaturedPosts(language, timeFilter).filterNotNull()
    
    if(result.isNotEmpty()) {
        refreshingLiveData.postValue(false)
        
        trendingState.update {
            trendingState.value.copy(
                content = result.map {
                    FeaturedPostContentUiModel(
                        id = it.id,
                        title = it.title,
                        imageUrl = it.image?.url,
                        senderNameInitials = if(it.publisher.type.lowercase() == "user") {
                            it.contactResponse?.displayNameInitials 
                        } else {
                            it.page?.displayNameInitials
                        },
                        senderName = if(it.publisher.type.lowercase() == "user") {
                            it.contactResponse?.displayName 
                        } else {
                            it.page?.displayName
                        },
                        profileImageUrl = it.contactResponse?.imageUrls?.avatar
                    )
                },
                false
            )
        }
    } else {
        refreshingLiveData.postValue(false)
        // The section named "news" is filtered out and the shortened list is emitted, so the
        // dashboard stops showing the empty featured block.
        dashboardSections.emit(dashboardSections.value.filterNot { it.name == "news" })
    }
}
