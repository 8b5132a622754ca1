/*
 * Receives a comment count and, depending on type, either writes it straight into the comments
 * fragment's social components (type 0) or hands it to the view model's refresh coroutine (any
 * other type). Both branches cast the value to Int, so a non-Int or null value throws.
 */
package app.fileDetails.viewmodel

import androidx.lifecycle.viewModelScope
import com.quaranix.messenger.android.R
import com.quaranix.messenger.android.feature.fileDetails.FileDetailsActivity
import com.quaranix.messenger.android.feature.home.news.CommentsFragment
import kotlinx.coroutines.launch

internal class CommentCountListener(private val activity: FileDetailsActivity, private val type: Int) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        when (type) {
            0 -> {
                (activity.supportFragmentManager.findFragmentById(R.id.commentsFragment) as CommentsFragment).binding.socialComponents.setCommentCount(
                    value as Int
                )
            }
            else -> {
                val count = value as Int
                val viewModel = activity.viewModel
                viewModel.viewModelScope.launch {
                    viewModel.refreshFileDetailsCoroutine(count)
                }
            }
        }
    }
}
