/*
 * Ends the user's session on the server and wipes local state. logout picks the web or the token
 * endpoint from preferences, then runs clearUserData whether the call succeeds or fails, so the
 * device is cleared even when the server cannot be reached. clearUserData first does the steps
 * that run on every call: the optional lock entries, the socket service, background work, uploads,
 * errors and the feed counters. Only if preferences still report a login does it go on to delete
 * stored data, tables, caches and the session, and it ends with an asynchronous data-store clear
 * in its own supervised scope.
 */
package app.session2

import android.content.Context
import android.webkit.WebStorage
import app.chat.AppPreferences
import app.persistence.MessagesSyncMarkerDao
import app.json.Notifier
import app.di.WebSocketServiceConnection
import app.sync.AttachmentManager
import app.sync.UploadManager
import session.SharedDataStore
import analytics.FeedLiveData
import feature.error.ErrorViewModel
import app.io.Coroutines
import com.quaranix.messenger.android.R
import com.quaranix.messenger.android.io.api.CoyoApiInterface
import com.quaranix.messenger.android.io.persistence.CoyoMemoryDatabase
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlin.coroutines.CoroutineContext
import java.util.Collections

/**
 * Logs the user out and clears the local session data.
 */

class SessionLogoutManager(
    private val apiInterface: CoyoApiInterface,
    private val serviceStarter: WebSocketServiceConnection,
    private val sharedPrefsStorage: AppPreferences,
    private val errorHandler: ErrorViewModel,
    private val fileTransferManager: AttachmentManager,
    private val fileUploader: UploadManager,
    private val webStorage: WebStorage,
    private val syncMarkerDao: MessagesSyncMarkerDao,
    private val coyoMemoryDatabase: CoyoMemoryDatabase,
    private val context: Context,
    private val notifier: Notifier,
    private val invalidationTracker: FeedLiveData,
    private val sharedDataStore: SharedDataStore,
    private val dbDispatcher: CoroutineContext
) : CoroutineScope {


    /**
     * Parent of every coroutine launched from this scope; as a supervisor, a failing child does
     * not cancel the scope or later launches.
     */
    private val supervisorJob = SupervisorJob()
    override val coroutineContext: CoroutineContext
        get() = dbDispatcher + supervisorJob

    /**
     * withDelay is passed on as clearBiometricData, so only callers that pass true lose the lock
     * and biometric entries. The access token is sent only when keycloak is enabled; otherwise
     * null goes to tokenLogout.
     */
    fun logout(withDelay: Boolean) = (
        if (sharedPrefsStorage.isWebContext) {
            // web context logout
            apiInterface.webLogout()
        } else {
            apiInterface.tokenLogout(if (sharedPrefsStorage.isKeycloakEnabled) sharedPrefsStorage.accessToken else null)
        })
        .map { }
        .doOnSuccess {
            // Success and failure clear the same way and both show the notification; the map to
            // Unit above throws away the response body.
            clearUserData(
                shouldShowNotifier = true,
                clearBiometricData = withDelay
            )
        }
        .doOnError {
            clearUserData(
                shouldShowNotifier = true,
                clearBiometricData = withDelay
            )
        }

    /**
     * Example: clearUserData() with the defaults keeps the lock entries and shows no notification,
     * while logout(false) clears with a notification and still keeps them.
     */
    fun clearUserData(
        shouldShowNotifier: Boolean = false,
        clearBiometricData: Boolean = false
    ) {
        // Runs before the logged-in check, so these entries are removed even when no session is
        // active.
        if (clearBiometricData) {
            val preferences = sharedPrefsStorage.preferences
            preferences.getString("key_encrypted_lock_password", "").delete()
            preferences.getString("key_encrypted_iv", "").delete()
            preferences.getString("key_encrypted_salt", "").delete()
            preferences.getString("key_users_password_complexity", "").delete()
            preferences.getBoolean("key_biometric_unlock_enabled", false).delete()
            preferences.getInteger("key_user_invalid_app_unlock_attempts", 0).delete()
        }

        // These resets also run before the logged-in check, so every call unbinds the service and
        // cancels pending work.
        serviceStarter.unbind()

        fileTransferManager.workManager.cancelAllWork()
        fileUploader.reset()
        errorHandler.clearError()

        invalidationTracker.lastUpdate = Long.MAX_VALUE
        invalidationTracker.revision = 0

        // Read before clearSession below, so it reflects the state on entry. When it is false,
        // everything below is skipped, including the notification, even if shouldShowNotifier is
        // true.
        val isLoggedIn = sharedPrefsStorage.isLoggedIn
        val preferences = sharedPrefsStorage.preferences
        if (!isLoggedIn) {
            return
        }
        preferences.getBoolean("REVIEW_TERMS_OF_USE", false).set(true)

        webStorage.deleteAllData()
        coyoMemoryDatabase.clearAllTables()
        sharedPrefsStorage.clearSession()

        sharedPrefsStorage.clearGlobalPermissions()
        sharedPrefsStorage.clearSyncMarkers()

        preferences.getStringSet("recent_searches", Collections.emptySet()).delete()
        preferences.getString("recent_viewed_searches", "").delete()

        // Sync markers are removed through the DAO's own database, apart from the memory tables
        // cleared above.
        Coroutines.performBlocking(syncMarkerDao.database, false, true) { connection ->
            syncMarkerDao.deleteAll(connection)
        }

        // Clear data from disk cache.
        context.cacheDir.deleteRecursively()

        if (shouldShowNotifier) {
            notifier.showNotification(
                context,
                context.getString(R.string.common_logout),
                context.getString(R.string.settings_change_password_new_password_saved)
            )
        }
        // Launched on IO in this scope, so clearUserData returns before the data store is cleared;
        // the supervisor job keeps a failure here from affecting other launches.
        launch(Dispatchers.IO) {
            sharedDataStore.clearSession()
        }
    }
}
