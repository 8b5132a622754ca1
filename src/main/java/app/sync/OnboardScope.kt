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

    // Every access gets a fresh job on top of the dispatcher
    override val coroutineContext: CoroutineContext
        get() = dispatcher + Job()
}
