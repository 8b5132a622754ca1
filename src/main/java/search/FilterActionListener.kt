package search

import android.view.View

/**
 * Click listener of the filter screen's toolbar: tag 0 (navigation icon) goes back; any other tag
 * (the title) brings the filter list back to its first row.
 */
class FilterActionListener(val fragment: SearchFilterFragment, val tag: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (tag) {
            0 -> fragment.requireActivity().onBackPressedDispatcher.onBackPressed()
            else -> fragment.layoutManager.scrollToPosition(0)
        }
    }
}
