/*
 * Holds a row's binding and click handler, and on creation asks translationsRepository to observe
 * a fixed string resource id.
 */
package app.evtafen

import analytics.CacheListener
import app.databinding.IconItemBinding
import androidx.recyclerview.widget.RecyclerView.ViewHolder

class AppViewHolder(
    val binding: IconItemBinding,
    val clickHandler: AccountAccessorStub,
    translationsRepository: CacheListener
) : ViewHolder(binding.root) {

    init {
        translationsRepository.observeString(2131952543)
    }
}
