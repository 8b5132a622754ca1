/*
 * A full-width, wrap-content FrameLayout that inflates the gray list separator into itself and
 * exposes its binding and label text.
 */
package app.notification

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import app.databinding.ViewGrayListSeparatorBinding

class DateHeaderView(context: Context) : FrameLayout(context, null, 0, 0) {

    /**
     * Runs before the binding initializer below, because Kotlin runs init blocks and property
     * initializers in source order.
     */
    init {
        layoutParams = ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    }

    private val binding = ViewGrayListSeparatorBinding.inflate(LayoutInflater.from(context), this, true)

    fun getBinding() = binding

    fun setText(text: String) {
        binding.labelView.setText(text)
    }

}
