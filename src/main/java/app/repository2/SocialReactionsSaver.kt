/*
 * Fetches the available social reaction types and caches them in shared preferences as a JSON list
 * under "social_reactions_list". Nothing happens when the user is not logged in. Any failure is
 * logged and swallowed, so the cached value from before stays in place and the caller never sees
 * an error.
 */
package app.repository2

import logging.Logger
import app.network.executeRequest
import com.quaranix.messenger.android.io.model.receive.SocialReaction
import com.quaranix.messenger.android.io.network.UnsuccessfulRequestException
import kotlinx.serialization.encodeToString

class SocialReactionsSaver(private val repository: ReactionManager) {
    suspend operator fun invoke() {
        val prefs = repository.sharedPrefs
        if (!prefs.isLoggedIn()) {
            return
        }
        try {
            val response = executeRequest {
                repository.coyoApi.fetchSocialReactionTypes().also {
                    if (!it.isSuccessful) {
                        // An unsuccessful response is logged with its message, code and error
                        // body. It is then thrown so that it reaches the catch below.
                        Logger.logError("SocialReactionsRepositoryImpl:  " + it.message() + " " + it.code() + " " + it.errorBody()?.string())
                        throw UnsuccessfulRequestException
                    }
                }
            }

            if (response.isSuccessful) {
                // A null body is cached as an empty list.
                val cachedReactions = response.body().orEmpty()
                prefs.preferences.getString("social_reactions_list", "")
                    .set(prefs.json.encodeToString<List<SocialReaction>>(cachedReactions))
            }

        } catch (e: Exception) {
            Logger.logException(e)

        }

    }
}
