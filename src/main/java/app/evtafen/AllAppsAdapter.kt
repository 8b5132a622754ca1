/*
 * Shows a list of app entries as icon rows, each with a display name, an icon picked by the
 * entry's key and an arrow that is hidden for keys in FeedsViewModel.FEED_TABS. Rows of the same
 * group are drawn as one joined block: the background for each row depends on whether the
 * neighbouring rows share its group. Clicks go to a ClickDispatcher built from the holder and the
 * entry. GroupHeaderDecoration reads the public apps list by position, so both work from the same
 * data.
 */
package app.evtafen

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.findViewTreeLifecycleOwner
import analytics.CacheListener
import app.teaser.ClickDispatcher
import app.util.ButtonAnimator
import com.quaranix.messenger.android.R
import app.databinding.IconItemBinding
import com.quaranix.messenger.android.feature.home.news.FeedsViewModel
import com.quaranix.messenger.android.io.model.receive.AppResponse
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.RecyclerView.ViewHolder

class AllAppsAdapter(
    val appClickHandler: AccountAccessorStub,
    val translationsRepository: CacheListener,
) : RecyclerView.Adapter<ViewHolder>() {

    /**
     * Both getItemCount and GroupHeaderDecoration index this list by adapter position, so its
     * contents must match what the RecyclerView was last told about.
     */
    val apps = arrayListOf<AppResponse>()

    override fun getItemCount(): Int {
        return apps.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = IconItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        // The name reaches the layout as LiveData, and data binding only observes LiveData once a
        // lifecycle owner is set, so without this the name would not appear.
        binding.setLifecycleOwner(parent.findViewTreeLifecycleOwner())

        return AppViewHolder(binding, appClickHandler, translationsRepository)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val viewHolder = holder as AppViewHolder
        val app = apps[position]
        // For groups [A, A, B], position 0 has only a top edge, position 1 has only a bottom edge,
        // and position 2 has both because it is alone in its group.
        val hasTopDivider = position == 0 || apps[position - 1].group != app.group
        val hasBottomDivider = position == apps.size - 1 || apps[position + 1].group != app.group
        holder.binding.root.setOnClickListener(ClickDispatcher(25, viewHolder, app))
        holder.binding.setDataModel(MutableLiveData(app.displayName))
        // Any key not listed falls back to the same drawable as "wiki".
        holder.binding.iconImage.setImageResource(when (app.key) {
            "timeline" -> R.drawable.ic_s25_timeline_s
            "blog" -> R.drawable.ic_s25_blog_s
            "wiki" -> R.drawable.ic_s25_vendor_s
            "events" -> R.drawable.ic_s25_event_s
            "list" -> R.drawable.ic_s25_list_s
            "file-library" -> R.drawable.ic_s25_feather_s
            "form" -> R.drawable.ic_s25_form
            "forum" -> R.drawable.ic_s25_forum_s
            "content" -> R.drawable.ic_s25_bookmark_s
            "championship" -> R.drawable.ic_s25_award_s
            "task" -> R.drawable.ic_s25_approve_s
            else -> R.drawable.ic_s25_vendor_s
        })
        // This uses the same FEED_TABS check that AllAppsFragment.onAppClicked uses to open an
        // entry inside the app instead of through a URL.
        holder.binding.arrowImage.visibility = if (FeedsViewModel.FEED_TABS.contains(app.key)) View.GONE else View.VISIBLE

        // A row that is alone in its group is rounded at both ends, the first row of a group is
        // rounded at the top and the last row at the bottom. Middle rows get a flat coloured icon
        // container and the theme's action bar item background.
        if (hasTopDivider && hasBottomDivider) {
            // Holders are recycled, so each branch sets iconContainer's background again;
            // otherwise a colour left by the middle-row branch would carry over.
            holder.binding.iconContainer.background = null
            holder.binding.rootLayout.background = holder.binding.root.context.getDrawable(R.drawable.bg_surface_rounded_top_bottom)
        } else if (hasTopDivider) {
            holder.binding.iconContainer.background = null
            holder.binding.rootLayout.background = holder.binding.root.context.getDrawable(R.drawable.bg_surface_rounded_top)
        } else if (hasBottomDivider) {
            holder.binding.iconContainer.background = null
            holder.binding.rootLayout.background = holder.binding.root.context.getDrawable(R.drawable.bg_surface_rounded_bottom)
        } else {
            holder.binding.iconContainer.setBackgroundColor(holder.binding.root.context.getColor(R.color.eclipse))
            holder.binding.rootLayout.background = ButtonAnimator.getThemeDrawable(holder.binding.root.context, R.attr.actionBarItemBackground)
        }
        // The values are applied now rather than on the next frame, so a recycled row does not
        // briefly show the previous entry.
        holder.binding.executePendingBindings()
    }
}
