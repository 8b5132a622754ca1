/*
 * Holds one teaser slide's binding together with the services and values the adapter passes at
 * creation, which the adapter's binding code reads; it has no behaviour of its own.
 */
package app.teaser

import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import app.deeplink.DeepLinkRouter
import app.databinding.AvatarCardBinding
import app.images.AvatarImageLoader
import app.chat.AppPreferences

/**
 * slideCount is the list size rather than a position, and scrollingAllowedHandler receives the
 * adapter's onActionTap.
 */
class TeaserSlideViewHolder(
    val binding: AvatarCardBinding,
    val imageLoader: AvatarImageLoader,
    val urlNavigator: DeepLinkRouter,
    val sharedPrefsStorage: AppPreferences,
    val slideCount: Int,
    val lifecycleOwner: LifecycleOwner,
    val scrollingAllowedHandler: () -> Unit
) : RecyclerView.ViewHolder(binding.root)
