/*
 * Decorates a RecyclerView with one uploading view, inflated once at construction. shouldDecorate
 * returns true only for the child at position 1 and only while isUploading holds true; a null
 * value counts as not uploading.
 */
package app.share

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.chat.ui.CustomFrameLayout
import app.chat2.FloatingViewDecoration
import com.quaranix.messenger.android.R

class ChannelsHeaderBehavior(context: Context, private val viewModel: ShareReceiverViewModel) : FloatingViewDecoration() {
    private val decorationView = CustomFrameLayout(context).also {
        LayoutInflater.from(context).inflate(R.layout.view_uploading, it, true)
    }

    override fun getDecorationView(): View = decorationView

    override fun shouldDecorate(child: View, parent: RecyclerView): Boolean
        = viewModel.isUploading.value == true && getViewPosition(child) == 1
}
