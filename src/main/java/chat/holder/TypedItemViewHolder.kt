/*
 * Binds typed items such as pages, communities and workspaces into an avatar row. The type string
 * decides what goes into the time text, using the translation model for page visibility and plural
 * strings for counts. The subtitle and either a loaded picture or fallback initials are then
 * filled for every type. Items that are not ItemUiModel leave the row unchanged.
 */
package chat.holder

import analytics.CacheListener
import analytics.TranslationRepository
import android.view.View
import app.databinding.AvatarRowBinding2
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import app.globalsearch.model.ItemUiModel
import app.globalsearch.model.SearchItem
import app.images.AvatarImageLoader
import app.lifecycle2.DimensionUtils
import app.search2.GlobalSearchTranslationsUIModel
import com.quaranix.messenger.android.R

class TypedItemViewHolder(
    val binding: AvatarRowBinding2,
    val imageLoader: AvatarImageLoader,
    val translationModel: GlobalSearchTranslationsUIModel,
    val translationsRepository: CacheListener
) :
    BaseViewHolder(binding.root) {

    public override fun bind(uiModel: SearchItem) {
        if (uiModel is ItemUiModel) {
            val itemUi = uiModel
            run {
                // Types other than the three listed leave timeText as it was, which on a recycled
                // row may be the previous item's text.
                when (itemUi.type) {
                    "page" -> {
                        // When isPublic is null the time text is cleared.
                        val z = itemUi.isPublic
                        if (z != null) {
                            binding.timeText.setText(
                                if (z)
                                    translationModel.publicPage
                                else
                                    translationModel.privatePage
                            )
                        } else {
                            binding.timeText.setText("")
                        }
                    }

                    "community", "workspace" -> {
                        // A null count clears the time text.
                        val count = itemUi.count
                        if (count == null) {
                            binding.timeText.setText("")
                            // Leaves only the run block, so the subtitle and avatar are still
                            // bound.
                            return@run
                        }
                        // For example, a count of 3 becomes getPlural with "3" as the text
                        // argument and 3 as the quantity for the mentions plural.
                        val counterVal = count.toInt()
                        binding.timeText.setText(
                            (translationsRepository as TranslationRepository).getPlural(
                                arrayOf(counterVal.toString()),
                                R.plurals.mentions_more_count,
                                counterVal
                            )
                        )
                    }
                }
            }

            binding.subtitleText.setText(DimensionUtils.formatText(itemUi.subtitle))
            val avatarImageUrl: String = itemUi.imageUrl
            val initials: String = itemUi.fallbackText
            // A zero-length url shows the initials instead, and the return skips the image load.
            if (avatarImageUrl.length == 0) {
                binding.avatarImage.visibility = View.INVISIBLE
                binding.titleText.visibility = View.VISIBLE
                binding.titleText.text = initials
                return
            } else {
                binding.titleText.visibility = View.INVISIBLE
                binding.avatarImage.visibility = View.VISIBLE
            }
            // Loads the picture center-cropped with corners rounded by 5 dp, showing the subject
            // drawable while loading and the empty avatar on failure.
            imageLoader.loadAvatar(avatarImageUrl)
                .transform(
                    CenterCrop(),
                    RoundedCorners(DimensionUtils.dpToPx(5))
                )
                .placeholder(R.drawable.ic_subject)
                .error(R.drawable.ic_empty_avatar)
                .into(binding.avatarImage)
        }
    }

}
