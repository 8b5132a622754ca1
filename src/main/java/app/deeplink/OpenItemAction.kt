package app.deeplink

import app.lifecycle2.toBlogPost
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map

class OpenItemAction constructor(
  private val url: String,
  private val viewModel: DeepLinkRouter,
) {

  /**
   * Loads the item at [url] and routes the collected value.
   */
  suspend operator fun invoke() =
    url.toBlogPost()
      .let { params ->
        with(params) {
          viewModel.newsRepository.conversationFlowLoader(
            id = id,
            isChatChannel = false,
            blogIdentifier = id,
            senderIdentifier = senderId,
            appIdOrTypeIdentifier = appId,
          )
        }
      }
      .flowOn(viewModel.apiScheduler)
      .map { collection ->
        with(collection) {
          copyAsFlow()
        }
      }
      .collect { item ->
        DeepLinkRoutingAction(
          viewModel = viewModel,
          url = url,
        )
          .invoke(item)
      }
}
