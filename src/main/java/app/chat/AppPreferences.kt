package app.chat

import com.quaranix.messenger.android.R
import android.content.SharedPreferences
import android.content.res.Resources
import android.os.Build
import com.quaranix.messenger.android.io.model.receive.BackendVersion
import com.quaranix.messenger.android.io.model.receive.SocialReaction
import java.util.Locale
import com.f2prateek.rx.preferences2.RxSharedPreferences
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json
import io.reactivex.Observable
import search.RecentSearchOrder
import com.google.firebase.FirebaseApp

/**
 * Convenience access to the values stored in the app's [SharedPreferences].
 * Observation of the state is done using [Observable] instances.
 */
class AppPreferences(val sharedPreferences: SharedPreferences,
                     val resources: Resources,
                     val json: Json) {
    val preferences: RxSharedPreferences

    val permissionsObservable: Observable<*>
    val permissionSetObservable: Observable<*>

    val userAgent: String

    init {
        preferences = RxSharedPreferences.create(sharedPreferences)

        // Read before the mapped streams below so all of them share the same stored key names.
        val userId: Observable<String> = preferences.getString("userId", "").asObservable()
        val clientId: Observable<String> = preferences.getString("client_id", "").asObservable()
        val permissionsObs: Observable<Set<String>> =
                preferences.getStringSet("global_permissions", emptySet()).asObservable()
        // Permissions are compared upper-cased, so stored case does not matter; "social_messaging"
        // still counts.
        permissionsObservable = permissionsObs.map { set: Set<String> ->
            set.mapTo(HashSet()) { obj: String -> obj.uppercase(Locale.ROOT) }.contains("SOCIAL_MESSAGING")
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
        return preferences.getString("userId", "").get()
    }

    /** The user's id as the sender of their likes and comments. */
    fun getSenderId(): String = getUserId()

    fun setUserId(value: String) {
        preferences.getString("userId", "").set(value)
    }

    fun getAccessToken(): String {
        return preferences.getString("access_token", "").get()
    }

    fun setAccessToken(value: String) {
        preferences.getString("access_token", "").set(value)
    }

    /**
     * @return refresh_token value.
     */
    fun getRefreshToken(): String {
        return preferences.getString("refresh_token", "").get()
    }

    fun setRefreshToken(value: String) {
        preferences.getString("refresh_token", "").set(value)
    }

    fun getDomain(): String {
        return preferences.getString("domain", "").get()
    }

    fun setDomain(value: String) {
        preferences.getString("domain", "").set(value)
    }

    fun getCsrfToken(): String {
        return preferences.getString("csrf_token", "").get()
    }

    fun setCsrfToken(value: String) {
        preferences.getString("csrf_token", "").set(value)
    }

    fun getCookies(): List<String> {
        return preferences.getStringSet("cookies", emptySet<String>()).get().toList()
    }

    /**
     * Adds a cookie to the local store. If it's already stored, the new value replaces the old one.
     * @param newCookie cookie value in the format key=value
     */
    fun setCookie(newCookie: String) {
        // For "a=1" the key is "a"; a cookie with no "=" uses the whole string as key.
        val key = newCookie.substringBefore("=")
        val oldCookies = getCookies().toMutableSet()
        // Only a cookie with exactly the same name is replaced.
        oldCookies.removeAll {
            it.substringBefore("=") == key
        }
        oldCookies.add(newCookie)
        preferences.getStringSet("cookies", emptySet<String>()).set(oldCookies.toList().toSet())
    }

    fun getGlobalPermissions(): Set<String> {
        return preferences.getStringSet("global_permissions", emptySet<String>()).get()
    }

    /** The stored global permissions, read as a property by navigation. */
    @get:JvmName("globalPermissionSet")
    val globalPermissions: Set<String> get() = getGlobalPermissions()

    /** The stored global permissions, as the menu and notification screens read them. */
    val permissions: Set<String> get() = getGlobalPermissions()

    /** The store of the global permissions, as the page info screen reads it. */
    val permissionStore: AppPreferences get() = this

    /** The stored global permissions, in the call form some screens use. */
    fun permissions(): Set<String> = getGlobalPermissions()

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

    fun canLike(): Boolean = isLikeAllowed
    val isLikeEnabled: Boolean get() = isLikeAllowed

    fun canCreateComment(): Boolean = isCreateCommentAllowed

    /** Whether the current user holds the global CREATE_SHARE permission (shares a timeline item). */
    fun isShareAllowed(): Boolean = getGlobalPermissions().contains("CREATE_SHARE")

    fun setActiveLanguages(value: List<String>) {
        preferences.getStringSet("active_languages", emptySet<String>()).set(value.toSet())
    }

    fun getActiveLanguages(): List<String> {
        return preferences.getStringSet("active_languages", emptySet<String>()).get().toList()
    }

    /**
     * Get API context.
     * @return "api" or "web"; "web" if nothing is stored.
     */
    fun getApiContext(): String {
        return preferences.getString("api_context", "web").get()
    }

    val isApiContext: Boolean
        @JvmName("isApiContextValue") get() = getApiContext() == "api"

    val isWebContext: Boolean
        @JvmName("isWebContextValue") get() = getApiContext() == "web"

    var isLoggedIn: Boolean
        @JvmName("isLoggedInValue") get() = preferences.getBoolean("logged_in", false).get()
        @JvmName("setLoggedInValue") set(value) = setLoggedIn(value)

    val isSsoLogin: Boolean
        @JvmName("isSsoLoginValue") get() = preferences.getBoolean("sso_login", false).get()

    val isKeycloakEnabled: Boolean
        @JvmName("isKeycloakEnabledValue") get() = preferences.getBoolean("key_keycloak_enabled", false).get()

    /**
     * access and refresh token, cookies, etc.
     */
    fun clearSession() {
        preferences.getString("access_token", "").delete()
        preferences.getString("refresh_token", "").delete()
        preferences.getString("session_cookie", "").delete()
        preferences.getString("userId", "").delete()
        preferences.getString("slug", "").delete()
        preferences.getString("csrf_token", "").delete()
        preferences.getStringSet("cookies", emptySet<String>()).delete()
        preferences.getBoolean("logged_in", false).delete()
        preferences.getBoolean("sso_login", false).delete()
        preferences.getBoolean("key_sso_callback_supported", false).delete()
    }

    fun setLoggedIn(value: Boolean) {
        preferences.getBoolean("logged_in", false).set(value)
    }

    fun setProfileFields(value: String) {
        preferences.getString("profile_fields", "").set(value)
    }

    fun getProfileFields(): String {
        return preferences.getString("profile_fields", "").get()
    }

    /**
     * Removes the stored global permissions and the launchpad animation flag.
     */
    fun clearGlobalPermissions() {
        // global_permissions is stored as a string set but cleared through a boolean entry here;
        // only the key decides what is removed.
        preferences.getBoolean("global_permissions", false).delete()
        preferences.getBoolean("launchpad_animation", false).delete()
    }

    fun getMobileInitialView(): String? {
        return preferences.getString("mobile_initial_view", "").get()
    }

    fun getDefaultLanguage(): String {
        return preferences.getString("key_default_language", "").get()
    }

    val isMobileReviewTermsRequired: Boolean
        get() = getDomain().contains("testing-host.example") && preferences.getBoolean("REVIEW_TERMS_OF_USE", true).get()

    /**
     * Stores whether the terms of use have to be agreed.
     * While [isMobileReviewTermsRequired] is true, true is stored regardless of the argument.
     */
    fun setHasToAgreeTerms(hasToAgreeTerms: Boolean) {
        if (isMobileReviewTermsRequired) {
            preferences.getBoolean("has_to_agree_terms", false).set(true)
        } else {
            preferences.getBoolean("has_to_agree_terms", false).set(hasToAgreeTerms)
        }
    }

    fun isSystemWideTermsRequired(): Boolean = preferences.getBoolean("system_wide_terms_required", false).get()

    /** Whether the terms of use still have to be agreed: the has-to-agree flag with system-wide terms, or a review host. */
    fun shouldAgreeTermsOfUse(): Boolean = isMobileReviewTermsRequired ||
        (preferences.getBoolean("has_to_agree_terms", false).get() && isSystemWideTermsRequired())

    /**
     * @return true if the user is logged in and either [isMobileReviewTermsRequired] is true
     * or both the has-to-agree-terms flag and [isSystemWideTermsRequired] are set.
     */
    val isFullyLoggedIn: Boolean
        get() {
            val loggedIn = isLoggedIn
            val hasAgreed = isMobileReviewTermsRequired ||
                    (preferences.getBoolean("has_to_agree_terms", false).get() &&
                    isSystemWideTermsRequired())
            return loggedIn && hasAgreed
        }

    /**
     * Get application content language.
     * @return "" if unspecified
     */
    fun getContentLanguage(): String {
        return preferences.getString("key_content_language", "").get()
    }

    /** The user's language, that content is shown in: [getContentLanguage]. */
    fun getUserLanguage(): String = getContentLanguage()

    fun isChatFileUploadBlocked(): Boolean {
        return preferences.getBoolean("key_chat_file_upload_blocked", false).get()
    }

    fun getBackendVersion(): BackendVersion? {
        val versionJsonString = preferences.getString("backend_version_info", "").get()
        // A blank value, as before any version was stored, yields null instead of a decode error.
        return if (versionJsonString.isNotBlank()) json.decodeFromString<BackendVersion?>(versionJsonString) else null
    }

    fun setBackendVersion(value: BackendVersion?) {
        // Null is ignored, so an older stored version stays in place.
        if (value != null) {
            preferences.getString("backend_version_info", "").set(json.encodeToString(value))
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

    fun setBiometricUnlockEnabled(enabled: Boolean) {
        preferences.getBoolean("key_biometric_unlock_enabled", false).set(enabled)
    }

    fun isForcedBiometricUnlock(): Boolean {
        return preferences.getBoolean("key_forced_biometric_unlock", false).get()
    }

    fun getEncryptedIv(): String = preferences.getString("key_encrypted_iv", "").get()

    fun getEncryptedLockPassword(): String = preferences.getString("key_encrypted_lock_password", "").get()

    fun getEncryptedSalt(): String = preferences.getString("key_encrypted_salt", "").get()

    fun isPasswordChangeEnforced(): Boolean = preferences.getBoolean("enforce_password_change", false).get()

    fun isEngageWidgetLayoutEnabled(): Boolean = preferences.getBoolean("engage_show_widget_layout_enabled", false).get()

    val isEngageWidgetLayoutEnabled: Boolean
        @JvmName("engageWidgetLayoutEnabledValue") get() = isEngageWidgetLayoutEnabled()

    fun getSocialReactions(): List<SocialReaction>? {
        val reactionsJsonString = preferences.getString("social_reactions_list", "").get()
        // A blank value yields null instead of a decode error.
        return if (reactionsJsonString.isNotBlank()) json.decodeFromString<List<SocialReaction>?>(reactionsJsonString) else null
    }

    fun isAnalyticsLicenseAvailable(): Boolean = preferences.getBoolean("coyo_analytics_license_available", false).get()

    /** Whether app sessions are recorded for analytics, which the analytics licence allows. */
    fun isAnalyticsEnabled(): Boolean = isAnalyticsLicenseAvailable()

    /** The id of the running analytics session; empty while none runs. */
    var analyticsSessionId: String
        get() = preferences.getString("KEY_COYO_ANALYTICS_SESSION_ID", "").get()
        set(value) = preferences.getString("KEY_COYO_ANALYTICS_SESSION_ID", "").set(value)

    /** Whether feed views are recorded as analytics events, which the analytics licence allows. */
    fun isFeedEnabled(): Boolean = isAnalyticsLicenseAvailable()

    /** Whether visits of screens are recorded as analytics events, which the analytics licence allows. */
    fun isEnabled(): Boolean = isAnalyticsLicenseAvailable()

    /** Whether visits of an article are recorded, as [isEnabled] tells for screens. */
    fun isTrackingEnabled(): Boolean = isEnabled()

    /** The stored feature switches, read with a default (`featureFlags["article_podcast", false]`). */
    val featureFlags: RxSharedPreferences get() = preferences

    fun getFirebaseToken(): String {
        // When the flag is set, the token gets "@" and the project id of the FirebaseApp appended.
        val suffix = resources.getBoolean(R.bool.is_province)
        return if (suffix) {
            val token = preferences.getString("firebase_token", "").get()
            val instance = FirebaseApp.getInstance()
            token + "@" + instance.options.projectId
        } else {
            preferences.getString("firebase_token", "").get()
        }
    }

    fun isBiometricUnlockEnabled(): Boolean {
        return preferences.getBoolean("key_biometric_unlock_enabled", false).get()
    }

    fun isAppLockEnabled(): Boolean {
        return preferences.getBoolean("key_restriction_app_lock", false).get()
    }

    /** The two switches above as properties; the biometric one is written by the security screen's switch. */
    var isBiometricUnlockEnabled: Boolean
        @JvmName("biometricUnlockEnabledValue") get() = isBiometricUnlockEnabled()
        @JvmName("setBiometricUnlockEnabledValue") set(value) = preferences.getBoolean("key_biometric_unlock_enabled", false).set(value)

    val isAppLockEnabled: Boolean
        @JvmName("appLockEnabledValue") get() = isAppLockEnabled()

    fun getAppPasswordComplexity(): String {
        return preferences.getString("key_restriction_app_password_complexity", "LOW").get()
    }

    val appPasswordComplexity: String
        @JvmName("appPasswordComplexityValue") get() = getAppPasswordComplexity()

    /** Whether the user has switched biometric unlock on. */
    fun isBiometricsConfigured(): Boolean = isBiometricUnlockEnabled()

    val invalidUnlockAttempts: Int
        get() = preferences.getInteger("key_user_invalid_app_unlock_attempts", 0).get()

    fun getRecentSearches(): List<String> {
        // Stored as a set, so order is lost on save and restored only by RecentSearchOrder.
        return preferences.getStringSet("recent_searches", emptySet<String>()).get().toList().sortedWith(
                RecentSearchOrder(this)
        )
    }

    fun clearSyncMarkers() {
        // Contact markers are cleared before channel markers; the two are independent.
        clearContactSyncMarkers()
        clearChannelSyncMarkers()
    }

    fun clearContactSyncMarkers() {
        preferences.getString("contact-sync-marker-min").delete()
        preferences.getString("contact-sync-marker-max").delete()
        preferences.getString("key_contact_sync_by_zip_done").delete()
    }

    fun clearChannelSyncMarkers() {
        preferences.getString("channel-sync-marker-min").delete()
        preferences.getString("channel-sync-marker-max").delete()
    }

    // Function forms of the flags and property forms of the accessors above: callers use both.

    fun isApiContext(): Boolean = isApiContext

    fun isWebContext(): Boolean = isWebContext

    fun isLoggedIn(): Boolean = isLoggedIn

    fun isSsoLogin(): Boolean = isSsoLogin

    fun isKeycloakEnabled(): Boolean = isKeycloakEnabled

    val encryptedLockPassword: String
        @JvmName("encryptedLockPasswordValue") get() = getEncryptedLockPassword()

    val encryptedSalt: String
        @JvmName("encryptedSaltValue") get() = getEncryptedSalt()

    val encryptedIv: String
        @JvmName("encryptedIvValue") get() = getEncryptedIv()

    /** The signed-in user's id, as the like and reaction screens ask for it. */
    fun currentUserId(): String = getUserId()

    /** The reactions the tenant offers (the reaction picker's choices); null until the settings are loaded. */
    val socialReactions: List<SocialReaction>?
        @JvmName("socialReactionsValue") get() = getSocialReactions()

    var userId: String
        @JvmName("userIdValue") get() = getUserId()
        @JvmName("setUserIdValue") set(value) = setUserId(value)

    var accessToken: String
        @JvmName("accessTokenValue") get() = getAccessToken()
        @JvmName("setAccessTokenValue") set(value) = setAccessToken(value)

    var refreshToken: String
        @JvmName("refreshTokenValue") get() = getRefreshToken()
        @JvmName("setRefreshTokenValue") set(value) = setRefreshToken(value)

    var domain: String
        @JvmName("domainValue") get() = getDomain()
        @JvmName("setDomainValue") set(value) = setDomain(value)

    var csrfToken: String
        @JvmName("csrfTokenValue") get() = getCsrfToken()
        @JvmName("setCsrfTokenValue") set(value) = setCsrfToken(value)

    val cookies: List<String>
        @JvmName("cookiesValue") get() = getCookies()

    val apiContext: String
        @JvmName("apiContextValue") get() = getApiContext()

    var activeLanguages: List<String>
        @JvmName("activeLanguagesValue") get() = getActiveLanguages()
        @JvmName("setActiveLanguagesValue") set(value) = setActiveLanguages(value)

    val contentLanguage: String
        @JvmName("contentLanguageValue") get() = getContentLanguage()

    var profileFields: String
        @JvmName("profileFieldsValue") get() = getProfileFields()
        @JvmName("setProfileFieldsValue") set(value) = setProfileFields(value)

    var backendVersion: BackendVersion?
        @JvmName("backendVersionValue") get() = getBackendVersion()
        @JvmName("setBackendVersionValue") set(value) = setBackendVersion(value)

    var firebaseToken: String
        @JvmName("firebaseTokenValue") get() = getFirebaseToken()
        @JvmName("setFirebaseTokenValue") set(value) = preferences.getString("firebase_token", "").set(value)

    /** The launch intent's data that MainActivity keeps for HomeActivity to open. */
    var deepLink: String
        get() = preferences.getString("deep_link", "").get()
        set(value) = preferences.getString("deep_link", "").set(value)

    /** How the home screen starts: "TIMELINE" puts the timeline tab before the dashboard. */
    var homeScreenMode: String
        get() = preferences.getString("home_screen_mode", "").get()
        set(value) = preferences.getString("home_screen_mode", "").set(value)

    /** The preference store itself, as MainActivity reads "previous_domain" from it. */
    val data: RxSharedPreferences get() = preferences

    /** The base of the API's URLs as Retrofit's: its placeholder host, which HostOverrideInterceptor points at the stored domain and API context. */
    val baseUrl: String get() = "https://dev.messenger.example"

    /** The server's host, which is the stored domain. */
    fun getHost(): String = getDomain()

    @JvmName("isFullyLoggedInCall") fun isFullyLoggedIn(): Boolean = isFullyLoggedIn
    /** Stores whether the session is an "api" (token) or a "web" (cookie) one; see [getApiContext]. */
    fun saveAdkMode(mode: String) = preferences.getString("api_context", "web").set(mode)

    val isSsoCallbackSupported: Boolean
        @JvmName("isSsoCallbackSupportedValue") get() = preferences.getBoolean("key_sso_callback_supported", false).get()

    fun saveClientId(clientId: String) = preferences.getString("client_id", "").set(clientId)

    fun saveUsername(username: String) = preferences.getString("username", "").set(username)

    /** The signed-in user's id, under which the login registers the device for push ("" when there is none). */
    fun getSessionId(): String = getUserId()

    /** The preferences read by key, with the value to give when none is stored. */
    val store: AppPreferences get() = this

    fun getValue(key: String, default: Boolean): Boolean = preferences.getBoolean(key, default).get()

    /** Whether the about screen offers the terms of use: the server requires them system-wide. */
    fun isFeatureEnabled(): Boolean = isSystemWideTermsRequired()
    /** The server's host, the signed-in user's slug and the features (global permissions) granted to the user. */
    val host: String
        @JvmName("hostValue") get() = getHost()
    /** The server's host, in the call form that the news list uses. */
    fun host(): String = getHost()
    val slug: String
        @JvmName("slugValue") get() = preferences.getString("slug", "").get()
    val enabledFeatures: Set<String>
        @JvmName("enabledFeaturesValue") get() = getGlobalPermissions()

    // The app lock's stored values under the names that the password screen reads them by.
    var invalidAttempts: Int
        get() = invalidUnlockAttempts
        set(value) = preferences.getInteger("key_user_invalid_app_unlock_attempts", 0).set(value)

    /** How often the notifications screen has confirmed "all read" with its toast; it stops at three. */
    var readAllNotificationToastCount: Int
        get() = preferences.getInteger("read_all_notification_toast_count", 0).get()
        set(value) = preferences.getInteger("read_all_notification_toast_count", 0).set(value)

    val iv: String get() = encryptedIv
    val salt: String get() = encryptedSalt

    var encryptedPassword: String
        get() = encryptedLockPassword
        set(value) = preferences.getString("key_encrypted_lock_password", "").set(value)

    /** Whether a lock password protects the app. */
    val isSecured: Boolean get() = encryptedLockPassword.isNotEmpty()

    /** Whether biometric unlock is switched on. */
    fun isBiometricSet(): Boolean = isBiometricUnlockEnabled()

    /** The password complexity that the server requires (LOW, MEDIUM or HIGH). */
    val passwordStrength: String get() = getAppPasswordComplexity()

    /** Stores whether the passcode is asked for when the app starts. */
    fun setPasscodeOnStart(value: Boolean) = preferences.getBoolean("key_passcode_on_start", false).set(value)

    /** The reactive preference store, as the settings screen observes it. */
    val rxPreferences: RxSharedPreferences get() = preferences
    /** Whether the server offers notification settings, so the settings screen shows that entry. */
    fun isNotificationContentEnabled(): Boolean = preferences.getBoolean("key_notification_settings", false).get()
    /** The user's content language, under the name that the onboarding reads. */
    val lang: String get() = getContentLanguage()
    /** Forgets the stored hash of the translations of [lang] on [domain], so they are loaded again. */
    fun clearTranslationHash(lang: String, domain: String) =
        preferences.getString("translation_hash_${domain}_$lang", "").delete()
    /** Whether a user is logged in, under the name that the web login reads and writes. */
    var loggedIn: Boolean
        @JvmName("loggedInAlias") get() = isLoggedIn
        @JvmName("setLoggedInAlias") set(value) = setLoggedIn(value)
    /** Forgets the signed-in user's own data (name, profile fields, permissions) on logout. */
    fun clearUserData() {
        preferences.getString("username", "").delete()
        preferences.getString("profile_fields", "").delete()
        preferences.getStringSet("global_permissions", emptySet<String>()).delete()
    }
    /** The user name of the last login, which the login screen fills in. */
    val username: String get() = preferences.getString("username", "").get()
    /** How often the feedback reminder comes, as an index into LorlaVioOptions.values. */
    fun getLorlaVioFrequency() = preferences.getInteger("key_feedback_reminder_frequency", 2)
    /** The signed-in user's id; fails when nobody is signed in. */
    fun requireUserId(): String = getUserId().also { check(it.isNotEmpty()) { "no user is signed in" } }
}
