package app.deeplink

import com.quaranix.messenger.android.io.model.receive.AppResponse
import kotlinx.coroutines.flow.firstOrNull

class ObserveFlowAction(private val viewModel: DeepLinkRouter, private val metadata: String, private val linkContentId: String) {
    /**
     * Loads the app [metadata] of the page or workspace [linkContentId] on the API dispatcher and
     * opens it, once the server has answered; an app that can't be loaded opens nothing.
     */
    suspend operator fun invoke() {
        val app = viewModel.appsRepository.appFlow(metadata, linkContentId)
            .firstOrNull { it.key != null }?.value as AppResponse? ?: return
        viewModel.navigator.openOtherApps(app)
    }
}
