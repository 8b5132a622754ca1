/*
 * Passes the article given at construction to the view model's commentable repository when save is
 * called.
 */
package app.news

import app.model2.News

class ArticleSaver(
    private val article: News,
    private val viewModel: NewsDetailViewModel
) {

    suspend fun save() {
        viewModel.commentableRepository.save(article)
    }
}
