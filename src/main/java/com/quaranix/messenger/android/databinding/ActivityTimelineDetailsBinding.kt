/*
 * Binds the views of activity_timeline_details and shows the item that a timeline post shares.
 * inflate inflates the layout unattached, adds it to the parent if asked, and hands the root to
 * bind, which looks up each required child by id. Three SharedTargetItem wrappers, each owning one
 * frame, redraw that frame whenever their timelineItem is set.
 */
package com.quaranix.messenger.android.databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ProgressBar
import androidx.compose.ui.platform.ComposeView
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import com.quaranix.messenger.android.R
import com.quaranix.messenger.android.feature.home.timeline.details.TimelineDetailsSharedEvent

/** View binding of activity_timeline_details, the layout of TimelineDetailsActivity. */
class ActivityTimelineDetailsBinding private constructor(
    private val rootView: CoordinatorLayout,
    val sharedEventContainer: ComposeView,
    val sharedCommunityContainer: FrameLayout,
    val sharedPageContainer: FrameLayout,
    val sharedEventItemContainer: FrameLayout,
    val eventContainerCompose: ComposeView,
    val clearWikiComponent: FrameLayout,
    val progress: ProgressBar,
    /** The bottom sheet (coordinator_binding) that scrolls the content fragment's frame and the comments under it. */
    val fragmentContainer: FrameLayout,
    val snackbarAnchor: View,
) : ViewBinding {
    override fun getRoot(): CoordinatorLayout = rootView

    /** The community, page or event that the item shares, each shown in its container. */
    val sharedCommunityItem = SharedTargetItem(sharedCommunityContainer)
    /**
     * Each wrapper is built once with the binding and keeps its frame for the binding's lifetime.
     */
    val sharedPageItem = SharedTargetItem(sharedPageContainer)
    val sharedEventItem = SharedTargetItem(sharedEventItemContainer)

    /** Shows the target that [timelineItem] holds (a community, page or event) in [container]. */
    class SharedTargetItem(private val container: FrameLayout) {
        // Until the first assignment the frame keeps whatever the layout inflated into it.
        var timelineItem: Any? = null
            set(value) {
                field = value
                // Clearing first makes each assignment replace the earlier view instead of
                // stacking another, and assigning null leaves the frame empty.
                container.removeAllViews()
                if (value != null) {
                    container.addView(ComposeView(container.context).apply { setContent { TimelineDetailsSharedEvent(value) } })
                }
            }
    }

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater): ActivityTimelineDetailsBinding = inflate(inflater, null, false)

        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): ActivityTimelineDetailsBinding {
            // Passing false keeps the returned view the layout's own root; with true, inflate
            // would return the parent, and bind needs the root.
            val root = inflater.inflate(R.layout.activity_timeline_details, parent, false)
            if (attachToParent) parent?.addView(root)
            return bind(root)
        }

        @JvmStatic
        fun bind(view: View): ActivityTimelineDetailsBinding {
            // A missing id throws here with its resource name, so a mismatched layout fails at
            // bind time instead of on a later view access.
            fun <T : View> find(id: Int): T = ViewBindings.findChildViewById(view, id)
                ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
            // The root must be a CoordinatorLayout, or the cast throws.
            return ActivityTimelineDetailsBinding(
                view as CoordinatorLayout,
                find(R.id.sharedEventContainer),
                find(R.id.sharedCommunityContainer),
                find(R.id.sharedPageContainer),
                find(R.id.sharedEventItemContainer),
                find(R.id.eventContainerCompose),
                find(R.id.clearWikiComponent),
                find(R.id.progress),
                find(R.id.coordinator_binding),
                find(R.id.snackbarAnchor),
            )
        }
    }
}
