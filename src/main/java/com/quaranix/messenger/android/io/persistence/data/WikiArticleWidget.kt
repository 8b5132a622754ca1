/*
 * Describes a wiki article widget by its required article and widget IDs, with an optional title,
 * sender and timestamps and two article targets; it supports both kotlinx and Java serialization.
 */
package com.quaranix.messenger.android.io.persistence.data

import androidx.annotation.Keep
import kotlinx.serialization.Serializable
import app.model2.ArticleTarget

@Keep
@Serializable
data class WikiArticleWidget(
    val articleId: String,
    val widgetId: String,
    val title: String? = null,
    val senderName: String? = null,
    val created: Long? = null,
    val modified: Long? = null,
    val updated: Long? = null,
    val articleTarget: ArticleTarget?,
    val belroRel: ArticleTarget?
) : java.io.Serializable {
    companion object {
        const val TABLE_NAME = "wiki_article_widget"
    }
}
