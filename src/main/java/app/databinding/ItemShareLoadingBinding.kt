/*
 * Wraps an inflated loading row and looks up its progress bar once, in the constructor; inflate
 * builds the view and passes it to bind.
 */
package app.databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import androidx.viewbinding.ViewBinding
import com.quaranix.messenger.android.R

/** The views of a share list row that is still loading (layout item_share_loading): its progress indicator. */
class ItemShareLoadingBinding(private val rootView: View) : ViewBinding {
    /**
     * requireViewById throws when no view has this id, so a wrong root fails here rather than
     * later.
     */
    val progressBar: ProgressBar = rootView.requireViewById<ProgressBar>(R.id.progress_bar)

    override fun getRoot(): View = rootView

    companion object {
        @JvmStatic
        fun bind(view: View): ItemShareLoadingBinding = ItemShareLoadingBinding(view)

        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): ItemShareLoadingBinding =
            bind(inflater.inflate(R.layout.item_share_loading, parent, attachToParent))
    }
}
