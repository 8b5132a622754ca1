/*
 * Drives the SSO login. The callback link's query is parsed and the authorization code is
 * exchanged for tokens, which are stored in preferences. completeLogin then fetches the current
 * user, registers the device for push, runs the post-login syncs and posts PROCEED. Every failure
 * goes through showLoginError, which posts a message resource id and ONBOARDING for the activity
 * to observe.
 */
package app.flow

import analytics.CacheListener
import android.os.Build
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.chat.AppPreferences
import app.repository2.ReactionManager
import app.sync.ContactSyncCoroutine2
import app.sync.ModelSyncer
import app.sync.OnboardScope
import app.sync.PermissionManager
import com.quaranix.messenger.android.R
import com.quaranix.messenger.android.io.api.CoyoApiInterface
import com.quaranix.messenger.android.io.api.OnboardApiInterface
import com.quaranix.messenger.android.io.model.send.RegisterDeviceRequest
import com.quaranix.messenger.android.io.network.exceptions.TokenRefreshFailedException
import feature.error.ErrorViewModel
import kotlinx.coroutines.launch
import logging.Logger
import java.net.URI
import session.SharedDataStore

class SsoLoginViewModel(
    val sharedPrefsStorage: AppPreferences,
    private val onboardApi: OnboardApiInterface,
    private val coyoApi: CoyoApiInterface,
    private val errorHandler: ErrorViewModel,
    private val permissionManager: PermissionManager,
    private val settingsManager: OnboardScope,
    private val modelSyncer: ModelSyncer,
    val translationsRepository: CacheListener,
    val socialReactionsRepository: ReactionManager,
    val sharedDataStore: SharedDataStore
) : ViewModel() {

    /**
     * Holds the string resource id of the last login error, set by showLoginError.
     */
    val errorMessage = MutableLiveData<Int?>()
    /**
     * Starts at NONE, changes to ONBOARDING on a failure and to PROCEED once completeLogin
     * finishes.
     */
    val flowState = MutableLiveData<SsoLoginState?>(SsoLoginState.NONE)

    /** Completes the login from the SSO callback link [uri]. */
    suspend fun processSsoCallback(uri: android.net.Uri) = handleSsoCallback(URI(uri.toString()))

    suspend fun handleSsoCallback(uri: URI) {

        // parse callback parameters
        val query = uri.query
        // Every pair needs an '=': the key is the text before the first '=' and the value is the
        // undecoded rest, so 'a=b=c' yields a to 'b=c'. A repeated key keeps its last value.
        val queryParams = query.split("&")
            .associate { param ->
                val key = param.substring(0, param.indexOf('='))
                val value = param.substring(param.indexOf('=') + 1)
                key to value
            }
        val authCode = queryParams["authorization_code"]
        val success = queryParams["success"] == "true"
        val errorCode = queryParams["errorCode"]

        // A missing code, or any success value other than the exact string 'true', ends here with
        // the errorCode taken from the link.
        if (!success || authCode == null) {
            showLoginError(errorCode)
            return
        }

        // login using authorization code
        val loginResult = onboardApi.authCodeLogin(authCode, "authorization_code")
        // This checks the raw HTTP status, and a successful response with an empty body is caught
        // just below.
        if (!loginResult.raw().isSuccessful) {
            showLoginError("Error while fetching token: ${loginResult.raw().code}: ${loginResult.raw().message}")
            return
        }

        // extract and save tokens
        val tokens = loginResult.body()
        if (tokens == null) {
            showLoginError("Didn't receive any access/refresh token")
            return
        }
        sharedPrefsStorage.accessToken = tokens.access_token
        sharedPrefsStorage.refreshToken = tokens.refresh_token
        sharedPrefsStorage.isLoggedIn = true

        // Marks this session as an SSO login.
        val prefs =
            sharedPrefsStorage.preferences.getBoolean("sso_login", false)
        prefs.set(true)
        // The session is saved in a separate coroutine, and completeLogin does not wait for it.
        viewModelScope.launch{ SsoSessionSaver(this@SsoLoginViewModel).invokeSuspend() }

        // complete login process further with common internal logic
        completeLogin()
    }

    fun showLoginError(errorCode: String?) {
        Logger.log("Login failed: $errorCode")
        // Only these two codes get specific texts. Null, and the free-form messages passed in by
        // this class, fall back to the generic SSO error.
        val resId = when(errorCode){
            "SSO_LOGIN_DENIED" -> R.string.error_loginfailed_sso_apiuserlock
            "SSO_USER_NOT_FOUND" -> R.string.error_loginfailed_sso_accountnotlocked
            else -> R.string.error_loginfailed_sso
        }
        errorMessage.postValue(resId)
        errorHandler.handleError(TokenRefreshFailedException)
        flowState.postValue(SsoLoginState.ONBOARDING)
    }

    suspend fun completeLogin() {

        val res = coyoApi.me()
        val me = res.body()
        if (!res.raw().isSuccessful || me == null) {
            showLoginError("Couldn't fetch users/me")
            return
        }
        sharedPrefsStorage.userId = me.id
        // Device registration is skipped when the JVM property is_testAutomation equals 'true'.
        if(System.getProperty("is_testAutomation", "false") != "true") {
            val userId = sharedPrefsStorage.userId
            val firebaseToken = sharedPrefsStorage.firebaseToken
            // The device name is the brand and model joined by one space. A blank user id or push
            // token skips the call and counts as a failure.
            val result = if (userId.isNotBlank() && firebaseToken.isNotBlank()) {
                val deviceName = "${Build.BRAND} ${Build.MODEL}"
                val request = RegisterDeviceRequest(deviceName, firebaseToken)
                coyoApi.registerDeviceAsync(userId, request)
            } else null
            if (result == null || !result.raw().isSuccessful) {
                showLoginError("Couldn't register @Firebase")
                return
            }
        }

        // These steps run in order before PROCEED is posted.
        modelSyncer.sync()
        settingsManager.start()
        socialReactionsRepository.refreshLikes()

        permissionManager.load { }
        // join suspends until the contact sync finishes, so PROCEED is posted after it.
        permissionManager.launch { ContactSyncCoroutine2(permissionManager).invokeSuspend() }.join()
        flowState.postValue(SsoLoginState.PROCEED)
    }

}
