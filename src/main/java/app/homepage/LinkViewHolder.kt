/*
 * Holds a bookmark widget row's binding, together with the deep-link router and stored
 * preferences, for the code that binds it. It adds no behaviour of its own.
 */
package app.homepage

import androidx.recyclerview.widget.RecyclerView
import app.chat.AppPreferences
import app.deeplink.DeepLinkRouter
import app.databinding.AdapterBookmarkWidgetItemViewBinding

class LinkViewHolder(val binding: AdapterBookmarkWidgetItemViewBinding, val urlNavigator: DeepLinkRouter,
    private val sharedPrefsStorage: AppPreferences) : RecyclerView.ViewHolder(binding.root) {

}
