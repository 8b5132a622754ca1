/*
 * Row holder that keeps the page's photo binding and the owning adapter.
 */
package app.photo.detail

import androidx.recyclerview.widget.RecyclerView
import app.databinding.PhotoViewBinding

class ImageViewHolder(
    val adapter: PhotoDetailAdapter,
    val binding: PhotoViewBinding
) : RecyclerView.ViewHolder(binding.root)
