package app.deeplink

import kotlinx.coroutines.flow.flowOn

class ObserveFlowAction(private val viewModel: DeepLinkRouter, private val metadata: String, private val linkContentId: String) {
    /**
     * Observes content on the API dispatcher and routes every emission to the router's actions.
     */
    suspend operator fun invoke() {
        val flow = kotlin.jvm.internal.v_2.v(
            viewModel.appsRepository.observeContent(metadata, linkContentId).flowOn(viewModel.apiScheduler),
            ContentOrderResolver(28)
        )
        flow.collect(ActionsRouter(viewModel, 13))
    }
}
