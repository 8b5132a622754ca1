/*
 * Fills a caller's list with a feed's default pages and publishes it. Homepages are read from the
 * DAO after a load and appended. Timeline, stories and blog are then inserted at indexes chosen by
 * feature flags and one preference. Last, the list is posted together with whether it holds at
 * least two entries. The class runs this as a suspend function whose scope goes unused.
 */
package app.news

import com.quaranix.messenger.android.feature.home.news.FeedsViewModel
import com.quaranix.messenger.android.io.model.receive.AppResponse
import kotlinx.coroutines.CoroutineScope
import app.deeplink.get

/**
 * Example with all flags on, the timeline not at the end, news_button_at_en false, and homepages
 * H1 and H2. The timeline at 0 gives [T,H1,H2], stories at 1 gives [T,S,H1,H2], and the blog at 2
 * gives [T,S,B,H1,H2].
 */
internal suspend fun FeedsViewModel.buildAppList(allApps: MutableList<AppResponse>) {
    // HOMEPAGES
    if (featureManager.isHomepagesEnabled()) {
        homepageRepository.loadHomepages()
        homepageRepository.homepageDao.getAll()
            .forEach { page ->
                allApps.add(AppResponse(
                   id = page.id,
                    key = "homepage",
                    displayName = page.name,
                    active = true
                ))
            }
    }
    // TIMELINE
    if (featureManager.isTimelineEnabled()) {
        allApps.add(
            if (featureManager.isTimelineAtEnd()) allApps.size else 0,
            AppResponse(
                key = "timeline",
                active = true
            )
        )
    }
    //STORIES
    if (featureManager.isStoriesEnabled()) {
        allApps.add(
            if (featureManager.isTimelineAtEnd() || !featureManager.isTimelineEnabled()) 0 else 1,
            AppResponse(
                key = "stories",
                active = true,
                senderId = senderId
            )
        )
    }
    //BLOG
    if (featureManager.isBlogEnabled()) {
        // The preference defaults to true, so when it is unset the blog goes last.
        allApps.add(
            if (featureManager.preferencesProvider.preferences.get("news_button_at_en", true)) allApps.size
            else if (featureManager.isStoriesEnabled()) {
                if (featureManager.isTimelineEnabled() && !featureManager.isTimelineAtEnd()) 2 else 1
            } else if (!featureManager.isTimelineEnabled() || featureManager.isTimelineAtEnd()) 0 else 1,
            AppResponse(
                key = "blog",
                active = true
            )
        )
    }
    hasMinimumItems.postValue(allApps.size >= 2)
    feedItems.postValue(allApps)
}

/** The personal timeline's start: builds its default app list into [allApps]. */
class BuildAppListCoroutine(private val viewModel: FeedsViewModel, private val allApps: MutableList<AppResponse>) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = viewModel.buildAppList(allApps)
}
