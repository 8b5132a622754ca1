/*
 * Click handler whose tag chooses the action: tag 0 triggers back navigation, and any other tag
 * opens a SearchFilterFragment.
 */
package search

import android.view.View
import app.chat.ui.show
import com.quaranix.messenger.android.feature.search.SearchActivity

class FilterClickListener(val fragment: SearchFragment, val tag: Int) :
    View.OnClickListener {
    override fun onClick(v: View?) {
        when (tag) {
            0 -> fragment.requireActivity().onBackPressed()
            else -> {
                // Nothing happens when the fragment has no parent listener. The cast assumes the
                // listener is a SearchActivity.
                fragment.parentListener?.let {
                    val activity = it as SearchActivity
                    activity.binding.fragmentContainer.show()

                    // The filter screen is added over the shown container and put on the back
                    // stack, so back returns to the previous screen.
                    activity.supportFragmentManager.beginTransaction()
                        .add(activity.binding.fragmentContainer.id, SearchFilterFragment())
                        .addToBackStack(null)
                        .commit()
                }
            }
        }
    }
}
