package app.chat

import android.content.SharedPreferences
import android.content.res.Resources
import android.os.Build
import com.quaranix.messenger.android.io.model.receive.BackendVersion
import com.quaranix.messenger.android.io.model.receive.SocialReaction
import java.util.Locale
import k5.c_2
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json
import md.s_2
import search.RecentSearchOrder
import app.loader2.d_2
import app.executors.g_2

/**
 * Convenience access to the values stored in the app's [SharedPreferences].
 * Observation of the state is done using [s_2] instances.
 */
class AppPreferences(val sharedPreferences: SharedPreferences,
                     val resources: Resources,
                     val json: Json) {
    val preferences: c_2

    val permissionsObservable: s_2<*>
    val permissionSetObservable: s_2<*>

    val userAgent: String

    init {
        d_2.f(sharedPreferences, "preferences == null")
        preferences = c_2(sharedPreferences)

        // Read before the mapped streams below so all of them share the same stored key names.
        val userId: s_2<String> = preferences.s("userId", "").K_3
        val clientId: s_2<String> = preferences.s("client_id", "").K_3
        val permissionsObs: s_2<Set<String>> =
                preferences.t("global_permissions", emptySet()).K_3
        // Permissions are compared upper-cased, so stored case does not matter; "social_messaging"
        // still counts.
        permissionsObservable = permissionsObs.map { set: Set<String> ->
            set.mapTo(HashSet()) { obj: String -> obj.uppercase(Locale.getDefault()) }.contains("SOCIAL_MESSAGING")
        }

        // The result is discarded, so this mapping has no effect on any field.
        permissionsObs.map { set: Set<String> ->
            set.mapTo(HashSet()) { obj: String -> obj.uppercase(Locale.getDefault()) }.contains("USERCAN_EMAIL_CONTACT")
        }

        permissionSetObservable = permissionsObs.map { set: Set<String> ->
            set.mapTo(HashSet()) { obj: String -> obj.uppercase(Locale.getDefault()) }
        }

        val prefix = System.getProperty("http.agent")
                ?: "Android API ${Build.VERSION.SDK_INT}, ${Build.DEVICE}, ${Build.MODEL}"
        // Gives "<app name> 6.58.0 (2090884949)", joined to the prefix by two spaces.
        val posfix = "${resources.getString(2131952822)} 6.58.0 (2090884949)"
        userAgent = "$prefix  $posfix"
    }

    fun getUserId(): String {
        return preferences.s("userId", "").K()
    }

    fun setUserId(value: String) {
        preferences.s("userId", "").n0(value)
    }

    fun getAccessToken(): String {
        return preferences.s("access_token", "").K()
    }

    fun setAccessToken(value: String) {
        preferences.s("access_token", "").n0(value)
    }

    /**
     * @return refresh_token value.
     */
    fun getRefreshToken(): String {
        return preferences.s("refresh_token", "").K()
    }

    fun setRefreshToken(value: String) {
        preferences.s("refresh_token", "").n0(value)
    }

    fun getDomain(): String {
        return preferences.s("domain", "").K()
    }

    fun setDomain(value: String) {
        preferences.s("domain", "").n0(value)
    }

    fun getCsrfToken(): String {
        return preferences.s("csrf_token", "").K()
    }

    fun setCsrfToken(value: String) {
        preferences.s("csrf_token", "").n0(value)
    }

    fun getCookies(): List<String> {
        return preferences.t("cookies", emptySet<String>()).K().toList()
    }

    /**
     * Adds a cookie to the local store. If it's already stored, the new value replaces the old one.
     * @param newCookie cookie value in the format key=value
     */
    fun setCookie(newCookie: String) {
        // For "a=1" the key is "a"; a cookie with no "=" uses the whole string as key.
        val key = newCookie.substringBefore("=")
        val oldCookies = getCookies().toMutableSet()
        // Matching by prefix also drops cookies whose name merely starts with key, so setting
        // "a=1" removes "ab=2" too.
        oldCookies.removeAll {
            it.startsWith(key)
        }
        oldCookies.add(newCookie)
        preferences.t("cookies", emptySet<String>()).n0(oldCookies.toList().toSet())
    }

    fun getGlobalPermissions(): Set<String> {
        return preferences.t("global_permissions", emptySet<String>()).K()
    }

    /**
     * Determines if the current user has the global CREATE_COMMENT permission.
     *
     * @return true if create comment is granted
     */
    val isCreateCommentAllowed: Boolean
        get() = getGlobalPermissions().contains("CREATE_COMMENT")

    /**
     * Determines if the current user has the global LIKE permission.
     *
     * @return true if like is granted
     */
    val isLikeAllowed: Boolean
        get() = getGlobalPermissions().contains("LIKE")

    fun setActiveLanguages(value: List<String>) {
        preferences.t("active_languages", emptySet<String>()).n0(value.toSet())
    }

    fun getActiveLanguages(): List<String> {
        return preferences.t("active_languages", emptySet<String>()).K().toList()
    }

    /**
     * Get API context.
     * @return "api" or "web"; "web" if nothing is stored.
     */
    fun getApiContext(): String {
        return preferences.s("api_context", "web").K()
    }

    val isApiContext: Boolean
        get() = getApiContext() == "api"

    val isWebContext: Boolean
        get() = getApiContext() == "web"

    val isLoggedIn: Boolean
        get() = preferences.n("logged_in", false).K()

    val isSsoLogin: Boolean
        get() = preferences.n("sso_login", false).K()

    val isKeycloakEnabled: Boolean
        get() = preferences.n("key_keycloak_enabled", false).K()

    /**
     * access and refresh token, cookies, etc.
     */
    fun clearSession() {
        preferences.s("access_token", "").D()
        preferences.s("refresh_token", "").D()
        preferences.s("session_cookie", "").D()
        preferences.s("userId", "").D()
        preferences.s("slug", "").D()
        preferences.s("csrf_token", "").D()
        preferences.t("cookies", emptySet<String>()).D()
        preferences.n("logged_in", false).D()
        preferences.n("sso_login", false).D()
        preferences.n("key_sso_callback_supported", false).D()
    }

    fun setLoggedIn(value: Boolean) {
        preferences.n("logged_in", false).n0(value)
    }

    fun setProfileFields(value: String) {
        preferences.s("profile_fields", "").n0(value)
    }

    fun getProfileFields(): String {
        return preferences.s("profile_fields", "").K()
    }

    /**
     * Removes the stored global permissions and the launchpad animation flag.
     */
    fun clearGlobalPermissions() {
        // global_permissions is stored as a string set but cleared through a boolean entry here;
        // only the key decides what is removed.
        preferences.n("global_permissions", false).D()
        preferences.n("launchpad_animation", false).D()
    }

    fun getMobileInitialView(): String? {
        return preferences.s("mobile_initial_view", "").K()
    }

    fun getDefaultLanguage(): String {
        return preferences.s("key_default_language", "").K()
    }

    val isMobileReviewTermsRequired: Boolean
        get() = getDomain().contains("testing-host.example") && preferences.n("REVIEW_TERMS_OF_USE", true).K()

    /**
     * Stores whether the terms of use have to be agreed.
     * While [isMobileReviewTermsRequired] is true, true is stored regardless of the argument.
     */
    fun setHasToAgreeTerms(hasToAgreeTerms: Boolean) {
        if (isMobileReviewTermsRequired) {
            preferences.n("has_to_agree_terms", false).n0(true)
        } else {
            preferences.n("has_to_agree_terms", false).n0(hasToAgreeTerms)
        }
    }

    fun isSystemWideTermsRequired(): Boolean = preferences.n("system_wide_terms_required", false).K()

    /**
     * @return true if the user is logged in and either [isMobileReviewTermsRequired] is true
     * or both the has-to-agree-terms flag and [isSystemWideTermsRequired] are set.
     */
    val isFullyLoggedIn: Boolean
        get() {
            val loggedIn = isLoggedIn
            val hasAgreed = isMobileReviewTermsRequired ||
                    (preferences.n("has_to_agree_terms", false).K() &&
                    isSystemWideTermsRequired())
            return loggedIn && hasAgreed
        }

    /**
     * Get application content language.
     * @return "" if unspecified
     */
    fun getContentLanguage(): String {
        return preferences.s("key_content_language", "").K()
    }

    fun isChatFileUploadBlocked(): Boolean {
        return preferences.n("key_chat_file_upload_blocked", false).K()
    }

    fun getBackendVersion(): BackendVersion? {
        val versionJsonString = preferences.s("backend_version_info", "").K()
        // An empty stored value is not valid JSON, so decoding before any version was stored is
        // likely to throw rather than return null.
        return json.decodeFromString<BackendVersion?>(versionJsonString)
    }

    fun setBackendVersion(value: BackendVersion?) {
        // Null is ignored, so an older stored version stays in place.
        if (value != null) {
            preferences.s("backend_version_info", "").n0(json.encodeToString(value))
        }
    }

    // supported: any major above 21, 21.2.2 and later within 21, 18.10 and later within 18
    fun isBackendVersionSupported(): Boolean {
        val backendVersion = getBackendVersion()
        return when {
            backendVersion == null -> false
            backendVersion.major > 21 -> true
            backendVersion.major == 21 && backendVersion.minor == 2 && backendVersion.patch >= 2 -> true
            backendVersion.major == 21 && backendVersion.minor > 2 -> true
            // This line is covered by the next one, which accepts any minor of 10 or more
            // regardless of patch; 18.10.0 is accepted.
            backendVersion.major == 18 && backendVersion.minor == 10 && backendVersion.patch >= 3 -> true
            backendVersion.major == 18 && backendVersion.minor >= 10 -> true
            else -> false
        }
    }

    fun setBiometricUnlockEnabled(value: Boolean) {
        preferences.n("key_biometric_unlock_enabled", false).n0(value)
    }

    fun isForcedBiometricUnlock(): Boolean {
        return preferences.n("key_forced_biometric_unlock", false).K()
    }

    fun getEncryptedIv(): String = preferences.s("key_encrypted_iv", "").K()

    fun getEncryptedLockPassword(): String = preferences.s("key_encrypted_lock_password", "").K()

    fun getEncryptedSalt(): String = preferences.s("key_encrypted_salt", "").K()

    fun isPasswordChangeEnforced(): Boolean = preferences.n("enforce_password_change", false).K()

    fun isEngageWidgetLayoutEnabled(): Boolean = preferences.n("engage_show_widget_layout_enabled", false).K()

    fun getSocialReactions(): List<SocialReaction>? {
        val reactionsJsonString = preferences.s("social_reactions_list", "").K()
        // A blank value yields null instead of a decode error.
        return if (reactionsJsonString.isNotBlank()) json.decodeFromString<List<SocialReaction>?>(reactionsJsonString) else null
    }

    fun isAnalyticsLicenseAvailable(): Boolean = preferences.n("coyo_analytics_license_available", false).K()

    fun getFirebaseToken(): String {
        // When the flag is set, the token gets "@" and a value from the g_2 instance appended,
        // after a() has been called on that instance.
        val suffix = resources.getBoolean(R.bool.is_province)
        return if (suffix) {
            val token = preferences.s("firebase_token", "").K()
            val instance = g_2.c()
            instance.a()
            token + "@" + instance.c.g
        } else {
            preferences.s("firebase_token", "").K()
        }
    }

    fun isBiometricUnlockEnabled(): Boolean {
        return preferences.n("key_biometric_unlock_enabled", false).K()
    }

    fun isAppLockEnabled(): Boolean {
        return preferences.n("key_restriction_app_lock", false).K()
    }

    fun getAppPasswordComplexity(): String {
        return preferences.s("key_restriction_app_password_complexity", "LOW").K()
    }

    val invalidUnlockAttempts: Int
        get() = preferences.q("key_user_invalid_app_unlock_attempts", 0).K()

    fun getRecentSearches(): List<String> {
        // Stored as a set, so order is lost on save and restored only by RecentSearchOrder.
        return preferences.t("recent_searches", emptySet<String>()).K().toList().sortedWith(
                RecentSearchOrder(this)
        )
    }

    fun getReadAllNotificationToastCount(): Int {
        return preferences.q("read_all_notification_toast_count", 0).K()
    }

    fun clearSyncMarkers() {
        // Contact markers are cleared before channel markers; the two are independent.
        clearContactSyncMarkers()
        clearChannelSyncMarkers()
    }

    fun clearContactSyncMarkers() {
        preferences.r("contact-sync-marker-min").D()
        preferences.r("contact-sync-marker-max").D()
        preferences.r("key_contact_sync_by_zip_done").D()
    }

    fun clearChannelSyncMarkers() {
        preferences.r("channel-sync-marker-min").D()
        preferences.r("channel-sync-marker-max").D()
    }

}
