package app.repository

import app.chat.AppPreferences
import com.quaranix.messenger.android.io.api.CoyoApiInterface
import com.quaranix.messenger.android.io.model.receive.JwtResponse
import retrofit2.Response

/** Settings repository of the language screen: the server API and the user's stored preferences. */
class LiveDataHolder(val api: CoyoApiInterface, val sharedPrefsStorage: AppPreferences) {

    /** The token that signs the user in on a magic link (deep links into the web app). */
    suspend fun getMagicLinkToken(): Response<JwtResponse> = api.getMagicLinkToken()
}
