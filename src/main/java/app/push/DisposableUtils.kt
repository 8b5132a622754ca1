package app.push

import app.chat.AppPreferences
import com.google.firebase.messaging.FirebaseMessaging

/** Push token registration: the messaging service's current token is kept in the preferences. */
object DisposableUtils {

    /**
     * Fetches the push token; a token that arrives is stored as the preference firebaseToken. [onUpdate]
     * runs once the fetch ends either way (a failed fetch leaves the stored token as it was), so what
     * waits on it (the menu's way back to onboarding after a log out) goes on without the push service.
     */
    fun registerToken(messaging: FirebaseMessaging, preferences: AppPreferences, onUpdate: () -> Unit) {
        messaging.token.addOnCompleteListener { task ->
            if (task.isSuccessful) preferences.firebaseToken = task.result
            onUpdate()
        }
    }
}
