/*
 * Decides whether the stored login is still valid and starts a logout when it is not. Without a
 * network it returns RETRY, and without a login it returns FAILED. Otherwise it checks either the
 * refresh token's expiry or the server's CSRF token. Every path past those two checks returns
 * SUCCESS, whether or not a logout was started.
 */
package app.sync

import android.annotation.SuppressLint
import android.content.Context
import app.chat.AppPreferences
import app.result.CheckResult
import app.result.CheckResult.FAILED
import app.result.CheckResult.RETRY
import app.result.CheckResult.SUCCESS
import app.session2.SessionLogoutManager
import app.util.isNetworkAvailable
import com.quaranix.messenger.android.io.api.OnboardApiInterface
import com.quaranix.messenger.android.io.model.receive.CsrfResponse
import io.jsonwebtoken.ExpiredJwtException
import java.util.Base64
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.jsonObject

class SessionChecker(
    private val context: Context,
    private val prefs: AppPreferences,
    private val logoutUseCase: SessionLogoutManager,
    private val scheduler: io.reactivex.Scheduler,
    private val onboardApi: OnboardApiInterface,
) {

    fun checkSession(): CheckResult {

        if (!isNetworkAvailable(context)) return RETRY
        if (!prefs.isLoggedIn()) return FAILED

        // For API sessions the token is a JWT: log out once its "exp" claim has passed
        if (prefs.getApiContext() == "api") {
            try {
                val refreshToken = prefs.getRefreshToken()
                val split = refreshToken.split(".")
                // The second dot-separated part of the token is decoded as URL-safe Base64. A
                // token without that part throws, and the error is only logged.
                val decoded: ByteArray = Base64.getUrlDecoder().decode(split[1])
                val expirationTime = Json.parseToJsonElement(
                    String(decoded, Charsets.UTF_8),
                ).jsonObject["exp"]?.toString()?.toLongOrNull()
                // exp is in seconds. For example, with exp 1000 and a clock of 1001000 ms, 1001 is
                // past 1000 and a logout starts. An exp that is missing or not a number never
                // starts a logout.
                if (expirationTime != null && expirationTime < System.currentTimeMillis() / 1000) {
                    logout()
                }
            } catch (e: ExpiredJwtException) {
                logout()
            } catch (e: Exception) {
                timber.log.Timber.e(e)
            }
            return SUCCESS
        }

        val csrfResponse = onboardApi.getCsrfToken().execute()
        // A 401 answer means the server no longer accepts this session.
        if (csrfResponse.code() == 401) {
            logout()
            return SUCCESS
        }

        // Any other failed response leaves the session as it is.
        if (!csrfResponse.isSuccessful) {
            return SUCCESS
        }

        // A different CSRF token means the server session is no longer the stored one
        val loggedOutCsrf = csrfResponse.body()?.token
        if (loggedOutCsrf == prefs.getCsrfToken()) {
            return SUCCESS
        }

        logout()
        return SUCCESS
    }

    /**
     * logout returns at once, and the logout itself runs later on the scheduler, so checkSession
     * does not wait for it.
     */
    @SuppressLint("CheckResult")
    fun logout() {
        // The logout runs on the scheduler; its result is dropped, an error goes to RxJava's
        // missing-error handler.
        io.reactivex.Single.defer { logoutUseCase.logout(false) }
                .subscribeOn(scheduler)
                .subscribe(io.reactivex.internal.functions.Functions.emptyConsumer(), io.reactivex.internal.functions.Functions.ON_ERROR_MISSING)
    }
}
