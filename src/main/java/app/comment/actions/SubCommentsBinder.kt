/*
 * Wraps FragmentSubCommentsBinding.bind as a function value that binds an already inflated
 * sub-comments view.
 */
package app.comment.actions

import android.view.View
import com.quaranix.messenger.android.databinding.FragmentSubCommentsBinding

object SubCommentsBinder : (View) -> FragmentSubCommentsBinding {
    override fun invoke(view: View): FragmentSubCommentsBinding = FragmentSubCommentsBinding.bind(view)
}
