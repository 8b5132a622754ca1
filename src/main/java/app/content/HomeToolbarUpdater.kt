/*
 * Opens a blog article from the home screen when run, then resets the home toolbar.
 */
package app.content

import app.chat.ui.ViewUtils
import app.model2.News
import com.quaranix.messenger.android.feature.home.HomeActivity

class HomeToolbarUpdater(val activity: HomeActivity, val pageInfo: News, val action: Int) : Runnable {
    override fun run() {
        when (action) {
            0 -> {
                activity.navigator2.openBlogArticle(pageInfo)
                val binding = activity.toolbarBinding.homeFragmentToolbar
                ViewUtils.resetToolbar(binding)
            }

            else -> {
                // Any action but 0 first cancels through the activity's notification canceller,
                // then opens and resets as action 0 does.
                val notificationRemover = activity.notificationCanceller
                notificationRemover.cancel()
                activity.navigator2.openBlogArticle(pageInfo)
                val binding = activity.toolbarBinding.homeFragmentToolbar
                ViewUtils.resetToolbar(binding)
            }
        }
    }
}
