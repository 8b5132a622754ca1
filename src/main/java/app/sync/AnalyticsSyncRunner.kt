/*
 * Fetches the server's feature set for a logged-in user and stores each feature flag as a boolean
 * preference under its own key. It then reports the stored analytics flag through onResult.
 * Everything runs inside a single runApiCall block. Cancellation is rethrown, and any other
 * failure goes to the owner's error handler. A logged-out user, an unsuccessful response or a null
 * body writes nothing and never calls onResult.
 */
package app.sync

import app.coroutines.runApiCall
import app.extensions.orFalse
import java.util.concurrent.CancellationException

/**
 * Reads the login state, API service, preferences and error handler from owner. The callback
 * receives the analytics flag once all preference writes are done.
 */
internal class AnalyticsSyncRunner(
        private val owner: PermissionManager,
        private val onResult: (isCoyoAnalyticsAvailable: Boolean) -> Unit
) {

    suspend fun run() {
        // A logged-out user skips the request entirely, so the callback stays silent rather than
        // being told false.
        if (owner.sharedPrefs.isLoggedIn) {
            try {
                runApiCall({
                    val response = owner.apiService.getFeatures()
                    // A non-successful status is dropped without writing prefs, calling onResult
                    // or reaching the error handler.
                    if (response.isSuccessful) {
                        response.body()?.let { features ->
                            val prefs = owner.sharedPrefs.preferences

                            // A missing analytics block, states object or flag ends the safe-call
                            // chain in null, and orFalse turns that into a Boolean to store.
                            val isCoyoAnalyticsAvailable = features.analytics?.states?.analytics.orFalse()
                            // getBoolean hands back a preference handle, and set writes the
                            // fetched value over whatever was stored before.
                            prefs.getBoolean("coyo_analytics_enabled", false).set(isCoyoAnalyticsAvailable)

                            val isCoyoAnalyticsLicenseAvailable = features.analytics?.states?.license.orFalse()
                            prefs.getBoolean("coyo_analytics_license_available", false).set(isCoyoAnalyticsLicenseAvailable)

                            val isVoiceMessagesAvailable = features.voiceMessaging?.available.orFalse()
                            prefs.getBoolean("engage_voice_messaging_enabled", false).set(isVoiceMessagesAvailable)

                            // Unlike the other flags, this one is true whenever the permission
                            // object is present at all, whatever it contains.
                            val isHomepagePermissionAvailable = features.engageHomepagesPermission != null
                            prefs.getBoolean("engage_home_pages_permission_enabled", false).set(isHomepagePermissionAvailable)

                            val isDeleteMessageAvailableAvailable = features.deleteMessage?.available.orFalse()
                            prefs.getBoolean("engage_delete_messaging_enabled", false).set(isDeleteMessageAvailableAvailable)

                            val isWidgetLayoutAvailable = features.widgetLayoutView?.available.orFalse()
                            prefs.getBoolean("engage_widget_layout_enabled", false).set(isWidgetLayoutAvailable)

                            val isShowWidgetLayoutAvailable = features.showWidgetLayout?.available.orFalse()
                            prefs.getBoolean("engage_show_widget_layout_enabled", false).set(isShowWidgetLayoutAvailable)

                            val isCSSStylesAvailable = features.stylesCSS?.available.orFalse()
                            prefs.getBoolean("engage_css_styles_enabled", false).set(isCSSStylesAvailable)

                            val isStoriesAvailable = features.storiesApp?.available.orFalse()
                            prefs.getBoolean("engage_stories_enabled", false).set(isStoriesAvailable)

                            val isCommentOnCommentAvailable = features.commentOnComment?.available.orFalse()
                            prefs.getBoolean("comment_on_comment_available", false).set(isCommentOnCommentAvailable)

                            val isBookmarkEnabled = features.bookmarks?.available.orFalse()
                            prefs.getBoolean("key_bookmark", false).set(isBookmarkEnabled)

                            val isHomeAppEnabled = features.homeApp?.available.orFalse()
                            prefs.getBoolean("home_app", false).set(isHomeAppEnabled)

                            val isJitTranslatEnabled = features.jitTranslation?.available.orFalse()
                            prefs.getBoolean("jit_translation", false).set(isJitTranslatEnabled)

                            val isJitTranslatArtEnabled = features.blogArticleJitTranslation?.available.orFalse()
                            prefs.getBoolean("blog-article-jit-translation", false).set(isJitTranslatArtEnabled)

                            val isKeyUsageAvailable = features.usage?.available.orFalse()
                            prefs.getBoolean("key_usage_available", false).set(isKeyUsageAvailable)

                            val isPersonalizedDashboardAvailable = features.personalizedDashboard?.available.orFalse()
                            prefs.getBoolean("personalized_dashboard", false).set(isPersonalizedDashboardAvailable)

                            val isInsightsSurveysAvailable = features.insightsSurveys?.available.orFalse()
                            prefs.getBoolean("insights_employee", false).set(isInsightsSurveysAvailable)

                            val isPodcastEnabled = features.articlePodcast?.available.orFalse()
                            prefs.getBoolean("article_podcast", false).set(isPodcastEnabled)

                            val isSocialReactionsAvailable = features.socialReactions?.available.orFalse()
                            prefs.getBoolean("social_reactions", false).set(isSocialReactionsAvailable)

                            val isHRIntegratedAvailable = features.hasHRIntegrated?.available.orFalse()
                            prefs.getBoolean("key_has_hr_integrated", false).set(isHRIntegratedAvailable)

                            val isKudosAvailable = features.kudos?.available.orFalse()
                            prefs.getBoolean("key_kudos", false).set(isKudosAvailable)

                            val isCustomKudosAvailable = features.customKudos?.available.orFalse()
                            prefs.getBoolean("key_custom_kudos", false).set(isCustomKudosAvailable)

                            val isTimelinePollsAvailable = features.timelinePolls?.available.orFalse()
                            prefs.getBoolean("key_timeline_polls", false).set(isTimelinePollsAvailable)

                            val isNewGlobalSearchAvailable = features.newGlobalSearch?.available.orFalse()
                            prefs.getBoolean("key_new_global_search", false).set(isNewGlobalSearchAvailable)

                            val isNotificationSettingsAvailable = features.notificationSettings?.available.orFalse()
                            prefs.getBoolean("key_notification_settings", false).set(isNotificationSettingsAvailable)

                            // Reads the value back from the preference instead of using
                            // isCoyoAnalyticsAvailable, and runs only after every key above has
                            // been written.
                            onResult(prefs.getBoolean("coyo_analytics_enabled", false).get())
                        }
                    }
                })
            } catch (e: CancellationException) {
                // Rethrown so coroutine cancellation propagates instead of being reported as an
                // error.
                throw e
            } catch (e: Throwable) {
                // If a write throws partway through, the keys already written keep their new
                // values and onResult is not called.
                owner.errorHandler.handleError(e)
            }
        }
    }
}
