/*
 * Receives JSON messages that the login page's script posts through the web view, decodes them
 * into AuthMessage values, and acts on login success and logout. A successful login proceeds only
 * while the state is LOGIN. It stores cookies and a fresh CSRF token, then loads the current
 * contact, registers the device and finishes the login through WebLoginAction steps 0 and 1.
 * Logout clears the stored session and user data.
 */
package app.auth.models

import android.webkit.JavascriptInterface
import androidx.lifecycle.viewModelScope
import app.chat.AppPreferences
import io.reactivex.SingleSource
import kotlinx.coroutines.launch
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.json.Json
import java.io.IOException

class WebLoginBridge(
    private val sharedPrefs: AppPreferences,
    private val jsonParser: Json,
) {
    /**
     * Must be assigned before the page posts its first message, because both handled cases read it
     * and an unassigned lateinit throws.
     */
    lateinit var viewModel: LoginViewModel

    /** The login page's web view, which the web login screen hands in. */
    lateinit var webView: android.webkit.WebView

    @Throws(IOException::class)
    @JavascriptInterface
    fun postMessage(event: String) {
        val logger = Logger3.instance
        logger.debug("Got plain javascript event $event")
        // A malformed event throws from the decoder before any state changes.
        val message = jsonParser.decodeFromString<AuthMessage>(event)
        logger.debug("Got event $message")
        when (message) {
            is AuthServiceLogin -> if (!message.success) {
                // A failed login changes nothing here.
                return
            } else {
                sharedPrefs.loggedIn = true
                sharedPrefs.preferences.getBoolean("sso_login", false).set(message.sso)
                val prefs = viewModel.sharedPrefsStorage
                val viewModel = viewModel
                val errorHandler = viewModel.viewModelErrorHandler
                val loginState = viewModel.loginState
                // Only a success arriving in LOGIN proceeds; one arriving after the state has
                // moved to PROGRESS is ignored.
                if (loginState.value == WebLoginState.LOGIN) {
                    errorHandler.clearError()
                    loginState.postValue(WebLoginState.PROGRESS)
                    val cookiesFromManager =
                        viewModel.cookieManager.getCookie("https://${prefs.domain}/")
                    // A cookie string "a=1; b=2" becomes ["a=1", "b=2"], and no cookies gives an
                    // empty list.
                    val cookies =
                        cookiesFromManager?.split(";")?.map { it.trim() }.orEmpty()
                    prefs.preferences.getStringSet("cookies", emptySet()).set(cookies.toSet())

                    Logger3.instance.debug("Acquiring CSRF token")
                    Logger3.instance.debug("Old CSRF Token ${if (prefs.csrfToken.isNullOrEmpty()) "missing" else "present"}")
                    try {
                        // The token call runs synchronously on the calling thread. On failure the
                        // error is reported, and the contact chain below still runs.
                        val response = viewModel.onboardApiInterface.getCsrfToken().execute()
                        // A missing body stores an empty token.
                        val csrfToken = response.body()?.token.orEmpty()
                        prefs.csrfToken = csrfToken
                        viewModel.viewModelScope.launch { viewModel.onCsrfTokenRefreshed() }
                    } catch (e: Exception) {
                        errorHandler.handleError(e)
                    }
                    // Registers this device for the current contact, then finishes the login on the main thread
                    val contactRequest = viewModel.contactsInteractor.loadCurrentContact().subscribeOn(viewModel.apiScheduler)
                    val deviceRegistration = contactRequest.flatMap { WebLoginAction(viewModel, 0)(it) as SingleSource<*> }
                    // Mapping to Unit lets step 1 receive Unit whichever Single step 0 returned,
                    // and observeOn moves completion to the main thread.
                    val registrationResult = deviceRegistration.map { Unit }
                        .observeOn(viewModel.schedulerMainThread)
                    val loginCompletion = registrationResult.doOnSuccess { WebLoginAction(viewModel, 1)(it) }
                    val observer = loginCompletion.subscribe({ }, { errorHandler.handleError(it) })
                    // The subscription is kept in the view model's disposables so it can be
                    // disposed with them.
                    viewModel.disposables.add(observer)
                }
            }

            is AuthServiceLogout -> {
                sharedPrefs.loggedIn = false
                // Resetting to LOGIN re-arms the success branch above for the next login.
                viewModel.loginState.postValue(WebLoginState.LOGIN)
                val prefs = viewModel.sharedPrefsStorage
                prefs.clearSession()
                prefs.clearUserData()
                viewModel.viewModelScope.launch { viewModel.onLoggedOut() }
            }

            else -> Unit
        }
        Unit
    }


}
