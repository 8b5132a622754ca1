/*
 * Holds the latest wiki articles as the content of one widget.
 */
package app.widget.model

import com.quaranix.messenger.android.io.persistence.data.WikiArticleWidget as WikiArticleUiModel

data class LatestWikiArticlesWidgetUiModel(
    val latestWikiArticles: List<WikiArticleUiModel>
) : WidgetContent()
