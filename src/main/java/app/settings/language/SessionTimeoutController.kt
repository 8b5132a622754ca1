package app.settings.language

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.distinctUntilChanged
import app.chat.AppPreferences
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job

class SessionTimeoutController(dispatcher: CoroutineContext, private val sharedPrefsStorage: AppPreferences) {
    var timeoutJob: Job? = null
    /**
     * Every timeout job runs in this scope, so cancelling it stops them all together.
     */
    private val scope: CoroutineScope = CoroutineScope(dispatcher)
    var noInteractionCounter = 0
    val timedOutLiveData = MutableLiveData(false)
    /**
     * Observers see only changes, so setting the same value twice raises no second event.
     */
    val timedOut = timedOutLiveData.distinctUntilChanged()

    /**
     * True when a lock password is stored, meaning any non-empty value.
     */
    fun hasToken(): Boolean {
        return sharedPrefsStorage.encryptedLockPassword.isNotEmpty()
    }
}
