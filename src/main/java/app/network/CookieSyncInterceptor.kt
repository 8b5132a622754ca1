/*
 * In a web session, adds the stored cookies and a CSRF token to requests for the stored domain,
 * forwards the request, then records each Set-Cookie value and saves the whole session in a
 * background coroutine. Any exception on that path becomes a synthetic response with code 999
 * instead of being thrown. Outside a web session, requests pass through unchanged.
 */
package app.network

import app.chat.AppPreferences
import java.io.IOException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import okhttp3.Interceptor
import okhttp3.Protocol
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody
import okhttp3.internal.http2.ConnectionShutdownException
import session.SharedDataStore

/**
 * Adds the CSRF token and the stored cookies to requests of a web session and stores the cookies
 * returned by the server.
 */
class CookieSyncInterceptor constructor(private val sharedPrefsStorage: AppPreferences, private val sharedDataStore: SharedDataStore, private val dbDispatcher: CoroutineContext) :
    CoroutineScope, Interceptor {

    /**
     * With a SupervisorJob, a failed session save does not cancel the other saves or the scope.
     */
    private val job: CompletableJob = SupervisorJob()

    override val coroutineContext: CoroutineContext
        get() = dbDispatcher + job


    override fun intercept(chain: Interceptor.Chain): Response {
        val original = chain.request()

        // Request customization: add request headers
        val requestBuilder = original.newBuilder()

        if (sharedPrefsStorage.isWebContext()) {
            try {
                // The host must match the stored domain exactly, so a subdomain gets neither
                // header.
                if (original.url.host == sharedPrefsStorage.getDomain()) {
                    val csrfToken = sharedPrefsStorage.getCsrfToken()
                    // The CSRF token goes only on non-GET requests, and a blank token is left off.
                    if (original.method != "GET" && csrfToken.isNotBlank()) {
                        requestBuilder.header("X-CSRF-TOKEN", csrfToken)
                    }

                    // Only the name=value part before the first ';' is kept, so "a=1; Path=/" and
                    // "b=2" become "a=1; b=2". An empty cookie list gives an empty string, which
                    // the check below skips.
                    val cookies = sharedPrefsStorage.getCookies().joinToString(separator = "; ") { cookie ->
                        cookie.substringBefore(";")
                    }
                    if (cookies.isNotBlank()) {
                        requestBuilder.header("Cookie", cookies)
                    }
                }

                // Set-Cookie headers are stored for every host here, not only the stored domain.
                val response = chain.proceed(requestBuilder.build())


                // Store every cookie from the Set-Cookie headers and persist the session
                val cookiesHeader = response.headers.toMultimap()["Set-Cookie"]
                cookiesHeader?.forEach { cookieString ->

                    sharedPrefsStorage.setCookie(cookieString.trim())

                    // The save is not awaited, and each launch reads the preferences when it runs,
                    // so the response can return before the session is saved.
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
                }

                return response
            } catch (e: Exception) {
                // The IOException subclasses must come before IOException, or they would get its
                // generic message.
                val cause = when (e) {
                    is SocketTimeoutException -> "Timeout - Please check your internet connection"
                    is UnknownHostException -> "Unable to make a connection. Please check your internet"
                    is ConnectionShutdownException -> "Connection shutdown. Please check your internet"
                    is IOException -> "Server is unreachable, please try again later."
                    is IllegalStateException -> e.message.toString()
                    else -> e.message.toString()
                }


                // Answer with a synthetic error response instead of failing the call
                return Response.Builder()
                    .body("{$e}".toResponseBody(null))
                    .request(original)
                    .protocol(Protocol.HTTP_1_1)
                    .code(999)
                    .message(cause)
                    .build()
            }
        } else {
            // Outside a web session, exceptions from the chain reach the caller.
            return chain.proceed(original)
        }
    }


}
