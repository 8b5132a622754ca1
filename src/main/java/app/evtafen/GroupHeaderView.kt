/*
 * A full-width FrameLayout that inflates a title-only layout into itself; setText replaces the
 * title. GroupHeaderDecoration uses one instance as its reusable header.
 */
package app.evtafen

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import app.databinding.TitleOnlyBinding

class GroupHeaderView(context: Context) : FrameLayout(context, null, 0, 0) {
    val binding: TitleOnlyBinding

    init {
        layoutParams = ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        binding = TitleOnlyBinding.inflate(LayoutInflater.from(context), this, true)
    }

    fun setText(text: String) {
        binding.title.text = text
    }
}
