package app.sync

import app.chat.AppPreferences
import app.deeplink.FeatureFlags
import com.quaranix.messenger.android.io.api.CoyoApiInterface
import com.quaranix.messenger.android.io.api.OnboardApiInterface
import feature.error.ErrorViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlin.coroutines.CoroutineContext

class PermissionManager(
    val apiService: CoyoApiInterface,
    val onboardApiService: OnboardApiInterface,
    val sharedPrefs: AppPreferences,
    val dispatcher: CoroutineContext,
    val errorHandler: ErrorViewModel,
    featureManager: FeatureFlags,
) : CoroutineScope {
    /**
     * Each read builds a new Job. Coroutines launched in this scope share no parent, so they are
     * not cancelled together.
     */
    override val coroutineContext: CoroutineContext
        get() = dispatcher + Job()

    /** Reads the user's permissions, terms state and profile flags from the server again (/me). */
    fun refresh() = launch { ContactSyncCoroutine2(this@PermissionManager).invokeSuspend() }

    /** Loads the server's features into the preferences; [result] gets whether analytics is available. */
    fun load(result: (Boolean) -> Unit) = launch { AnalyticsSyncRunner(this@PermissionManager, result).run() }

    /** The application's start check: the same load, under the name the application calls. */
    fun checkPermissions(result: (Boolean) -> Unit) = load(result)

    // A switch to another domain clears the permissions of pages, spaces and the organization;
    // this manager keeps none of them between requests, so there is nothing to forget.
    fun clearPagePermissions() {}
    fun clearSpacePermissions() {}
    fun clearOrganizationPermissions() {}
}
