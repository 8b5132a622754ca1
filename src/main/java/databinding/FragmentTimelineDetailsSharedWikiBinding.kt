package databinding

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import com.quaranix.messenger.android.R
import com.quaranix.messenger.android.views.TimelineHeaderView

/**
 * View binding of fragment_timeline_details_shared_wiki as the shared-wiki details fragment reads it:
 * [includedBinding] is the included view_timeline_shared_wiki (the share's header and message, the
 * sticky header, and the shared article's card: sender avatar, name line, title).
 */
class FragmentTimelineDetailsSharedWikiBinding private constructor(private val rootView: View) : ViewBinding {
    /** The included adapter_item_news_content: the shared article's card. */
    class Article(val root: View) {
        val imageView: ImageView = root.requireViewById<ImageView>(R.id.image_view_3)
        val captionText: TextView = root.requireViewById<TextView>(R.id.ninth_text_2)
        val nameText: TextView = root.requireViewById<TextView>(R.id.text_view_8)
        val secondText: TextView = root.requireViewById<TextView>(R.id.text_view2_5)
        val timeText: TextView = root.requireViewById<TextView>(R.id.text_view3_6)
        val firstText: TextView = root.requireViewById<TextView>(R.id.text_view1)
    }

    /** The sticky header included in the share. */
    class Footer(val root: View)

    class Included(view: View) {
        val avatarView: TimelineHeaderView = view.requireViewById<TimelineHeaderView>(R.id.header)
        val timeText: TextView = view.requireViewById<TextView>(R.id.fourth_text)
        val footerLayout = Footer(view.requireViewById<View>(R.id.footer_layout))
        val nameText = Article(view.requireViewById<View>(R.id.shared_wiki_content))
    }

    val includedBinding = Included(rootView)

    override fun getRoot(): View = rootView

    companion object {
        @JvmStatic
        fun bind(view: View): FragmentTimelineDetailsSharedWikiBinding = FragmentTimelineDetailsSharedWikiBinding(view)
    }
}
