package app.network

import app.chat.AppPreferences
import logging.Logger
import com.quaranix.messenger.android.io.api.OnboardApiInterface
import feature.error.ErrorMessage
import feature.error.ErrorViewModel
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import okhttp3.Interceptor
import okhttp3.Response
import session.SharedDataStore

/**
 * Adds the session headers to requests of a web session to the current domain, renews the CSRF
 * token when the server starts a new session and reports unauthorized and maintenance responses.
 */
class CsrfInterceptor constructor(
    private val sharedPrefsStorage: AppPreferences,
    private val onboardApiInterface: OnboardApiInterface,
    private val viewModelErrorHandler: ErrorViewModel,
    private val sharedDataStore: SharedDataStore,
    private val dbDispatcher: CoroutineContext
) :
    CoroutineScope, Interceptor {

    /**
     * SupervisorJob keeps one failed session save from cancelling the saves launched afterwards.
     */
    private val job: CompletableJob = SupervisorJob()

    override val coroutineContext: CoroutineContext
        get() = dbDispatcher + job


    /**
     * Only a web session gets headers here; only requests to the exact stored domain host get
     * session headers, but cookies are stored from every response.
     */
    override fun intercept(chain: Interceptor.Chain): Response {

        // Request customization: add request headers
        val requestBuilder = chain.request().newBuilder()

        // Get URL path
        val requestURL = chain.request().url

        // Only requests of a web session are handled here
        if (!sharedPrefsStorage.isWebContext()) {
            return chain.proceed(chain.request())
        }

        Logger.d("Request URL ${requestURL.toUrl()}")

        // Skip adding of any headers or session info for anything else than calls to our server
        if (requestURL.host == sharedPrefsStorage.getDomain()) {

            // GET requests only get the CSRF token for the websocket endpoint

            if (chain.request().method == "GET") {
                // Only the websocket handshake among GET requests carries the CSRF token.
                if (requestURL.toUrl().path.endsWith("/websocket")) {
                    requestBuilder.header("X-CSRF-Token", sharedPrefsStorage.getCsrfToken())
                    Logger.d("Set CSRF Token to request")
                }
            } else {
                requestBuilder.header("X-CSRF-Token", sharedPrefsStorage.getCsrfToken())
                Logger.d("Set CSRF Token to request")
            }


            // Add HTTP header with proper user agent
            requestBuilder.header("User-Agent", sharedPrefsStorage.userAgent)

            // Add HTTP Host header with the current domain
            requestBuilder.header("Host", sharedPrefsStorage.getDomain())

            // Add cache control header only, if not already defined
            if (!chain.request().headers.names().contains("Use-Cache")) {
                // A request that names "Use-Cache" keeps its caching; the "Use-Cache" header
                // itself is still sent.
                requestBuilder.header("Cache-Control", "no-cache, no-store")
            }

            // Use JSON
            requestBuilder.header("Accept", "application/json")

            // Add the client ID header
            requestBuilder.header(
                "X-Coyo-Client-ID",
                sharedPrefsStorage.preferences.getString("client_id", "").get()
            )

            // Add all known cookies to the request
            val cookies = sharedPrefsStorage.getCookies().joinToString(separator = "; ") { cookie ->
                cookie.substringBefore(";")
            }
            // Set even when no cookies are stored, which sends an empty Cookie header.
            requestBuilder.header(
                "Cookie",
                cookies
            )

            Logger.d("Cookies added to request")

            // Add known user ID header
            if (sharedPrefsStorage.getUserId().isNotBlank()) {
                requestBuilder.header("X-Coyo-Current-User", sharedPrefsStorage.getUserId())
                Logger.d("Set user id: ${sharedPrefsStorage.getUserId()}")
            }
        }

        val newRequest = requestBuilder.build()

        // The request is sent once before the Set-Cookie check, so the new CSRF token only reaches
        // the retry.
        var response = chain.proceed(newRequest)
        var retry = false

        // Store every cookie from the Set-Cookie headers; a new session cookie needs a new CSRF token
        val cookiesHeader = response.headers.toMultimap()["Set-Cookie"]
        cookiesHeader?.forEach { cookieString ->

            sharedPrefsStorage.setCookie(cookieString.trim())

            // Matched by prefix, so any cookie whose name starts with COYOSESSION starts a new
            // token fetch.
            if (cookieString.startsWith("COYOSESSION")) {
                // We need to acquire a CSRF token
                Logger.d("Acquiring new CSRF token")
                Logger.d("Replacing old CSRF token")

                try {
                    // A blocking call made inside the interceptor; a missing body or token stores
                    // an empty string.
                    val csrfToken = onboardApiInterface.getCsrfToken().execute().body()?.token
                        ?: ""
                    sharedPrefsStorage.setCsrfToken(csrfToken)

                    // Saved only after the new token is set, so the session holds the fresh token.
                    launch {
                        sharedDataStore.saveSession(
                            sharedPrefsStorage.getDomain(),
                            sharedPrefsStorage.getAccessToken(),
                            sharedPrefsStorage.getCsrfToken(),
                            sharedPrefsStorage.getCookies(),
                            sharedPrefsStorage.getUserId(),
                            sharedPrefsStorage.isApiContext()
                        )
                    }
                } catch (e: Exception) {
                    viewModelErrorHandler.handleError(e)
                }
                // Set even when the token fetch failed, so a 401 is still retried once.
                retry = true
            }
        }

        if (response.code == 401) {
            // The retry resends newRequest with the current CSRF token and cookies.
            if (retry) {
                // Retry once
                response.close()
                val retryBuilder = newRequest.newBuilder()
                if (newRequest.header("X-CSRF-Token") != null) {
                    retryBuilder.header("X-CSRF-Token", sharedPrefsStorage.getCsrfToken())
                }
                if (newRequest.header("Cookie") != null) {
                    retryBuilder.header(
                        "Cookie",
                        sharedPrefsStorage.getCookies().joinToString(separator = "; ") { cookie ->
                            cookie.substringBefore(";")
                        }
                    )
                }
                response = chain.proceed(retryBuilder.build())
                if (response.code == 401) {
                    viewModelErrorHandler.setErrorState(ErrorMessage.UNAUTHORIZED)
                }
            } else {
                // A 401 before login is left to the caller without showing an error.
                if (sharedPrefsStorage.isLoggedIn()) {
                    viewModelErrorHandler.setErrorState(ErrorMessage.UNAUTHORIZED)
                }
            }
        } else if (response.code == 503) {
            viewModelErrorHandler.setErrorState(ErrorMessage.SERVER_MAINTENANCE)
        }

        return response
    }
}
