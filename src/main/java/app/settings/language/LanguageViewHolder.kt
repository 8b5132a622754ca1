package app.settings.language

import app.databinding.IconTextBinding
import androidx.recyclerview.widget.RecyclerView.ViewHolder
import settings.LanguageView

/**
 * Keeps the binding and click handler together so a bind never needs to look up views.
 */
class LanguageViewHolder(val binding: IconTextBinding,
                         val onClickListener: LanguageView) :
        ViewHolder(binding.root) {
    /** The screen that the row reports its click to. */
    val owner: LanguageView get() = onClickListener
}
