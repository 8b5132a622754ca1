/*
 * Click listener that acts on a numeric code: code 7 casts target to ReactionsFragment and
 * dismisses its shown dialog if one exists, and every other code does nothing.
 */
package app.timeline2

import android.view.View
import app.likes.ReactionsFragment

class TimelineClickListener(
    val target: Any,
    val action: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (action) {
            7 -> {
                (target as ReactionsFragment).shownDialog?.dismiss()
            }
        }
    }
}
