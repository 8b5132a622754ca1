package app.timeline2

import android.view.View
import androidx.fragment.app.Fragment

/**
 * The click on the folder header of the documents screen, which shows only inside a folder: it goes
 * back to the folder above (the activity puts each opened folder on the back stack). [variant] is the
 * kind of the merged listener that the screen creates (4); it is the only one.
 */
class HeaderClickListener(private val fragment: Fragment, private val variant: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        fragment.requireActivity().onBackPressedDispatcher.onBackPressed()
    }
}
