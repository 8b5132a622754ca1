package databinding

import android.view.View
import androidx.compose.ui.platform.ComposeView
import androidx.core.view.ViewCompat
import androidx.viewbinding.ViewBinding
import com.quaranix.messenger.android.R

/** The form app screen (fragment_form_app): the compose view that shows the form. */
class FragmentFormAppBinding(private val rootView: View, val composeView: ComposeView) : ViewBinding {

    override fun getRoot(): View = rootView

    companion object {
        @JvmStatic
        fun bind(view: View): FragmentFormAppBinding =
            FragmentFormAppBinding(view, ViewCompat.requireViewById(view, R.id.composeView))
    }
}
