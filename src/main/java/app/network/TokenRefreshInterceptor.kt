package app.network

import app.chat.AppPreferences
import crash.CrashProxy
import logging.Logger
import app.sync.CancelSignal
import app.sync.TokenRefresher
import com.quaranix.messenger.android.io.network.exceptions.TokenRefreshFailedException
import feature.error.ErrorMessage
import feature.error.ErrorViewModel
import okhttp3.Interceptor
import okhttp3.Response

/**
 * Adds the access token to requests to the current domain and retries a request once after the
 * token was refreshed. Requests of a web session are passed on unchanged.
 */
class TokenRefreshInterceptor constructor(
    private val sharedPrefsStorage: AppPreferences,
    private val tokenRefresher: TokenRefresher,
    private val crashProxy: CrashProxy,
    private val errorHandler: ErrorViewModel
) :
    Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {

        var original = chain.request()

        // Web sessions are authenticated by cookies and CSRF token, so no bearer token is added.
        if (sharedPrefsStorage.isWebContext()) {
            return chain.proceed(original)
        }

        // Request customization: add request headers
        val requestBuilder = original.newBuilder()

        // be careful and compare the domain url and only then add the header with the access token
        val oauthToken = sharedPrefsStorage.getAccessToken()
        val domain = sharedPrefsStorage.getDomain()
        val host = original.url.host
        // A blank domain would make ".$domain" match every host ending in a dot, so it is
        // excluded; subdomains of the domain also get the token.
        val isDomainRequest = domain.isNotBlank() && (host == domain || host.endsWith(".$domain"))
        if (isDomainRequest && oauthToken != null) {
            requestBuilder.header(
                "Authorization",
                java.lang.String.format("Bearer %s", oauthToken)
            )
        }


        val newRequest = requestBuilder.build()
        val response = chain.proceed(newRequest)

        // Unauthorized: try to refresh the token
        if (response.code == 401) {

            // Logs the URL with the bearer header left out.
            crashProxy.log("Refreshing token, original URL: ${newRequest.url}")
            var retried = false

            try {

                // The token that was sent is passed along, so the refresher can tell whether it
                // was already replaced.
                val result = tokenRefresher.refreshForToken(oauthToken)

                // Only a CancelSignal result for a still logged-in user leads to one retry; other
                // results return the 401.
                if (result is CancelSignal && sharedPrefsStorage.isLoggedIn()) {


                    // The first response must be closed before proceeding again, or its connection
                    // is not released.
                    response.close()

                    // Re-read the token to make sure it is correctly updated when re-trying the request
                    val reoauthToken = sharedPrefsStorage.getAccessToken()

                    if (isDomainRequest && reoauthToken != null) {
                        requestBuilder.header(
                            "Authorization",
                            java.lang.String.format("Bearer %s", reoauthToken)
                        )
                    }

                    // The retry reuses the builder, so every header already set on the request is
                    // kept.
                    retried = true
                    return chain.proceed(requestBuilder.build())
                }

            } catch (e: Exception) {
                if (retried) throw e
                // Compares by identity, so only the object TokenRefreshFailedException shows the
                // unauthorized error.
                if (e == TokenRefreshFailedException) {
                    errorHandler.setErrorState(ErrorMessage.UNAUTHORIZED)
                } else {
                    Logger.e("Token could not be refreshed")
                }
            }
        }

        return response
    }
}
