/*
 * Translates an opened news article on demand and toggles whether its translation is shown. It
 * reads the article from the view model's current detail result, fills in missing teaser and title
 * translations, and translates or toggles each rich-text widget's content. Teaser and title
 * translations, and the final display flag, are written through performSuspending on the news
 * database. Each widget is saved through the widget DAO and then re-observed into the list.
 */
package app.news

import analytics.BaseResult
import analytics.ValueResult
import androidx.room.util.performSuspending
import app.model2.News
import app.model2.RTEWidgetSettings as RteWidgetSettings
import app.model2.Sender
import app.persistence.NewsTranslationUpdate
import app.persistence.NewsTranslationUpdater
import app.widget.model.WidgetItem
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.flowOn

/**
 * Runs only as an extension of NewsDetailViewModel, using its repositories, DAOs and state flows.
 */
suspend fun NewsDetailViewModel.runArticleTranslation() {
    val language = fetchTranslation()
    // Returns before any write if the detail is not a ValueResult or holds no News.
    val detailResult = articleDetail.value as? ValueResult ?: return
    val news = detailResult.value as News? ?: return

    // The requested language wins over the article's default: a null request with default "DE"
    // gives "de"; if both are null the tag is "unknown".
    val tag = language?.lowercase()
        ?: news.defaultLanguage?.lowercase() ?: "unknown"

    if (news.isTeaserTranslatable) {
        val teaserText = news.teaserText
        if (teaserText != null && news.teaserTranslation.isNullOrEmpty()) {
            // The cache key joins field and tag, e.g. "teaser-de"; an existing teaser translation
            // skips the request entirely.
            val translation = jitTranslationRepository.translateText(news.id, "TEASER".lowercase() + "-" + tag, teaserText)
            // A failed or empty lookup still writes, passing a null translation.
            performSuspending(newsDao.db, false, true, NewsTranslationUpdater(translation?.translation, news.id, news.personalFeedItem, 0))
        }
    }

    if (news.isTitleTranslatable) {
        val title = news.title
        if (title != null && news.titleTranslation.isNullOrEmpty()) {
            val translation = jitTranslationRepository.translateText(news.id, "TITLE".lowercase() + "-" + tag, title)
            // Same flow as the teaser, differing only in the "title-" key and the last updater
            // argument.
            performSuspending(newsDao.db, false, true, NewsTranslationUpdater(translation?.translation, news.id, news.personalFeedItem, 1))
        }
    }

    if (news.isContentTranslatable) {
        // App id and news id are re-read from the live detail value, not from the news snapshot
        // taken above.
        val appId = ((articleDetail.value as? ValueResult)?.value as News?)?.appId
        if (appId != null) {
            val newsId = ((articleDetail.value as? ValueResult)?.value as News?)?.id
            val widgets = widgetRepository.saveWidget(appId, newsId)
            for (widget in widgets) {
                val widgetSettings = widget.settings as? RteWidgetSettings ?: continue
                val updated = if (!widgetSettings.contentTranslation.isNullOrEmpty()) {
                    // A translation is already present: only toggle whether it is shown
                    widget.copy(settings = widgetSettings.copy(isTranslationDisplayed = !widgetSettings.isTranslationDisplayed))
                } else {
                    val html = widgetSettings.htmlContent
                    // Content translations use the key "html_content" with no language tag;
                    // missing HTML stores a null translation yet still marks it displayed.
                    widget.copy(settings = widgetSettings.copy(
                        contentTranslation = if (html != null) jitTranslationRepository.translateText(widget.id, "HTML_CONTENT".lowercase(), html)?.translation else null,
                        isTranslationDisplayed = true)
                    )
                }

                // The widget is written before the list is re-observed.
                widgetRepository.widgetDao.update(updated)

                val articleData = (articleDetail.value as? ValueResult)?.value as News?
                val articleAppId = articleData?.appId
                if (articleData != null && articleAppId != null) {
                    val sender = navigationEvent.value
                    // collectLatest suspends this loop until the observed flow completes.
                    widgetRepository.observeWidget(
                        appId = articleAppId,
                        senderId = articleData.senderId,
                        senderType = sender?.typeName,
                        entityId = articleData.id,
                        entityType = null
                    ).flowOn(Dispatchers.IO).collectLatest(ApplyListJob(this, null) as suspend (List<WidgetItem>) -> Unit)
                }
            }
        }
    }

    // Flips the display flag using the snapshot read at the start, whether or not any field was
    // translated.
    performSuspending(newsDao.db, false, true, NewsTranslationUpdate(news.id, !news.isTranslationDisplayed, news.personalFeedItem))
}
