package app.databinding

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import androidx.viewbinding.ViewBinding
import com.quaranix.messenger.android.R

/** The views of the channel list tab (layout fragment_home_channels): its pull-to-refresh and its list. */
class FragmentHomeChannelsBinding(private val rootView: View) : ViewBinding {
    val swipeRefreshLayout: SwipeRefreshLayout = rootView.requireViewById<SwipeRefreshLayout>(R.id.swipe_refresh_layout)
    val channelsFragmentRecyclerView: RecyclerView = rootView.requireViewById<RecyclerView>(R.id.channels_fragment_recycler_view)

    override fun getRoot(): View = rootView

    companion object {
        @JvmStatic
        fun bind(view: View): FragmentHomeChannelsBinding = FragmentHomeChannelsBinding(view)
    }
}
