/*
 * Feeds a RecyclerView carousel of teaser slides, handing each view holder the loader, router,
 * preferences, lifecycle owner, slide count and tap callback it was built with. With more than one
 * slide the adapter reports Int.MAX_VALUE items, and binding maps each position back with a modulo
 * so scrolling appears endless. Binding loads the image only when its URL yields sender and
 * document ids. It then sets the headline and gradient, attaches click and touch listeners, and
 * picks a headline margin from the slide count.
 */
package app.teaser

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import com.quaranix.messenger.android.io.persistence.data.TeaserSlide
import app.deeplink.DeepLinkRouter
import app.databinding.AvatarCardBinding
import app.images.AvatarImageLoader
import app.chat.AppPreferences
import app.chat.ui.TouchDispatcher
import ui.showIfNotEmpty
import helpers.dp

class TeaserSlideAdapter(
    val slides: List<TeaserSlide>,
    val imageLoader: AvatarImageLoader,
    val urlNavigator: DeepLinkRouter,
    val sharedPrefsStorage: AppPreferences,
    val lifecycleOwner: LifecycleOwner,
    val onActionTap: () -> Unit
) : RecyclerView.Adapter<TeaserSlideViewHolder>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TeaserSlideViewHolder {
        val binding = AvatarCardBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )

        // The slide count is captured at creation, so a holder keeps the list size from that
        // moment.
        return TeaserSlideViewHolder(
            binding,
            imageLoader,
            urlNavigator,
            sharedPrefsStorage,
            slides.size,
            lifecycleOwner,
            onActionTap
        )
    }

    override fun onBindViewHolder(holder: TeaserSlideViewHolder, position: Int) {
        // Wraps the endless position onto the list: position 7 with 3 slides binds slide 1. With
        // no slides the item count is 0, so this is never reached with a zero divisor.
        val slide = slides[position % slides.size]
        val binding = holder.binding

        val imageLoader = holder.imageLoader
        slide.image?.let {
            // Sender and document ids are taken from the image URL path
            val match = Regex("/web/senders/([a-f0-9-]+)/documents/([a-f0-9-]+)").find(it)
            // groupValues holds the whole match plus the two groups, so a size of 3 means both ids
            // were captured; a URL without this path loads no image.
            val matchPair = if (match != null && match.groupValues.size == 3) {
                Pair(match.groupValues[1], match.groupValues[2])
            } else {
                null
            }

            if (matchPair != null) {
                val (senderId, documentId) = matchPair
                imageLoader.loadWithListener(
                    it,
                    senderId,
                    documentId,
                    holder.lifecycleOwner,
                    imageLoader.load(it)
                ).into(binding.teaserSlideImage)
            }
        }

        binding.teaserSlideHeadline.apply { text = slide.headline }.also {
            binding.teaserSlideGradient.showIfNotEmpty(slide.headline)
        }

        binding.teaserSlideContainer.apply {
            setOnClickListener(SlideClickListener(0, slide, holder))

            setOnTouchListener(TouchDispatcher(holder, 1))
        }

        (binding.teaserSlideHeadline.layoutParams as ConstraintLayout.LayoutParams).apply {
            // A holder built with 3 slides gets a 40dp bottom margin, one built with a single
            // slide gets 16dp.
            bottomMargin = if (holder.slideCount > 1) 40.dp else 16.dp
        }
    }

    // More than one slide makes the carousel endless
    override fun getItemCount() = if (slides.size > 1) Int.MAX_VALUE else slides.size
}
