package app.settings.language

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.distinctUntilChanged
import app.chat.AppPreferences
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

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

    /** The timeout flag itself, under the name the blocked-unlock screen clears it by. */
    val incrementTimeout: MutableLiveData<Boolean> get() = timedOutLiveData

    /**
     * True when a lock password is stored, meaning any non-empty value.
     */
    fun hasToken(): Boolean {
        return sharedPrefsStorage.encryptedLockPassword.isNotEmpty()
    }

    fun isPasswordSet(): Boolean = hasToken()

    /**
     * Marks the app as unlocked and restarts the inactivity count, which locks it again after
     * about ten minutes without interaction.
     */
    fun unlock() {
        timedOutLiveData.value = true
        noInteractionCounter = 0
        timeoutJob?.cancel()
        // On the main thread, where the job sets the LiveData's value.
        timeoutJob = scope.launch(Dispatchers.Main) { InactivityTimeoutJob(this@SessionTimeoutController, this).run() }
    }
}
