package app.handlers

import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.core.os.bundleOf
import app.callbacks.ObserverFunction
import app.homepage.HomepageFragment
import com.quaranix.messenger.android.R
import com.quaranix.messenger.android.feature.home.HomepageActivity
import com.quaranix.messenger.android.io.model.receive.SenderItemResponse

/**
 * Shows the homepage that [HomepageActivity] loaded: its name as the screen's title and, once, the
 * [HomepageFragment] of its widgets. [kind] is the activity's variant, as the activity passes it; kind 29 is
 * the poll/kudos screen's, which shows the observed text as a toast (when opening a sender failed).
 */
class UnselectObserver(private val host: AppCompatActivity, private val kind: Int) : ObserverFunction {
    override fun invoke(value: Any?) {
        if (kind == 29) {
            val text = value as String? ?: return
            Toast.makeText(host, text, Toast.LENGTH_SHORT).show()
            return
        }
        val activity = host as HomepageActivity
        val homepage = value as SenderItemResponse? ?: return
        activity.supportActionBar?.title = homepage.displayName
        val fragments = activity.supportFragmentManager
        if (fragments.findFragmentByTag(TAG) == null) {
            val fragment = HomepageFragment().apply { arguments = bundleOf("homepageId" to homepage.id) }
            fragments.beginTransaction().replace(R.id.frame, fragment, TAG).commit()
        }
    }

    private companion object {
        const val TAG = "tag_homepage_fragment"
    }
}
