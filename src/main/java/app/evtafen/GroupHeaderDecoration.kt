/*
 * Draws a floating header above the first row of each group. It compares the group of a row with
 * the group of the row before it, reading adapter.apps by position. One GroupHeaderView is reused
 * for every header, and its text is set for each decorated child just before that child is drawn.
 */
package app.evtafen

import android.content.Context
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.chat2.FloatingViewDecoration
import com.quaranix.messenger.android.R

class GroupHeaderDecoration(context: Context, val adapter: AllAppsAdapter) : FloatingViewDecoration() {
    val headerView = GroupHeaderView(context)

    override fun shouldDecorate(child: View, parent: RecyclerView): Boolean {
        val position = getViewPosition(child)
        // The first row always starts a group.
        if (position == 0) {
            return true
        }
        // A negative position makes both entries null, the groups then compare equal and no header
        // is drawn.
        val app = if (position - 1 >= 0) {
            adapter.apps[position - 1]
        } else {
            null
        }

        val currentApp = if (position >= 0) {
            adapter.apps[position]
        } else {
            null
        }
        // The comparison handles null, so a null group next to a non-null group counts as a change
        // of group.
        return app?.group != currentApp?.group
    }

    override fun onDecorateChild(child: View, parent: RecyclerView) {
        val position = getViewPosition(child)
        val app = adapter.apps[position]
        // If the group is null, the reused header keeps the text from the child it was last set
        // for.
        app.group?.let { group ->
            if (group.isBlank()) {
                // A blank group is shown under the "others" label, uppercased like named groups.
                headerView.setText(parent.resources.getString(R.string.all_apps_others_label).uppercase())
            } else {
                headerView.setText(group.uppercase())
            }
        }
    }

    override fun getDecorationView(): View {
        return headerView
    }

}
