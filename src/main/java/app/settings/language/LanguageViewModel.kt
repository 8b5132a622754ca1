/*
 * Holds the language screen's state (the server's language list and a translated label) and runs
 * its loading as coroutines on the given context joined to its own job. LoadLanguagesJob reads the
 * repository, preferences, error handler and translate(name) back from it, and onCleared cancels
 * work still running.
 */
package app.settings.language

import android.content.Context
import androidx.lifecycle.MutableLiveData
import analytics.CacheListener
import analytics.FeedLiveData
import app.chat.AppPreferences
import app.deeplink.TranslatedViewModel
import app.repository.LiveDataHolder
import com.quaranix.messenger.android.io.model.receive.LanguagesResponse
import feature.error.ErrorViewModel
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class LanguageViewModel(context: Context,
                        private val coroutineCtx: CoroutineContext,
                        val sharedPrefsStorage: AppPreferences,
                        val settingsRepository: LiveDataHolder,
                        val errorHandler: ErrorViewModel,
                        val invalidationTracker: FeedLiveData,
                        translationsRepository: CacheListener
) : TranslatedViewModel(translationsRepository), CoroutineScope {
    private var job: CompletableJob = Job()
    val languagesLiveData = MutableLiveData<List<LanguagesResponse>?>()

    val selectedLanguageLiveData = translateLive(2131952520)

    override val coroutineContext: CoroutineContext
        get() = coroutineCtx + job

    /**
     * These are kept instead of the Context itself; getIdentifier returns 0 when no string
     * resource has the given name.
     */
    private val resources = context.resources
    private val packageName = context.packageName

    /** Loads the languages that the server offers into [languagesLiveData]. */
    fun loadLanguages() {
        launch { LoadLanguagesJob(this@LanguageViewModel).run() }
    }

    /** The translation of the string resource named [name]. */
    fun translate(name: String): String = translate(resources.getIdentifier(name, "string", packageName))

    override fun onCleared() {
        job.cancel()
        // A fresh job is needed because children launched under a cancelled job are cancelled at
        // once, so later loadLanguages calls would do nothing.
        job = Job()
    }
}
