/*
 * Supplies the menu screen's state: injected collaborators that the fragment reads directly, a
 * loading event flag, and translated titles created as LiveData through translateLive when the
 * view model is built. It is also a CoroutineScope whose context joins the injected context with
 * its own job, which onCleared cancels and replaces.
 */
package app.menu

import analytics.CacheListener
import analytics.TranslationRepository
import app.chat.AppPreferences
import app.deeplink.FeatureFlags
import app.deeplink.TranslatedViewModel
import io.reactivex.disposables.CompositeDisposable
import app.lifecycle2.SingleEventLiveData
import app.lifecycle2.withDialogTexts
import app.persistence.ContactDao3
import io.reactivex.Scheduler
import app.session2.SessionLogoutManager
import app.text.StringResource
import com.quaranix.messenger.android.R
import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlin.coroutines.CoroutineContext

class MenuViewModel(
    val contactDao: ContactDao3,
    val sharedPrefsStorage: AppPreferences,
    val mainThreadScheduler: Scheduler,
    val logoutUseCase: SessionLogoutManager,
    val featureManager: FeatureFlags,
    private val coroutineCtx: CoroutineContext,
    private val translationsRepository: CacheListener
) : TranslatedViewModel(translationsRepository), CoroutineScope {

    /**
     * Declared as a var so onCleared can swap in a fresh job, and coroutineContext reads it on
     * each access.
     */
    private var job: CompletableJob = Job()
    private val disposables = CompositeDisposable()

    // Live Data for UI
    val loading = SingleEventLiveData<Boolean>()

    // Translated text fields
    val pagesTitle = translateLive(R.string.level_1)

    val communitiesTitle = translateLive(R.string.forever_expire)

    val savedBookmarksTitle = translateLive(R.string.recurring_event_single_change_confirmation)

    val eventsTitle = translateLive(R.string.comment_new)

    val notificationsTitle = translateLive(R.string.mgmt_message_move_success)

    val settingsTitle = translateLive(R.string.cat_settings)

    val logoutTitle = translateLive(R.string.menu_logout)

    /** The log-out confirmation's texts: its title and question, cancel (the positive button) and log out. */
    fun logoutDialogTexts() = withDialogTexts(
        this,
        StringResource(emptyArray(), R.string.menu_logout),
        StringResource(emptyArray(), R.string.menu_logout_question),
        StringResource(emptyArray(), android.R.string.cancel),
        StringResource(emptyArray(), R.string.menu_logout),
    )

    /**
     * Unlike the titles, this is a plain String fetched once at construction. It needs the
     * injected CacheListener to be a TranslationRepository, or construction throws
     * ClassCastException.
     */
    val title: String =
        (translationsRepository as TranslationRepository).getString(R.string.no_notification_enabled, arrayOf<Any>())

    /**
     * Runs after the property initializers declared above it, so loading already exists when this
     * line sets it; MenuStateHandler ignores this false value.
     */
    init {
        // Set initial loading state
        loading.value = false
    }

    override val coroutineContext: CoroutineContext
        get() = coroutineCtx + job

    /**
     * Cancelling stops coroutines started in this scope, and because the getter reads job each
     * time, later launches use the new one.
     */
    override fun onCleared() {
        job.cancel()
        job = Job()

        disposables.clear()
    }
}
