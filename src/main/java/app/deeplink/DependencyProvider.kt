/*
 * Builds one collaborator per index from a ScopedFragment's factories and activity; any index
 * other than 0 to 3 yields an IntentHandler.
 */
package app.deeplink

import app.chat.ui.LoadingDialogHelper
import app.intent.IntentHandler
import java.lang.ref.WeakReference

internal class DependencyProvider(private val index: Int, private val owner: ScopedFragment) : () -> Any {
    override fun invoke(): Any = when (index) {
        0 -> {
            val activity = owner.requireActivity()
            owner.navigatorFactory.createRouter(activity)
        }
        // Indexes 1 and 2 call getNavigator(), so reading them first builds the index-0 router as
        // well.
        1 -> owner.urlNavigatorFactory.createScreen(owner.getNavigator(), owner.coroutineContext)
        2 -> owner.viewModelErrorConsumerFactory.createDownloader(owner.getNavigator())
        3 -> LoadingDialogHelper(owner.requireActivity(), WeakReference(owner))
        else -> IntentHandler(owner.requireActivity())
    }
}
