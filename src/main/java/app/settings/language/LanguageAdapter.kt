/*
 * Shows the server's languages as RecyclerView text rows, with the icon visible only on the
 * selected one. submitList sorts the list and redraws every row. Each bind attaches a click
 * listener carrying the row's holder and language. The holder carries the LanguageView that clicks
 * report to.
 */
package app.settings.language

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.quaranix.messenger.android.io.model.receive.LanguagesResponse
import app.onboarding.ActionClickListener
import app.databinding.IconTextBinding
import androidx.recyclerview.widget.RecyclerView
import settings.LanguageView

class LanguageAdapter(var languages: List<LanguagesResponse>, private val onClickListener: LanguageView) : RecyclerView.Adapter<LanguageViewHolder>() {

    constructor(onClickListener: LanguageView) : this(emptyList(), onClickListener)

    /** Shows [list], the selected language first. */
    fun submitList(list: List<LanguagesResponse>?) {
        // sortedByDescending on a Boolean puts true first and is stable, so [en, de, fr] with de
        // selected becomes [de, en, fr]; a null list becomes empty.
        languages = list.orEmpty().sortedByDescending { it.selected }
        notifyDataSetChanged()
    }

    /** Puts the selected language first again, once the screen's selection label changes. */
    fun sortWithSelection(selectionLabel: String?) {
        submitList(languages)
    }

    override fun getItemCount(): Int {
        return languages.size
    }

    override fun onBindViewHolder(holder: LanguageViewHolder, index: Int) {
        val language = languages[index]
        holder.binding.label.text = language.displayedLanguageText
        holder.binding.icon.visibility = if (language.selected) View.VISIBLE else View.GONE
        // A new listener is made on every bind, so a recycled row reports the language it now
        // shows.
        holder.itemView.setOnClickListener(ActionClickListener(21, holder, language))
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LanguageViewHolder {
        val binding = IconTextBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return LanguageViewHolder(binding, onClickListener)
    }
}
