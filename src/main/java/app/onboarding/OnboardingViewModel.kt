package app.onboarding

import android.content.res.Resources
import android.os.Build
import android.webkit.WebStorage
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.callbacks.FeatureManager
import app.deeplink.TranslatedViewModel
import app.chat.AppPreferences
import app.dispatch4.ContactsInteractor
import feature.error.ErrorViewModel
import app.lifecycle2.SingleEventLiveData
import app.login.LazyLoader
import app.network.ResponseUnwrapper
import app.repository2.ReactionManager as SocialReactionsRepository
import session.SharedDataStore
import app.sync.ModelSyncer
import app.sync.PermissionManager
import app.sync.OnboardScope as SettingsManager
import analytics.TranslationRepository
import analytics.TranslationRepository as TranslationRepositoryImpl
import com.quaranix.messenger.android.R
import com.quaranix.messenger.android.io.api.CoyoApiInterface
import com.quaranix.messenger.android.io.model.receive.AuthProvider
import com.quaranix.messenger.android.io.model.send.RegisterDeviceRequest
import com.quaranix.messenger.android.io.model.send.ResetPasswordRequest
import com.quaranix.messenger.android.io.network.exceptions.AppUpdateForcedException
import com.quaranix.messenger.android.io.network.exceptions.BackendVersionNotSupportedException
import com.quaranix.messenger.android.io.network.exceptions.BadRequestException
import com.quaranix.messenger.android.io.network.exceptions.NotFoundException
import com.quaranix.messenger.android.io.network.exceptions.UnauthorizedException
import com.quaranix.messenger.android.io.network.exceptions.UserBlockedException
import com.quaranix.messenger.android.io.persistence.CoyoDatabase
import com.quaranix.messenger.android.io.persistence.CoyoMemoryDatabase
import io.reactivex.Scheduler
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import io.reactivex.disposables.CompositeDisposable
import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.rx2.rxSingle
import java.io.File
import java.io.IOException
import java.util.Locale
import java.util.UUID
import kotlin.coroutines.CoroutineContext

class OnboardingViewModel(
    val sharedPrefsStorage: AppPreferences,
    val interactor: LazyLoader,
    val contactsInteractor: ContactsInteractor,
    val apiInterface: CoyoApiInterface,
    val schedulerMainThread: Scheduler,
    val webStorage: WebStorage,
    val settingsManager: SettingsManager,
    val errorHandler: ErrorViewModel,
    val coyoMemoryDatabase: CoyoMemoryDatabase,
    val coyoDatabase: CoyoDatabase,
    val dbDispatcher: CoroutineContext,
    val modelSyncer: ModelSyncer,
    val permissionManager: PermissionManager,
    val featureManager: FeatureManager,
    val translationsRepository: TranslationRepository,
    val socialReactionsRepository: SocialReactionsRepository,
    val sharedDataStore: SharedDataStore
) : TranslatedViewModel(translationsRepository), CoroutineScope {
    var job: CompletableJob = SupervisorJob()

    val disposables = CompositeDisposable()

    val loadingState = SingleEventLiveData<Boolean>()

    val screenState = SingleEventLiveData<OnBoardingNavTarget>()
    val errorMessage = SingleEventLiveData<Int?>()

    val authProviderState = SingleEventLiveData<AuthProvider?>()

    /** The domain's sign-in providers that the login screen lists (none until they are loaded). */
    val authProviders = MutableLiveData<List<AuthProvider>>(emptyList())

    // Navigation for App updates
    val updateState = SingleEventLiveData<OnBoardingResetStep?>().apply {
        value = OnBoardingResetStep.NONE
    }

    val domainSuffixes = MediatorLiveData<List<String>>().apply {
        value = emptyList()
    }

    var dynamicErrorMessage: MediatorLiveData<String> = MediatorLiveData()

    // The members under the names that the login screen and the onboarding activity read.
    val prefs: AppPreferences get() = sharedPrefsStorage
    val loginInteractor: LazyLoader get() = interactor
    val authProvider: SingleEventLiveData<AuthProvider?> get() = authProviderState
    /** The login screen shows each error message (a string id) under its password field. */
    val showErrorPopup: SingleEventLiveData<Int?> get() = errorMessage
    /** The public settings carry no self-registration switch, so the register button stays hidden. */
    val showRegisterButton = MutableLiveData(false)
    /** The change-password form's names: its error state, its loading flag, its calls and their scheduler. */
    val errorEvent: ErrorViewModel get() = errorHandler
    val isLoading: SingleEventLiveData<Boolean> get() = loadingState
    val onboardRepository: LazyLoader get() = interactor
    val scheduler: Scheduler get() = Schedulers.io()

    /** The forgotten-password link of the login screen opens the reset screen. */
    fun resetPassword() = screenState.postValue(OnBoardingNavTarget.RESET_PASSWORD)

    /**
     * The reset screen's request: the server mails [username] a link to reset the password; the user is told so
     * and the login form follows. An empty field gets the login form's message, a failure the login's messages.
     */
    fun requestPasswordReset(username: String) {
        if (username.isBlank()) {
            errorMessage.postValue(R.string.please_fill_fields)
            return
        }
        loadingState.postValue(true)
        disposables.add(interactor.api.resetPassword(ResetPasswordRequest(username.trim()))
            .flatMap { if (it.isSuccessful) Single.just(Unit) else Single.error(ResponseUnwrapper.toException(it)) }
            .subscribeOn(Schedulers.io())
            .subscribe({
                loadingState.postValue(false)
                errorMessage.postValue(R.string.onboarding_reset_password_sent)
                screenState.postValue(OnBoardingNavTarget.EMAIL)
            }, { throwable: Throwable ->
                loadingState.postValue(false)
                if (!handleError(throwable)) errorMessage.postValue(R.string.app_internal_server_error)
            }))
    }

    /** Loads the domain's custom translations, then goes on with [next]. */
    fun proceed(resources: Resources, next: () -> Unit) = setCustomTranslations(resources, next)

    fun formatDomain(domain: String): String = normalizeDomain(domain)

    /**
     * The welcome screen's buttons: the primary one (true) goes straight on to the login form of
     * the domain already stored, skipping the domain input; the secondary one (false), or no
     * stored domain, opens the domain input.
     */
    fun onSkipClicked(skipDomainInput: Boolean) = screenState.postValue(
        if (skipDomainInput && sharedPrefsStorage.domain.isNotBlank()) OnBoardingNavTarget.EMAIL else OnBoardingNavTarget.REGISTER
    )

    /** The login screen's link to the product's page opens it (the fixed link of the app's resources). */
    fun openPurchaseLink() = updateState.postValue(OnBoardingResetStep.KNOWN_ISSUE)

    init {
        // Posts WELCOME when logged out, when an SSO login has no forced biometric unlock, or when
        // no password change is enforced; only the remaining logged-in case goes to
        // ENFORCE_PASSWORD_CHANGE.
        if (!sharedPrefsStorage.isLoggedIn || (sharedPrefsStorage.isSsoLogin && !sharedPrefsStorage.isForcedBiometricUnlock()) || !sharedPrefsStorage.isPasswordChangeEnforced()) {
            screenState.postValue(OnBoardingNavTarget.WELCOME)
        } else {
            screenState.postValue(OnBoardingNavTarget.ENFORCE_PASSWORD_CHANGE)
        }
    }

    val errorMessage01 = translatedText(R.string.button_change_all_languages)
    val errorMessage02  = translatedText(R.string.change_custom_translations_file)
    val errorMessage03  = translatedText(R.string.button_change_translations)
    val errorMessage04  = translatedText(R.string.access_forbidden)
    val errorMessage05  = translatedText(R.string.no_domain_ssl)
    val errorMessage06  = translatedText(R.string.missing_parameter)
    val errorMessage07  = translatedText(R.string.duplicated_account)
    val errorMessage08  = translatedText(R.string.no_license_for_app)
    val errorMessage09   = translatedText(R.string.not_granted)
    val errorMessage10   = translatedText(R.string.enter_valid_coyo_address)
    val errorMessage11   = translatedText(R.string.authentication_error)
    val errorMessage12   = translatedText(R.string.spacewide_account_is_locked)
    val errorMessage13   = translatedText(2131951713)
    val errorMessage14   = translatedText(R.string.authentication_failed)
    val errorMessage15   = translatedText(2131951708)
    val errorMessage16    = translatedText(R.string.malformed_saml_response)
    val errorMessage17   = translatedText(R.string.saml_error_could_not_find_backend)
    val errorMessage18   = translatedText(R.string.saml_error_missing_settings_block)
    val errorMessage19   = translatedText(2131951718)
    val errorMessage20   = translatedText(2131951717)

    // The change-password form's labels (fragment_on_boarding_change_password, read by its binding
    // FormBindingImpl): the current, new and repeated password hints, the hint line and the button.
    @JvmField
    val emailHint = translatedText(R.string.onboarding_change_password_old_password)

    @JvmField
    val passwordHint = translatedText(R.string.onboarding_change_password_new_password)

    @JvmField
    val confirmHint = translatedText(R.string.onboarding_change_password_repeat_password)

    @JvmField
    val hintMessage = translatedText(R.string.onboarding_change_password_hint)

    @JvmField
    val submitLabel = translatedText(R.string.onboarding_change_password_submit)

    // The login form's labels (fragment_on_boarding_login, read by its binding PostEditorBindingImpl): the
    // username and password hints, the login buttons, the reset-password link, the register link and the purchase link.
    @JvmField
    val hintTitle = translatedText(R.string.onboarding_login_username)

    @JvmField
    val commentsLabel = translatedText(R.string.onboarding_login_password)

    @JvmField
    val titleHint = translatedText(R.string.onboarding_login_button)

    @JvmField
    val hintLabel = translatedText(R.string.onboarding_login_forgot_password)

    @JvmField
    val headerLabel = translatedText(R.string.onboarding_login_register)

    @JvmField
    val countText = translatedText(R.string.onboarding_login_purchase)

    /**
     * SupervisorJob keeps one failed launch from cancelling the other coroutines started through
     * this scope.
     */
    override val coroutineContext: CoroutineContext
        get() = dbDispatcher + job

    override fun onCleared() {
        disposables.clear()
        job.cancel()
        // A cancelled job cannot start new coroutines, so a fresh SupervisorJob is set so that
        // later launch calls through coroutineContext still run.
        job = SupervisorJob()
    }

    fun setCustomTranslations(resources: Resources, customTranslationUpdatesCallBack: () -> Unit) {
        translationsRepository.loadCustomTranslations(resources, customTranslationUpdatesCallBack)
    }

    /** Loads the domain's sign-in providers; where the server gives none, the list stays empty. */
    fun loadAuthProviders() {
        disposables.add(interactor.api.getAuthProviders()
            .subscribeOn(Schedulers.io())
            .subscribe({ authProviders.postValue(it) }, { }))
    }

    fun startWebLogin(authProvider: AuthProvider) {
        // The mode depends on whether SSO callbacks are supported: "api" if so, otherwise "web".
        sharedPrefsStorage.saveAdkMode(if (sharedPrefsStorage.isSsoCallbackSupported) "api" else "web")

        viewModelScope.launch {
            registerLoginSession()
        }

        authProviderState.postValue(authProvider)
        // The provider is posted before the navigation target so the web login screen can read it
        // on arrival.
        screenState.postValue(OnBoardingNavTarget.WEB_LOGIN)
    }

    /**
     * Returns true when the error was turned into UI state here; false tells the caller to show
     * its own generic message. BadRequestException is consumed without any message.
     */
    fun handleError(e: Throwable?): Boolean {
        return when (e) {
            is BackendVersionNotSupportedException -> {
                errorMessage.postValue(R.string.backend_version_not_supported)
                true
            }
            is NotFoundException -> {
                errorMessage.postValue(R.string.network_error)
                true
            }
            is AppUpdateForcedException -> {
                updateState.postValue(OnBoardingResetStep.APP_UPDATE)
                true
            }
            is IOException -> {
                errorMessage.postValue(R.string.network_error)
                true
            }
            is UnauthorizedException -> {
                errorMessage.postValue(R.string.login_rejected)
                true
            }
            is BadRequestException -> {
                true
            }
            is UserBlockedException -> {
                val blockedInfo = e.errorResponse
                val message = if (blockedInfo != null) {
                    when {
                        // Takes the largest non-zero unit only, e.g. 0 hours, 5 minutes, 30
                        // seconds gives the minutes plural with 5.
                        blockedInfo.blockedHours > 0 -> {
                            dynamicMessage(arrayOf<Any>(blockedInfo.blockedHours), R.plurals.login_blocked_hours, blockedInfo.blockedHours.toInt())
                        }
                        blockedInfo.blockedMinutes > 0 -> {
                            dynamicMessage(arrayOf<Any>(blockedInfo.blockedMinutes), R.plurals.login_blocked_minutes, blockedInfo.blockedMinutes.toInt())
                        }
                        blockedInfo.blockedSeconds > 0 -> {
                            dynamicMessage(arrayOf<Any>(blockedInfo.blockedSeconds), R.plurals.login_blocked_seconds, blockedInfo.blockedSeconds.toInt())
                        }
                        else -> translatedText(2131951726)
                    }
                } else translatedText(2131951726)

                // Feeds the message into the observed LiveData instance, so its observers receive
                // the update.
                dynamicErrorMessage.addSource(message) { dynamicErrorMessage.value = it }
                true
            }
            else -> false
        }
    }

    fun login(
        callback: UiLambda,
        username: String,
        password: String
    ) {
        errorHandler.clearError()
        // Resets the error shown by the caller before validation; the call below sets it again if
        // the fields are blank.
        callback.invoke(false, 0)

        if (username.isNotBlank() && password.isNotBlank()) {
            loadingState.postValue(true)

            // A new client id is generated and saved on every login attempt with filled fields,
            // before any request is made.
            val clientId = UUID.randomUUID().toString()
            sharedPrefsStorage.saveClientId(clientId)

            val userSettings = interactor.loadUserSettings()
            val webLogin = interactor.api.webLogin(username, password)
                .flatMap { ResponseUnwrapper.flatMap(it) }
                .doOnSuccess { interactor.onLoginResponse(it) }

            // Runs the login steps one after another and continues once all of them succeeded
            val disposable = Single.concatArray(userSettings, webLogin, interactor.loadUserSettings(), contactsInteractor.loadContacts())
                .toList()
                .flatMap { registerDevice() }
                .flatMap { modelSyncer.sync() }
                // What the app's start loads for a signed-in user: the permissions (users/me) and the features.
                .flatMap { rxSingle { permissionManager.refresh().join(); permissionManager.checkPermissions { }.join() } }
                .observeOn(schedulerMainThread)
                .doOnSuccess { sharedPrefsStorage.saveUsername(username) }
                .subscribe(
                    { onLoggedIn() },
                    { throwable: Throwable ->
                        // The progress shown since the request started ends with the error.
                        loadingState.postValue(false)
                        if (!handleError(throwable)) {
                            // Only errors that handleError did not recognise fall back to the
                            // generic rejection message.
                            callback(true, R.string.login_rejected)
                        }
                    }
                )
            disposables.add(disposable)
        } else {
            callback.invoke(true, R.string.please_fill_fields)
        }
    }

    /**
     * The step after a successful login: an enforced password change first, then the terms of
     * use where the user still has to agree, else home.
     */
    private fun onLoggedIn() = screenState.postValue(
        when {
            sharedPrefsStorage.isPasswordChangeEnforced() -> OnBoardingNavTarget.ENFORCE_PASSWORD_CHANGE
            sharedPrefsStorage.isFullyLoggedIn() && sharedPrefsStorage.shouldAgreeTermsOfUse() -> OnBoardingNavTarget.AGREE_TOU
            else -> OnBoardingNavTarget.HOME
        }
    )

    private fun registerLoginSession() {
        webStorage.deleteAllData()
    }

    /**
     * Registration is skipped and completes at once when either the session id or the push token
     * is blank, so a missing token does not fail the login chain.
     */
    fun registerDevice() : Single<Unit> {

        val sessionId = sharedPrefsStorage.getSessionId()
        val token = sharedPrefsStorage.getFirebaseToken()

        return if (token.isBlank() || sessionId.isBlank()) {
            Single.just(Unit)
        } else {
            // Device name is brand and model joined by a space, e.g. "Pixel Pixel 7".
            val registerDeviceRequest = RegisterDeviceRequest("${Build.BRAND} ${Build.MODEL}", token)
            apiInterface.registerDevice(sessionId, registerDeviceRequest).map { Unit }
        }
    }

    private suspend fun clearDomainSession() {
        coyoDatabase.clearAllTables()
        coyoMemoryDatabase.clearAllTables()
        settingsManager.clearAll()
        sharedDataStore.clearAll()
        permissionManager.clearPagePermissions()
        permissionManager.clearSpacePermissions()
        permissionManager.clearOrganizationPermissions()
        socialReactionsRepository.clear()
    }

    private fun prepareDomainCache(cacheDir: File, errorCallback: (Boolean) -> Unit) {
        WebViewHelper.ensureWebViewDataDirectorySetup()
        // The domain is stored and ready: the login form of that domain follows.
        loadingState.postValue(false)
        screenState.postValue(OnBoardingNavTarget.EMAIL)
    }

    private fun loadDomainTranslations(domain: String) {
        sharedPrefsStorage.clearTranslationHash(sharedPrefsStorage.lang, domain)
    }

    /**
     * Stores the normalized domain; switching to another domain clears the data of the previous one.
     */
    fun connectDomain(
        domain: String,
        cacheDir: File,
        errorCallback: (Boolean) -> Unit
    ) {
        errorCallback(false)

        if (domain.isBlank()) {
            errorCallback(true)
            return
        }

        // The stored domain is always lowercased after normalizing, so "Team.Example" and
        // "team.example" count as the same domain in the comparison below.
        val normalizedDomain = normalizeDomain(domain).lowercase(Locale.US)
        loadingState.postValue(true)

        // Only a change of domain wipes local data and the session; reconnecting to the stored
        // domain keeps both.
        var clearing: Job? = null
        if (normalizedDomain != sharedPrefsStorage.getDomain()) {
            // Table clearing runs on dbDispatcher through this view model's own job, not on the
            // main thread; the domain is stored below once it has finished, so what the new
            // domain loads when stored (its password rule) is not cleared with the old one's.
            clearing = launch {
                clearDomainSession()
            }
            sharedPrefsStorage.clearSession()
        }

        viewModelScope.launch {
            loadDomainTranslations(normalizedDomain)
        }

        launch {
            clearing?.join()
            sharedPrefsStorage.setDomain(normalizedDomain)
            prepareDomainCache(cacheDir, errorCallback)
        }
    }

    companion object {
        @JvmStatic
        fun normalizeDomain(domainInput: String): String {
            val trimmedInput = domainInput.trim()
            val lowerCase = when {
                trimmedInput.startsWith("http://", ignoreCase = true) -> trimmedInput.substring("http://".length)
                trimmedInput.startsWith("https://", ignoreCase = true) -> trimmedInput.substring("https://".length)
                else -> trimmedInput
            }

            val domain = lowerCase.trim().substringBefore('/')

            return if (domain.contains(".")) {
                domain
            } else {
                domain + ".company.example"
            }
        }
    }
}
