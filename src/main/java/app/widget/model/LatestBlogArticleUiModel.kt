package app.widget.model

import app.model2.LatestBlogArticle

/** Content of the latest blog article widget: the newest article, or null when there is none. */
data class LatestBlogArticleUiModel(
    val article: LatestBlogArticle?
) : WidgetContent()

/** The widget repository's name for the same content. */
typealias BlogArticleWidgetUiModel = LatestBlogArticleUiModel
