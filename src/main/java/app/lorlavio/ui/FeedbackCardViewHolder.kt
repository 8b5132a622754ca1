/*
 * Holds an image binding plus the loader, cache directory and click listener that the adapter
 * reads when binding a card.
 */
package app.lorlavio.ui

import app.databinding.ImageBinding
import app.images.AvatarImageLoader
import androidx.recyclerview.widget.RecyclerView.ViewHolder

internal class FeedbackCardViewHolder(
    val binding: ImageBinding,
    val imageLoader: AvatarImageLoader,
    val cacheDir: String,
    val feedbackCardClickListener: FeedbackCardClickListener,
) : ViewHolder(binding.root)
