/*
 * Copies server settings, profile field sections and active languages into preferences for a
 * logged-in user, as the block that OnboardScope.start launches. The three loads run in order
 * inside one try, so an exception from any step skips the steps after it and goes to the error
 * handler.
 */
package app.sync

import com.quaranix.messenger.android.io.model.receive.SectionResponse
import app.request.executeRequest
import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.serialization.encodeToString

class OnboardSettingsLoader(private val scope: OnboardScope) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(coroutineScope: CoroutineScope) {
        val prefs = scope.sharedPrefsStorage
        // When logged out, nothing is fetched and the stored values stay as they were.
        if (prefs.isLoggedIn) {
            try {
                val settingsResponse = executeRequest(SettingsFetcher(scope))
                if (settingsResponse.isSuccessful) {
                    val data = settingsResponse.body()
                    if (data != null) {
                        val firebaseData = scope.coyoFirebaseDataService
                        val preferences = prefs.preferences
                        preferences.getBoolean("system_wide_push_activated", false).set(data.isPushNotificationsActive)
                        preferences.getBoolean("system_wide_terms_required", false).set(data.isTermsRequired)
                        preferences.getString("key_password_pattern", "").set(data.passwordPattern)
                        // Only a present initial view is written, so null keeps the previously
                        // stored one.
                        if (data.mobileInitialView != null) {
                            preferences.getString("mobile_initial_view", "").set(data.mobileInitialView)
                        }
                        val mobileCrashReportActive = data.isMobileCrashReportActive
                        preferences.getBoolean("mobile_crash_report_active", false).set(mobileCrashReportActive)
                        // Crash reporting needs both the server switch and the user's consent
                        val crashReportingEnabled = mobileCrashReportActive &&
                            preferences.getBoolean("firebase_crashlytics_enabled_by_user", true).get()
                        // With the server switch on and no stored user choice, the default of true
                        // enables crash reporting. With the server switch off it stays disabled,
                        // whatever the user chose.
                        firebaseData.setCrashlyticsService(crashReportingEnabled)
                        preferences.getBoolean("timeline_button_at_en", false).set(data.isMobileTimelineTabButtonAtEnd)
                        preferences.getBoolean("news_button_at_en", false).set(data.isMobileNewsTabButtonAtEnd)
                        firebaseData.updateDomain(prefs.domain)
                        preferences.getBoolean("launchpad_active", false).set(data.isLaunchpadActive)
                        // A null default language is stored as EN instead of leaving the old value
                        // in place.
                        preferences.getString("key_default_language", "").set(data.defaultLanguage ?: "EN")
                    }
                }
                val profileFieldsResponse = executeRequest(ProfileFieldsFetcher(scope))
                if (profileFieldsResponse.isSuccessful) {
                    val data3: List<SectionResponse>? = profileFieldsResponse.body()
                    if (data3 != null) {
                        // The sections are stored as a single JSON string, encoded by the scope's
                        // shared parser.
                        prefs.profileFields = scope.jsonParser.encodeToString(data3)
                    }
                }
                val activeLanguages = scope.jitTranslationRepository.getActiveLanguages()
                // Both the result and its list must be non-null; otherwise the stored languages
                // are left alone.
                if (activeLanguages != null && activeLanguages.activeLanguages != null) {
                    prefs.setActiveLanguages(activeLanguages.activeLanguages)
                }
            } catch (e: CancellationException) {
                // Cancellation is rethrown so the coroutine stops instead of being reported as an
                // error.
                throw e
            } catch (e: Throwable) {
                scope.errorHandler.handleError(e)
            }
        }
    }
}
