/*
 * Writes a comment count update for the loaded news item through Room's performSuspending, passing
 * the selected position, the news id and 1. When no news data is loaded, refresh does nothing.
 */
package app.news

import androidx.room.util.performSuspending
import app.persistence.CommentCountUpdate

class SelectedItemRefresher(
    private val viewModel: NewsDetailViewModel,
    private val selectedPosition: Int,
) {

    suspend fun refresh() {
        viewModel.newsItem.value?.data?.let { news ->
            performSuspending(
                viewModel.timelineDao.db,
                false,
                true,
                CommentCountUpdate(
                    selectedPosition,
                    news.id,
                    1,
                ),
            )
        }
    }
}
