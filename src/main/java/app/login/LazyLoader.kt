package app.login

import app.chat.AppPreferences
import app.network.StorageSyncCoroutine
import app.sync.OnboardScope
import app.sync.OnboardSettingsLoader
import com.quaranix.messenger.android.io.api.OnboardApiInterface
import com.quaranix.messenger.android.io.model.receive.WebLoginResponse
import interactor.ContactsInteractor
import io.reactivex.Single
import kotlinx.coroutines.rx2.await
import kotlinx.coroutines.rx2.rxSingle
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.runBlocking
import session.SharedDataStore

/**
 * The login steps of the onboarding: the web login call ([api]), storing its answer, loading the
 * user's settings and the signed-in user.
 */
class LazyLoader(
    val api: OnboardApiInterface,
    val sharedPrefsStorage: AppPreferences,
    private val settingsScope: OnboardScope,
    private val contactsInteractor: ContactsInteractor,
    private val dispatcher: CoroutineContext,
    /** The shared (Ktor) layer's session, which [StorageSyncCoroutine] copies the preferences' session into. */
    val sessionStore: SharedDataStore
) {

    /** The stored settings, which the change-password form reads its token and address from. */
    val prefs: AppPreferences get() = sharedPrefsStorage

    /**
     * Loads the server's settings into the preferences, then the signed-in user (its id, under which the login
     * registers the device); nothing is fetched while logged out.
     */
    fun loadUserSettings(): Single<Unit> = rxSingle(dispatcher) {
        OnboardSettingsLoader(settingsScope)(this)
        if (sharedPrefsStorage.isLoggedIn) contactsInteractor.loadCurrentContact().await()
    }

    /** A web login answered: the session is a web one with the session's CSRF token, in the preferences and in the shared layer's session store, and the user is logged in. */
    fun onLoginResponse(response: WebLoginResponse) {
        sharedPrefsStorage.saveAdkMode("web")
        response.slug?.let { sharedPrefsStorage.preferences.getString("slug", "").set(it) }
        api.getCsrfToken().execute().body()?.let { sharedPrefsStorage.setCsrfToken(it.token) }
        runBlocking { StorageSyncCoroutine(this@LazyLoader)() }
        sharedPrefsStorage.setLoggedIn(true)
    }

    /** Fetches and stores the signed-in user. */
    fun loadCurrentUser(): Single<*> = contactsInteractor.loadCurrentContact()
}
