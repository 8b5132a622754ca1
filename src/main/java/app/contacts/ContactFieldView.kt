/*
 * A full-width, wrap-height view that shows one text label from the gray separator layout; the
 * contacts' section decoration uses it as its header.
 */
package app.contacts

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import app.databinding.ViewGrayListSeparatorBinding

class ContactFieldView(context: Context) : FrameLayout(context, null, 0, 0) {

    init {
        layoutParams = ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    }

    /**
     * Inflated on first access, attaching the layout to this view itself.
     */
    val binding by lazy { ViewGrayListSeparatorBinding.inflate(LayoutInflater.from(context),this,true) }

    fun setText(text: String) {
        binding.labelView.text = text
    }
}
