/*
 * A full-width, wrap-height frame around a two-label layout, used as the filter group header.
 */
package search

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import app.databinding.TwoLabelBinding

class FilterHeaderView(context: Context) : FrameLayout(context, null, 0, 0) {
    val binding: TwoLabelBinding

    init {
        layoutParams = ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        binding = TwoLabelBinding.inflate(LayoutInflater.from(context), this, true)
    }

    /**
     * The title goes into secondaryLabel and the description into primaryLabel.
     */
    fun setFilterTitle(text: String) {
        binding.secondaryLabel.text = text
    }

    fun setFilterDescription(text: String) {
        binding.primaryLabel.text = text
    }
}
