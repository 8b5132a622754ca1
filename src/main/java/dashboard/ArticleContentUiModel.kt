/*
 * Carries an article's display fields as a ContentUiModel, with the source News kept alongside
 * them.
 */
package dashboard

import app.model2.News

data class ArticleContentUiModel(
    override val id: String,
    override val title: String?,
    override val imageUrl: String?,
    override val senderNameInitials: String?,
    override val senderName: String?,
    val news: News,
    override val profileImageUrl: String? = null,
) : ContentUiModel()
