package app.push

import app.chat.AppPreferences
import com.google.firebase.messaging.FirebaseMessaging

/** Push token registration: the messaging service's current token is kept in the preferences. */
object DisposableUtils {

    /**
     * Fetches the push token; once it arrives it is stored as the preference firebaseToken, then
     * [onUpdate] runs. A failed fetch leaves the stored token as it was and skips [onUpdate].
     */
    fun registerToken(messaging: FirebaseMessaging, preferences: AppPreferences, onUpdate: () -> Unit) {
        messaging.token.addOnSuccessListener { token ->
            preferences.firebaseToken = token
            onUpdate()
        }
    }
}
