package app.timeline2

import android.content.Intent
import android.view.View
import com.quaranix.messenger.android.feature.bookmark.SavedBookmarkActivity

/**
 * The action of the timeline's "saved" snackbar: kind 0 opens the saved bookmarks screen.
 */
class SessionManagemernt(private val fragment: TimelineFragment, private val kind: Int) : View.OnClickListener {
    override fun onClick(view: View?) {
        fragment.startActivity(Intent(fragment.requireContext(), SavedBookmarkActivity::class.java))
    }
}
