package app.auth.models

import android.webkit.CookieManager
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.distinctUntilChanged
import app.chat.AppPreferences
import app.repository2.ReactionManager
import app.sync.ModelSyncer
import app.sync.OnboardScope
import app.sync.PermissionManager
import com.quaranix.messenger.android.io.api.CoyoApiInterface
import com.quaranix.messenger.android.io.api.OnboardApiInterface
import contacts.ContactsInteractor
import io.reactivex.Scheduler
import io.reactivex.disposables.CompositeDisposable
import feature.error.ErrorViewModel
import session.SharedDataStore

class LoginViewModel(
    val sharedPrefsStorage: AppPreferences,
    val schedulerMainThread: Scheduler,
    val apiScheduler: Scheduler,
    val apiInterface: CoyoApiInterface,
    val onboardApiInterface: OnboardApiInterface,
    val contactsInteractor: ContactsInteractor,
    val modelSyncer: ModelSyncer,
    val settingsManager: OnboardScope,
    val permissionManager: PermissionManager,
    val viewModelErrorHandler: ErrorViewModel,
    val cookieManager: CookieManager,
    val socialReactionsRepository: ReactionManager,
    val sharedDataStore: SharedDataStore
) : ViewModel() {

    /**
     * Holds subscriptions started for this model so onCleared can drop them together.
     */
    val disposables = CompositeDisposable()
    val loginState = MutableLiveData<WebLoginState>()

    /** The preferences, under the name that the web login screen reads the domain from. */
    val storage: AppPreferences get() = sharedPrefsStorage

    // The initial state is set before the distinct view is derived from it.
    init {
        // Starts in the LOGIN state, so observers of the derived view get a value at once.
        loginState.setValue(WebLoginState.LOGIN)
    }

    /**
     * Observers see a state only when it differs from the previous one; repeated equal values are
     * dropped.
     */
    val loginStateLiveData: LiveData<WebLoginState> = loginState.distinctUntilChanged()

    override fun onCleared() {
        disposables.clear()
    }

    /** A new CSRF token came in: the session is stored again with it. */
    suspend fun onCsrfTokenRefreshed() = LoginSubmitter(this)()

    /** The web page logged out: the stored session is cleared. */
    suspend fun onLoggedOut() = SessionLoader(this)()
}
