/*
 * Holds a ToolbarIncludeBinding row plus the image loader, navigator, display flags and widget
 * type that BlogArticleAdapter copies into it. onBindViewHolder reads these from the holder rather
 * than from the adapter.
 */
package app.homepage

import androidx.recyclerview.widget.RecyclerView
import app.deeplink.ActivityNavigator
import app.feed.widget.WidgetAppType
import app.images.AvatarImageLoader
import app.databinding.ToolbarIncludeBinding

class WidgetViewHolder(val binding: ToolbarIncludeBinding, val imageLoader: AvatarImageLoader, val navigator: ActivityNavigator,
    val imagesEnabled: Boolean, val labelVisible: Boolean, val widgetAppType: WidgetAppType) : RecyclerView.ViewHolder(binding.root) {

}
