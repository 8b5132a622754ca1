/*
 * Wraps the latest blog articles as one widget's display content.
 */
package app.widget.model

import app.model2.LatestBlogArticle as BlogArticleUiModel

data class BlogArticlesWidgetUiModel(
    val latestBlogs: List<BlogArticleUiModel>
) : WidgetContent()
