package app.databinding

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import androidx.viewbinding.ViewBinding
import com.quaranix.messenger.android.R

/** The views of the channel list tab (layout fragment_home_channels): its pull-to-refresh, its list and the line that tells who invited the user. */
class FragmentHomeChannelsBinding(private val rootView: View) : ViewBinding {
    val swipeRefreshLayout: SwipeRefreshLayout = rootView.requireViewById<SwipeRefreshLayout>(R.id.swipe_refresh_layout)
    val channelsFragmentRecyclerView: RecyclerView = rootView.requireViewById<RecyclerView>(R.id.channels_fragment_recycler_view)
    val typingText: TextView = rootView.requireViewById<TextView>(R.id.invited_by_text)

    override fun getRoot(): View = rootView

    companion object {
        @JvmStatic
        fun bind(view: View): FragmentHomeChannelsBinding = FragmentHomeChannelsBinding(view)
    }
}
