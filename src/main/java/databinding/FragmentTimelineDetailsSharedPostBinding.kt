package databinding

import android.view.View
import android.widget.TextView
import androidx.compose.ui.platform.ComposeView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.quaranix.messenger.android.R
import com.quaranix.messenger.android.views.TimelineHeaderView

/**
 * View binding of fragment_timeline_details_shared_post as the shared-post details fragment reads it:
 * [content] is the included view_timeline_shared_post (the share's header and message, the sticky
 * header's label as the unread indicator) and its [Content.post], the included view_timeline_post.
 */
class FragmentTimelineDetailsSharedPostBinding private constructor(private val rootView: View) : ViewBinding {
    /** The shared post: its header, message, praise views, images, previews and actions. */
    class Post(view: View) {
        val postHeader: TimelineHeaderView = view.requireViewById<TimelineHeaderView>(R.id.header_4)
        val message: TextView = view.requireViewById<TextView>(R.id.fifth_text_3)
        val praiseBanner: ComposeView = view.requireViewById<ComposeView>(R.id.sixth_compose)
        val translate: TextView = view.requireViewById<TextView>(R.id.eighth_text_2)
        val readMore: TextView = view.requireViewById<TextView>(R.id.ninth_text_3)
        val imageThumbnails: ComposeView = view.requireViewById<ComposeView>(R.id.tenth_compose)
        val previewsList: RecyclerView = view.requireViewById<RecyclerView>(R.id.recycler_view_5)
        val praiseCard: ComposeView = view.requireViewById<ComposeView>(R.id.compose_post_content)
    }

    /** The sticky header included at the top of the share. */
    class Header(val indicatorUnread: TextView)

    class Content(view: View) {
        val shareHeader: TimelineHeaderView = view.requireViewById<TimelineHeaderView>(R.id.header_2)
        val shareMessage: TextView = view.requireViewById<TextView>(R.id.fifth_text_2)
        val header = Header(view.requireViewById<TextView>(R.id.second_text_6))
        val post = Post(view)
    }

    val content = Content(rootView)

    override fun getRoot(): View = rootView

    companion object {
        @JvmStatic
        fun bind(view: View): FragmentTimelineDetailsSharedPostBinding = FragmentTimelineDetailsSharedPostBinding(view)
    }
}
