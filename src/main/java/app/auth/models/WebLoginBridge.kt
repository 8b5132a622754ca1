package app.auth.models

import android.webkit.JavascriptInterface
import androidx.lifecycle.viewModelScope
import app.chat.AppPreferences
import kotlinx.coroutines.launch
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.json.Json
import java.io.IOException

class WebLoginBridge(
    private val sharedPrefs: AppPreferences,
    private val jsonParser: Json,
) {
    lateinit var viewModel: LoginViewModel

    /** The login page's web view, which the web login screen hands in. */
    lateinit var webView: android.webkit.WebView

    @Throws(IOException::class)
    @JavascriptInterface
    fun postMessage(event: String) {
        val logger = Logger3.instance
        logger.debug("Got plain javascript event $event")
        val message = jsonParser.decodeFromString<AuthMessage>(event)
        logger.debug("Got event $message")
        when (message) {
            is AuthServiceLogin -> if (!message.success) {
                return
            } else {
                sharedPrefs.loggedIn = true
                sharedPrefs.preferences.n("sso_login", false).n0(message.sso)
                val prefs = viewModel.sharedPrefsStorage
                val viewModel = viewModel
                val errorHandler = viewModel.viewModelErrorHandler
                val loginState = viewModel.loginState
                if (loginState.d() == WebLoginState.LOGIN) {
                    errorHandler.clearError()
                    loginState.i(WebLoginState.PROGRESS)
                    val cookiesFromManager =
                        viewModel.cookieManager.getCookie("https://${prefs.domain}/")
                    val cookies =
                        cookiesFromManager?.split(";")?.map { it.trim() }.orEmpty()
                    prefs.preferences.t("cookies", emptySet()).n0(cookies.toSet())

                    Logger3.instance.debug("Acquiring CSRF token")
                    Logger3.instance.debug("Old CSRF Token ${if (prefs.csrfToken.isNullOrEmpty()) "missing" else "present"}")
                    try {
                        val response = viewModel.onboardApiInterface.getCsrfToken().a()
                        val csrfToken = response.b?.token.orEmpty()
                        prefs.csrfToken = csrfToken
                        viewModel.viewModelScope.launch { viewModel.onCsrfTokenRefreshed() }
                    } catch (e: Exception) {
                        errorHandler.handleError(e)
                    }
                    // Registers this device for the current contact, then finishes the login on the main thread
                    val contactRequest = viewModel.contactsInteractor.loadCurrentContact().d(viewModel.apiScheduler)
                    val deviceRegistration = nd.f_2(contactRequest, WebLoginAction(viewModel, 0), 0)
                    val registrationResult = ld.d_2(deviceRegistration, { _: Any? -> Unit }, 0)
                        .h(viewModel.schedulerMainThread)
                    val emptyConsumer = fd.b_2.d
                    val loginCompletion = md.m_2(registrationResult, WebLoginAction(viewModel, 1), emptyConsumer)
                    val observer = hd.h_2(emptyConsumer) { errorHandler.handleError(it) }
                    loginCompletion.a(observer)
                    viewModel.disposables.b(observer)
                }
            }

            is AuthServiceLogout -> {
                sharedPrefs.loggedIn = false
                viewModel.loginState.i(WebLoginState.LOGIN)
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
