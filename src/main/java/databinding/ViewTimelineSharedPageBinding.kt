package databinding

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding
import com.quaranix.messenger.android.R
import com.quaranix.messenger.android.views.TimelineHeaderView

/**
 * View binding of view_timeline_shared_page as the shared-page details fragment reads it: the item's
 * header, the share's message, and the shared page's card (avatar, name, description, subscribe state,
 * followers), with the sticky header's label as the unread indicator.
 */
class ViewTimelineSharedPageBinding private constructor(private val rootView: View) : ViewBinding {
    /** The sticky header included at the top of the item. */
    class Header(val indicatorUnread: TextView)

    val timelineContainer: TimelineHeaderView = rootView.requireViewById<TimelineHeaderView>(R.id.header_3)
    val message: TextView = rootView.requireViewById<TextView>(R.id.fifth_text_2)
    val sharedPage: ConstraintLayout = rootView.requireViewById<ConstraintLayout>(R.id.constraint_layout_3)
    val cardAvatar: ImageView = rootView.requireViewById<ImageView>(R.id.image_view_3)
    val avatar: TextView = rootView.requireViewById<TextView>(R.id.ninth_text_2)
    val pageName: TextView = rootView.requireViewById<TextView>(R.id.page_name)
    val description: TextView = rootView.requireViewById<TextView>(R.id.eleventh_text)
    val subscribe: TextView = rootView.requireViewById<TextView>(R.id.twelfth_text)
    val follower: TextView = rootView.requireViewById<TextView>(R.id.thirteenth_text)
    val header = Header(rootView.requireViewById<TextView>(R.id.second_text_6))

    override fun getRoot(): View = rootView

    companion object {
        @JvmStatic
        fun bind(view: View): ViewTimelineSharedPageBinding = ViewTimelineSharedPageBinding(view)
    }
}
