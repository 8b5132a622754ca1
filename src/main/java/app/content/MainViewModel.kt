package app.content

import android.content.res.Resources
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.LiveData
import androidx.lifecycle.map

import app.chat.AppPreferences
import com.quaranix.messenger.android.io.model.receive.MaintenanceResponse
import app.lifecycle2.MixpanelManager
import app.maintenance.MaintenanceInteractor
import app.persistence.ContactDao3 as ContactDao
import app.persistence.NewColleagueDao
import app.persistence.UnreadCountDao as UnreadMessageCountDao
import app.repository.CreatePostRepository
import app.deeplink.FeatureFlags
import app.deeplink.TranslatedViewModel
import feature.error.ErrorViewModel as ErrorHandler
import home.SyncDirection as HomeTab
import analytics.NotificationRepository
import analytics.TranslationRepository
import analytics.CacheListener as TranslationsRepository

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

import io.reactivex.Scheduler
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.Observable

import kotlin.coroutines.CoroutineContext

class MainViewModel(
    private val mainScheduler: Scheduler,
    private val coroutineCtx: CoroutineContext,
    private val viewModelErrorHandler: ErrorHandler,
    val sharedPrefsStorage: AppPreferences,
    val featureManager: FeatureFlags,
    private val unreadMessageCountDao: UnreadMessageCountDao,
    val contactDao: ContactDao,
    val maintenanceInteractor: MaintenanceInteractor,
    val notificationRepository: NotificationRepository,
    private val newColleagueDao: NewColleagueDao,
    val mixpanelManager: MixpanelManager,
    val createPostRepository: CreatePostRepository,
    private val translationsRepository: TranslationsRepository
) : TranslatedViewModel(translationsRepository), CoroutineScope {
    val loadingState: MutableLiveData<Boolean> = MutableLiveData()
    private val job = Job()
    /** Holds the Rx subscriptions that are disposed in [onCleared]. */
    private val disposables = CompositeDisposable()

    val termsMediator: MediatorLiveData<Boolean> = MediatorLiveData<Boolean>().apply { value = false }
    val termsRequired: MutableLiveData<Boolean> = MutableLiveData<Boolean>().apply { value = false }

    init {
        if (featureManager.isEnabled()) {
            launch { StateLoader(this@MainViewModel).load() }
        }
        // The kudos categories the server defines, kept for the poll-or-kudos screen (KudosViewModel.fetchCategory).
        launch { FetchKudosCategories(this@MainViewModel)() }
    }

    val isRefreshing: MutableLiveData<Boolean> = MutableLiveData()
    val pendingTab: MutableLiveData<Boolean> = MutableLiveData()
    val currentTab: MutableLiveData<Int?> = MutableLiveData()

    // Declared before the init below: its observers publish to them at once.
    /** The server's maintenance state, as the last check found it. */
    val maintenance = MutableLiveData<MaintenanceResponse?>()
    /** The text of the maintenance notice, as the home screen's snackbar shows it. */
    val maintenanceMessage: LiveData<String> = maintenance.map { it?.message.orEmpty() }
    /** Whether the user has accepted the instance's terms: UNACCEPTED sends the home screen to the terms screen. */
    val requiredAction = MutableLiveData<TermsStatus>()

    private val homeTab = lazy(LazyPropertyInitializer(this, 7))
    private val kudosTab = lazy(LazyPropertyInitializer(this, 8))
    private val profileTab = lazy(LazyPropertyInitializer(this, 1))
    private val coursesTab = lazy(LazyPropertyInitializer(this, 2))
    private val chatTab = lazy(LazyPropertyInitializer(this, 3))
    private val aiAssistantTab = lazy(LazyPropertyInitializer(this, 4))
    private val newsTab = lazy(LazyPropertyInitializer(this, 5))
    private val eventsTab = lazy(LazyPropertyInitializer(this, 6))

    init {
        isRefreshing.value = false
        currentTab.value = HomeTab.HOME.itemId

        val termsSource = lazy(LazyPropertyInitializer(this, 0))

        @Suppress("UNCHECKED_CAST")
        val termsObserver = sharedPrefsStorage.preferences.getBoolean("system_wide_terms_required", false).asObservable()
            .flatMap({ TermsMaintenanceCallback(this, 0)(it) as Observable<Boolean> }, Integer.MAX_VALUE)
            .subscribe({ TermsMaintenanceCallback(this, 3)(it) }, viewModelErrorHandler::handle)
        disposables.add(termsObserver)

        viewModelErrorHandler.errorStateLiveData.observeForever { TermsMaintenanceCallback(this, 4)(it) }

        termsMediator.addSource(termsRequired) { TermsMaintenanceCallback(this, 5)(it) }
        termsMediator.addSource(termsSource.value) { TermsMaintenanceCallback(this, 6)(it) }
    }

    /** The error handler the home screen observes. */
    val errorHandler: ErrorHandler get() = viewModelErrorHandler

    /** The analytics tracker that records the home screen's views. */
    val eventTracker: MixpanelManager get() = mixpanelManager

    // The home screen's bottom tabs: whether each is built, and whether it is shown.
    val feedsTabEnabled: Boolean get() = !featureManager.isDashboardEnabled()
    val channelsTabEnabled: Boolean get() = sharedPrefsStorage.getGlobalPermissions().contains("USE_MESSAGING")
    val globalSearchTabEnabled: Boolean get() = featureManager.isGlobalSearchEnabled()
    val contactsTabEnabled: Boolean get() = featureManager.hasColleagueListAndNotifications()
    val lazyChannelsEnabled: Lazy<Boolean> = lazy { channelsTabEnabled }
    val lazyContactsEnabled: Lazy<Boolean> = lazy { contactsTabEnabled }
    val feedsTabVisible = MutableLiveData(feedsTabEnabled)
    val channelsTabVisible = MutableLiveData(channelsTabEnabled)
    val globalSearchTabVisible = MutableLiveData(globalSearchTabEnabled)
    val contactsTabVisible = MutableLiveData(contactsTabEnabled)
    val timelineTabVisible = MutableLiveData(featureManager.isTimelineEnabled())

    // The badges on the channels and more tabs, and the count the toolbar shows (0: the short title).
    val channelsBadgeVisible = MutableLiveData<Boolean>()
    val moreBadgeVisible = MutableLiveData<Boolean>()
    val toolbarTitleCount = MutableLiveData<Int>()

    /** The notices that the home screen's snackbar tells of; its cancel action clears them. */
    val incomingCalls: MutableList<String> = ArrayList()

    /** Whether the home screen refreshes its content when the flag turns true. */
    val refreshEnabled = MutableLiveData(false)

    /** Loads the domain's custom translations, then calls [onLoaded]. */
    fun loadCustomTranslations(resources: Resources, onLoaded: () -> Unit) =
        (translationsRepository as TranslationRepository).loadCustomTranslations(resources, onLoaded)

    /** Reloads what the home screen shows; [isRefreshing] is true until it is done. */
    fun refresh() {
        isRefreshing.value = true
        launch {
            StateLoader(this@MainViewModel).load()
            isRefreshing.postValue(false)
        }
    }

    private fun translatedString(textId: Int) = translateLive(textId)

    // Translated titles, created after the subscriptions above
    val kudosTabTitle = translatedString(2131952201)
    val homeTabTitle = translatedString(2131952615)
    val chatTabTitle = translatedString(2131951622)
    val profileTabTitle = translatedString(2131951621)
    val coachAssistantTabTitle = translatedString(2131951624)
    val knowledgeHubTabTitle = translatedString(2131951628)
    val coursesTabTitle = translatedString(2131951626)
    val newsTabTitle = translatedString(2131951629)
    val eventsTabTitle = translatedString(2131951627)
    val contentTabTitle = translatedString(2131951625)

    override val coroutineContext: CoroutineContext
        get() = coroutineCtx + job

    override fun onCleared() {
        disposables.clear()
        job.cancel()
    }
}
