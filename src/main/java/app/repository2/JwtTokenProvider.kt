/*
 * Supplies a JWT: the stored access token in API context, otherwise one fetched from the API.
 */
package app.repository2

import app.chat.AppPreferences
import com.quaranix.messenger.android.io.api.CoyoApiInterface

class JwtTokenProvider(private val api: CoyoApiInterface, private val sharedPrefs: AppPreferences) {

    suspend fun fetchJwtToken(): String {
        if (sharedPrefs.isApiContext) {
            return sharedPrefs.accessToken
        }
        val response = api.getJWTToken()
        return if (response.isSuccessful) {
            // A failed call, missing body or missing token yields an empty string instead of an
            // exception.
            response.body()?.token ?: ""
        } else {
            ""
        }
    }
}
