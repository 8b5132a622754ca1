/*
 * Binds a headline widget row by casting the item's settings to HeadlineWidgetSettings and copying
 * their text into a MenuScreenItemViewContentBinding, so the holder must be created with that
 * binding type.
 */
package app.ui.widget

import androidx.databinding.ViewDataBinding
import app.databinding.MenuScreenItemViewContentBinding
import app.feed.widget.WidgetViewHolder
import app.model2.HeadlineWidgetSettings
import app.widget.model.WidgetItem

class HeadlineWidgetBinder(binding: ViewDataBinding) :
    WidgetViewHolder(binding) {
    override fun bind(
        widget: WidgetItem,
        position: Int
    ) {
        val widgetSettings =
            widget.settings as HeadlineWidgetSettings
        val viewBinding = binding as MenuScreenItemViewContentBinding
        viewBinding.text.text = widgetSettings.text
    }
}
