package app.widget.model

/**
 * Being a data class, copies and equality follow the article list, including its order and
 * duplicates.
 */
data class LatestWikiArticlesWidgetUiModel(
    val latestWikiArticles: List<WikiArticleUiModel>
) : WidgetContent()
