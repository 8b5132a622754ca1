/*
 * Shows one card per name in the worker's culture card list, loads each image from the cache
 * directory and passes taps to the given listener. The list is built once at construction, and
 * each created holder carries the loader, directory and listener that binding later reads.
 */
package app.lorlavio.ui

import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.load.resource.bitmap.CenterInside
import android.view.LayoutInflater
import android.view.ViewGroup
import app.databinding.ImageBinding
import app.images.AvatarImageLoader
import app.lifecycle2.dpToPx
import com.quaranix.messenger.android.feature.lorlavio.LorlaVioWorker
import androidx.recyclerview.widget.RecyclerView.Adapter
import androidx.recyclerview.widget.RecyclerView.ViewHolder
import java.util.Locale

/**
 * Adapter listing the culture card images stored in [cacheDir]
 */
internal class FeedbackCardAdapter(
    private val imageLoader: AvatarImageLoader,
    private val cacheDir: String,
    private val feedbackCardClickListener: FeedbackCardClickListener,
) : Adapter<ViewHolder>() {

    private val cards: List<FeedbackCard>

    init {
        // Title is the file name without a trailing ".jpg", first letter upper-cased in the US
        // locale: "team.jpg" gives "Team", but "team.png" keeps its suffix as "Team.png".
        cards =
            LorlaVioWorker.cultureCardImages.map { fileName ->
                FeedbackCard(
                    fileName.removeSuffix(".jpg").capitalize(Locale.US),
                    fileName
                )
            }
    }

    override fun getItemCount(): Int {
        return cards.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // The cast holds because onCreateViewHolder only creates this holder type.
        holder as FeedbackCardViewHolder
        val card = cards[position]
        holder.imageLoader
            .loadLocalFile(holder.cacheDir + "/" + card.imageFileName)
            .transform(CenterInside(), RoundedCorners(holder.binding.root.context.dpToPx(16)))
            .into(holder.binding.imageView)

        // Set again on every bind, so a recycled view reports the card now at its position.
        holder.binding.root.setOnClickListener { holder.feedbackCardClickListener.onClick(card) }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        // attachToRoot is false because the RecyclerView adds the view itself.
        val binding = ImageBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return FeedbackCardViewHolder(binding, imageLoader, cacheDir, feedbackCardClickListener)
    }

}
