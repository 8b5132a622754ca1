package app.databinding

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.quaranix.messenger.android.R

/** The views of the share receiver's channel list (layout fragment_share_receiver): the list of channels to share into. */
class FragmentShareReceiverBinding(private val rootView: View) : ViewBinding {
    val recyclerView: RecyclerView = rootView.requireViewById<RecyclerView>(R.id.recycler_view)

    override fun getRoot(): View = rootView

    companion object {
        @JvmStatic
        fun bind(view: View): FragmentShareReceiverBinding = FragmentShareReceiverBinding(view)
    }
}
