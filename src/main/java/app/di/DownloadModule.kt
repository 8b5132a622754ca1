package app.di

import app.deeplink.ActivityNavigator
import feature.error.SessionStateHandler

/**
 * Builds a screen's consumer of view-model errors for its navigator (an assisted factory of the activity
 * component). Activities and fragments receive it as viewModelErrorConsumerFactory.
 */
interface DownloadModule {
    fun createDownloader(navigator: ActivityNavigator): SessionStateHandler
}
