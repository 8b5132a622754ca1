package searchbar

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager
import com.quaranix.messenger.android.ui.custom.search.ToolbarWithSearch

/**
 * Finishes the search bar's reveal animation: kind 0 (hiding) takes the bar away, clears its text
 * and the keyboard and leaves search mode; kind 1 (showing) enters search mode and puts the focus
 * and the keyboard on the search field.
 */
class RevealAnimatorListener(private val toolbar: ToolbarWithSearch, private val kind: Int) : AnimatorListenerAdapter() {

    override fun onAnimationEnd(animation: Animator) {
        val binding = toolbar.binding
        val input = toolbar.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        if (kind == 0) {
            binding.secondaryToolbar.visibility = View.GONE
            binding.editText.setText(null)
            input.hideSoftInputFromWindow(binding.editText.windowToken, 0)
            toolbar.searchState = false
        } else {
            toolbar.searchState = true
            binding.editText.requestFocus()
            input.showSoftInput(binding.editText, InputMethodManager.SHOW_IMPLICIT)
        }
    }
}
