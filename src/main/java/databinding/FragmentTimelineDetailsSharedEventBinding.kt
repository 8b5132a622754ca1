package databinding

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding
import com.quaranix.messenger.android.R
import com.quaranix.messenger.android.views.TimelineHeaderView

/**
 * View binding of fragment_timeline_details_shared_event as the shared-event details fragment reads it:
 * [sharedEvent] is the included view_timeline_shared_event (the share's header and comment, the sticky
 * header's label as the unread indicator, the event's image, title, day, time, dates and participation).
 */
class FragmentTimelineDetailsSharedEventBinding private constructor(private val rootView: View) : ViewBinding {
    /** The sticky header included at the top of the share. */
    class UnreadIndicator(val unreadIndicator: TextView)

    class SharedEvent(view: View) {
        val unreadIndicator = UnreadIndicator(view.requireViewById<TextView>(R.id.second_text_6))
        val postHeaderView: TimelineHeaderView = view.requireViewById<TimelineHeaderView>(R.id.timeline_header_binding3)
        val topText: TextView = view.requireViewById<TextView>(R.id.timeline_header_binding3_2)
        val clickableViews: ConstraintLayout = view.requireViewById<ConstraintLayout>(R.id.timeline_header_binding3_3)
        val eventImage: ImageView = view.requireViewById<ImageView>(R.id.timeline_header_binding3_5)
        val eventCountDays: TextView = view.requireViewById<TextView>(R.id.timeline_header_binding3_7)
        val eventCountTime: TextView = view.requireViewById<TextView>(R.id.timeline_header_binding3_9)
        val infoDateText: TextView = view.requireViewById<TextView>(R.id.timeline_header_binding3_10)
        val participationButton: TextView = view.requireViewById<TextView>(R.id.timeline_header_binding3_8)
        val eventTitle: TextView = view.requireViewById<TextView>(R.id.timeline_header_binding3_4)
    }

    val sharedEvent = SharedEvent(rootView)

    override fun getRoot(): View = rootView

    companion object {
        @JvmStatic
        fun bind(view: View): FragmentTimelineDetailsSharedEventBinding = FragmentTimelineDetailsSharedEventBinding(view)
    }
}
