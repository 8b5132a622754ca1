/*
 * Suspend job that marks a reload as pending, picks a content language for the current wiki
 * article and then requests poll data for this page, passing each result to WikiFlowCollector with
 * mode 2.
 */
package app.wiki

import app.model2.Community
import app.model2.Page
import kotlinx.coroutines.CoroutineScope

class WikiArticleFetcher(
    private val viewModel: WikiAppViewModel,
    private val appOrPageId: String,
    private val pageIndex: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.reloadPendingState.value = true
        // The language is resolved only once an article state is present
        val selectedLanguage = if (viewModel.wikiAppLiveData.value == null) {
            null
        } else {
            // If the state holds no article, the lookup still runs with empty ids and an empty
            // language list.
            val article = viewModel.wikiAppLiveData.value?.value
            viewModel.appsRepository.findSupportedLanguage(
                appSenderId = article?.senderId ?: "",
                appId = article?.appId ?: "",
                detectedLanguage = viewModel.sharedPrefsStorage.getUserLanguage(),
                supportedLanguages = article
                    ?.translations
                    ?.map { it.languageKey }
                    .orEmpty(),
                translateContentToUserLanguage = false,
            )
        }
        viewModel.widgetRepository.requestPollData(
            appOrPageId = appOrPageId,
            senderId = viewModel.senderIdState.value,
            pageType = (viewModel.pageMediator.value as? Page)?.typeName ?: (viewModel.pageMediator.value as? Community)?.typeName,
            pageId = viewModel.wikiArticleId,
            pageIndex = pageIndex,
            type = appOrPageId,
            typeName = "app-wiki",
            parentType = "wiki-article",
            language = selectedLanguage,
            articleId = viewModel.wikiArticleId,
            replyId = pageIndex,
        ).collect(WikiFlowCollector(viewModel, 2))
    }
}
