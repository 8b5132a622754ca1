/*
 * Loads custom translations for MainActivity. Once the repository calls back, it runs
 * MainActivityAction case 1, which posts StartRouteRunnable on the UI thread. Exceptions thrown by
 * the load call itself are logged and recorded.
 */
package main.launch

import com.quaranix.messenger.android.feature.main.MainActivity
import kotlinx.coroutines.CoroutineScope

class TranslationsLoader(private val activity: MainActivity) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        try {

            val onLoaded = MainActivityAction(activity, 1)
            activity.translationsRepository.loadCustomTranslations(activity.resources) { onLoaded() }
        } catch (e: java.lang.Exception) {
            timber.log.Timber.e(e)
            activity.crashProxy.recordException(e)
        }
    }
}
