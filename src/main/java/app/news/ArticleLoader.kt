package app.news

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.flowOn

class ArticleLoader(
    private val viewModel: NewsDetailViewModel
) {

    suspend fun load() {
        viewModel.isLoaded.postValue(true)
        // The translation job is started before the article is read and handed to the widget flow,
        // so it runs even when the article or its app id is missing and the load returns early.
        val job = viewModel.fetchTranslation()
        // Without a loaded article or an app id there is nothing to observe; isLoaded then stays
        // true because only the collector resets it.
        val article = viewModel.articleDetail.value?.value ?: return
        val appId = article.appId ?: return
        // collectLatest cancels the handling of an older emission when a newer widget result
        // arrives, so only the latest content reaches progressVisible.
        viewModel.widgetRepository.loadWidgets(appId, "app-blog", "blog-article", article.id, null).flowOn(Dispatchers.IO).collectLatest { result ->
            val content = result

            // The widget articles are only fetched while an article with an app id is shown;
            // the content is published either way.
            val article = viewModel.articleDetail.value?.value
            val articleUid = article?.appId
            if (articleUid != null) {
                viewModel.newsRepository.fetchWidgetArticles(
                    article.id,
                    articleUid,
                    viewModel.loadPerApp
                )
            }

            viewModel.progressVisible.postValue(content)
            // Cleared only after content is published.
            viewModel.isLoaded.postValue(false)
        }
    }
}
