package databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.LifecycleOwner
import androidx.viewbinding.ViewBinding
import com.quaranix.messenger.android.R
import com.quaranix.messenger.android.views.TimelineHeaderView

/**
 * View binding of fragment_timeline_details_story_post as the story post details fragment
 * (TimelineItemFragment) reads it: [includedBinding] holds the post's header, body (caption, time, web
 * content), details, footer and the row that shows when comments are off.
 */
class FragmentTimelineDetailsStoryPostBinding private constructor(private val rootView: View) : ViewBinding {
    class Included(view: View) {
        val postDetailsHeader: TimelineHeaderView = view.requireViewById<TimelineHeaderView>(R.id.post_details_header)
        val bodyLayout: ConstraintLayout = view.requireViewById<ConstraintLayout>(R.id.body_layout)
        val captionText: TextView = view.requireViewById<TextView>(R.id.caption_text)
        val timeText: TextView = view.requireViewById<TextView>(R.id.time_text)
        val contentWebView: WebView = view.requireViewById<WebView>(R.id.content_web_view)
        val postDetails: View = view.requireViewById<View>(R.id.post_details)
        val footerLayout: View = view.requireViewById<View>(R.id.footer_layout)
        val secondText: TextView = view.requireViewById<TextView>(R.id.second_text)
        val rootLayout: View = view.requireViewById<View>(R.id.root_layout)
    }

    val includedBinding = Included(rootView)

    /** The owner of the screen's view; the layout observes no data, so it is only kept. */
    var lifecycleOwner: LifecycleOwner? = null

    override fun getRoot(): View = rootView

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): FragmentTimelineDetailsStoryPostBinding {
            val view = inflater.inflate(R.layout.fragment_timeline_details_story_post, parent, false)
            if (attachToParent) parent?.addView(view)
            return FragmentTimelineDetailsStoryPostBinding(view)
        }
    }
}
