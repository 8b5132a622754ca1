/*
 * Refreshes the session token when a caller reports that its token was rejected. A refresh happens
 * only while that token still equals the stored access token. refreshTokens makes a blocking
 * network call and, on 200, stores the new tokens in the preferences and copies the session to the
 * shared data store in a launched coroutine. A client-error result clears both stores and throws,
 * success returns CancelSignal, and any other result returns ShutdownSignal.
 */
package app.sync

import app.chat.AppPreferences
import com.quaranix.messenger.android.io.api.OnboardApiInterface
import com.quaranix.messenger.android.io.model.receive.TokenResponse
import com.quaranix.messenger.android.io.network.exceptions.TokenRefreshFailedException
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import session.SharedDataStore
import retrofit2.Response

class TokenRefresher(
    private val sharedPrefsStorage: AppPreferences,
    private val onboardApiInterface: OnboardApiInterface,
    private val sharedDataStore: SharedDataStore,
    private val dbDispatcher: CoroutineContext
) : CoroutineScope {
    /**
     * SupervisorJob keeps one failed session write from cancelling the scope's other launched
     * coroutines.
     */
    private val job: CompletableJob = SupervisorJob()

    override val coroutineContext: CoroutineContext
        get() = dbDispatcher + job

    @Throws(TokenRefreshFailedException::class)
    fun refreshForToken(token: String): RefreshResult = synchronized(sharedPrefsStorage) {
        val storedToken = sharedPrefsStorage.accessToken

        return if (storedToken.isNullOrBlank() || storedToken != token) {
            CancelSignal.INSTANCE
        } else {
            val response = refreshTokens()
            return when (response.code().codeFamily()) {
                ResponseFamily.CLIENT_ERROR -> {
                    sharedPrefsStorage.clearSession()
                    // Launched without waiting, so the exception can be thrown before the stored
                    // session is cleared.
                    launch { sharedDataStore.clearSession() }
                    throw TokenRefreshFailedException
                }
                ResponseFamily.SUCCESSFUL -> {
                    CancelSignal.INSTANCE
                }
                else -> {
                    ShutdownSignal()
                }
            }
        }
    }

    fun refreshTokens(): Response<TokenResponse> {
        val refreshToken = sharedPrefsStorage.refreshToken

        // execute() blocks the calling thread, which here still holds the preferences lock.
        val response= onboardApiInterface.refreshToken(
            grantType = "refresh_token",
            refreshToken = refreshToken
        ).execute()

        if (response.code() == 200) {
            // A 200 with no body stores nothing, and the response is still returned.
            response.body()?.let {
                sharedPrefsStorage.setAccessToken(it.access_token)
                sharedPrefsStorage.setRefreshToken(it.refresh_token)

                launch {
                    sharedDataStore.saveSession(
                        domain = sharedPrefsStorage.domain,
                        accessToken = sharedPrefsStorage.accessToken,
                        csrfToken = sharedPrefsStorage.csrfToken,
                        cookies = sharedPrefsStorage.cookies,
                        userId = sharedPrefsStorage.userId,
                        isApiContext = sharedPrefsStorage.isApiContext
                    )
                }
            }
        }

        return response
    }
}
