package app.sync

import com.quaranix.messenger.android.io.api.CoyoApiInterface
import com.quaranix.messenger.android.io.api.OnboardApiInterface
import app.chat.AppPreferences
import app.json.FirebaseDataService
import app.repository2.TranslationRepository
import feature.error.ErrorViewModel
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.serialization.json.Json

class OnboardScope(
    val apiInterface: CoyoApiInterface,
    val onboardApiInterface: OnboardApiInterface,
    val sharedPrefsStorage: AppPreferences,
    val coyoFirebaseDataService: FirebaseDataService,
    val dispatcher: CoroutineContext,
    val errorHandler: ErrorViewModel,
    val jsonParser: Json,
    val jitTranslationRepository: TranslationRepository,
) : CoroutineScope {
    /**
     * Loads onboarding settings in the background; errors are reported, not thrown to the caller.
     */
    fun start() {
        launch(coroutineContext, block = OnboardSettingsLoader(this))
    }

    /** Loads the settings again, as the login does once it has finished. */
    fun refresh() = start()

    /**
     * Watches the stored domain: for each domain (the current one first) the backend version
     * and the public settings' password pattern are fetched again in the background.
     */
    fun startObserving() {
        sharedPrefsStorage.preferences.getString("domain", "").asObservable()
            .distinctUntilChanged()
            .subscribe {
                launch {
                    BackendVersionRefresh(this@OnboardScope).refresh()
                    PasswordPatternSync(this@OnboardScope).sync()
                }
            }
    }

    /** Forgets the settings of the previous domain (the keys that OnboardSettingsLoader writes). */
    fun clearAll() {
        sharedPrefsStorage.sharedPreferences.edit()
            .remove("system_wide_push_activated").remove("system_wide_terms_required")
            .remove("key_password_pattern").remove("mobile_initial_view")
            .remove("mobile_crash_report_active").remove("timeline_button_at_en")
            .remove("news_button_at_en").remove("launchpad_active").remove("key_default_language")
            .apply()
    }

    // Every access gets a fresh job on top of the dispatcher
    override val coroutineContext: CoroutineContext
        get() = dispatcher + Job()
}
