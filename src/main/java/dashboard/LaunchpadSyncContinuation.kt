/*
 * Fetches launchpad categories and merges new links into the first one. It then shows that
 * category as the loaded launchpad, or drops the launchpad section if it ends up empty. A null or
 * empty category list changes neither.
 */
package dashboard

import kotlinx.coroutines.flow.update

internal suspend fun DashboardViewModel.syncLaunchpad() {
    val categories = launchpadRepository.fetchCategories()
    refreshingLiveData.postValue(false)

    if (!categories.isNullOrEmpty()) {
        val first = categories.first()
        // Appends the items of the first non-empty following category that the first one doesn't have yet
        for (i in 1 until categories.size) {
            val seenIds = first.contentResponse?.content.orEmpty().map { it.id }.toSet()
            val incoming = categories[i].contentResponse?.content.orEmpty()
            if (incoming.isEmpty()) continue
            // Example: first ids {1,2} and incoming {2,3} give {1,2,3}. Without a contentResponse
            // nothing merges, yet the loop still stops.
            first.contentResponse?.let { it.content = it.content + incoming.filter { link -> link.id !in seenIds } }
            break
        }

        if (first.contentResponse?.content.orEmpty().isNotEmpty()) {
            launchpadState.update { launchpadState.value.copy(uiModel = first, isLoading = false) }
        } else {
            val updated = dashboardSections.value.filter { it.name != "launchpad" }
            dashboardSections.emit(updated)
        }
    }
}
