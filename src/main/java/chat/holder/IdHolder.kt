/*
 * Serves six different search result row layouts from one holder class. Each constructor pairs one
 * generated binding type with either an AvatarImageLoader or a CacheListener and fixes a viewType
 * number. bind later switches on that number to cast the binding and dependency back and fill the
 * row. Rows built on translations hand LiveData strings to the data binding and request a rebind,
 * while image rows load pictures through the loader. A row is filled only when the item is the
 * model subtype its viewType expects; any other item leaves the views as they were.
 */
package chat.holder

import analytics.CacheListener
import analytics.TranslationRepository
import android.graphics.drawable.Drawable
import android.text.SpannableString
import android.text.style.ImageSpan
import androidx.lifecycle.MutableLiveData
import app.databinding.ImageTextPairBinding
import app.databinding.IncludedTitleBinding
import app.databinding.ItemDetailBinding
import app.databinding.LabelBinding
import app.databinding.TitleStatusBinding as LabelBindingImpl
import app.databinding.AdapterItemGlobalSearchFooterBinding
import app.databinding.SingleTextBindingImpl
import app.databinding.ThreeTextBinding3
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import app.globalsearch.model.AppSearchItem
import app.globalsearch.model.AttachmentUiModel
import app.globalsearch.model.AvatarSearchItem
import app.globalsearch.model.CountUiModel
import app.globalsearch.model.DocumentSearchItem
import app.globalsearch.model.ExcerptSearchItem
import app.globalsearch.model.SearchItem
import app.globalsearch.model.SearchMoreItem
import app.images.AvatarImageLoader
import app.lifecycle2.DimensionUtils
import app.timeline2.MoreOptionListener
import androidx.viewbinding.ViewBinding
import com.quaranix.messenger.android.R
import hashing.MoreOptionItem

class IdHolder : BaseViewHolder {

    /**
     * Set only by the constructor, bind relies on it to know which concrete binding and dependency
     * types it may cast to, so a new layout needs both a constructor and a matching branch in
     * bind.
     */
    val viewType: Int
    val binding: ViewBinding
    /**
     * Holds an AvatarImageLoader for viewTypes 0, 1, 4 and 5 and a CacheListener for 2 and 3; bind
     * casts it back by viewType, so the pairings set in the constructors must stay in step with
     * bind.
     */
    val dependency: Any

    constructor(binding: ThreeTextBinding3, imageLoader: AvatarImageLoader) : super(binding.root) {
        this.viewType = 4
        this.binding = binding
        this.dependency = imageLoader
    }

    constructor(binding: IncludedTitleBinding, imageLoader: AvatarImageLoader) : super(binding.root) {
        this.viewType = 5
        this.binding = binding
        this.dependency = imageLoader
    }

    /**
     * The translation source passed here and in the LabelBinding constructor is cast to
     * TranslationRepository in bind, so it must also implement that type or binding the row
     * throws.
     */
    constructor(binding: AdapterItemGlobalSearchFooterBinding, translationsRepository: CacheListener) : super(binding.root) {
        this.viewType = 2
        this.binding = binding
        this.dependency = translationsRepository
    }

    constructor(binding: LabelBinding, translationsRepository: CacheListener) : super(binding.root) {
        this.viewType = 3
        this.binding = binding
        this.dependency = translationsRepository
    }

    constructor(binding: ImageTextPairBinding, imageLoader: AvatarImageLoader) : super(binding.root) {
        this.viewType = 1
        this.binding = binding
        this.dependency = imageLoader
    }

    constructor(binding: ItemDetailBinding, imageLoader: AvatarImageLoader) : super(binding.root) {
        this.viewType = 0
        this.binding = binding
        this.dependency = imageLoader
    }

    fun onMoreOptionSelected(moreOptionItem: MoreOptionItem) {}

    fun onMoreOptionHidden(moreOptionItem: MoreOptionItem) {}

    fun onMoreOptionLongPressed(moreOptionItem: MoreOptionItem) {}

    fun onMoreOptionDismissed(moreOptionItem: MoreOptionItem) {}

    override fun bind(uiModel: SearchItem) {
        val str = ""
        when (this.viewType) {
            0 -> {
                if (uiModel is AppSearchItem) {
                    // App items are never attachments, so bindMessage ignores the image url passed
                    // here and shows the send icon.
                    bindMessage(uiModel.title, uiModel.subtitle, uiModel.time, false, this.dependency as AvatarImageLoader, "")
                } else if (uiModel is AttachmentUiModel) {
                    bindMessage(uiModel.title, uiModel.subtitle, uiModel.time, true, this.dependency as AvatarImageLoader, uiModel.imageUrl)
                }
            }
            1 -> {
                val avatarImageLoader = uiModel as? AvatarSearchItem
                if (avatarImageLoader != null) {
                    val binding2 = binding as ImageTextPairBinding
                    binding2.titleText.setText(
                        DimensionUtils.formatText(
                            avatarImageLoader.name
                        )
                    )
                    val imageUrl = avatarImageLoader.imageUrl
                    val fallbackText = avatarImageLoader.fallbackText
                    // A null or zero-length url takes the text branch; each branch sets the
                    // visibility of both the icon and the subtitle, so a recycled row does not
                    // carry over the visibility left by its previous item.
                    if (imageUrl != null && imageUrl.length != 0) {
                        val subtitleText = binding2.subtitleText
                        val iconView = binding2.iconView
                        subtitleText.setVisibility(4)
                        iconView.setVisibility(0)
                        (this.dependency as AvatarImageLoader)
                            .loadAvatar(imageUrl)
                            .transform(
                                CenterCrop(),
                                RoundedCorners(DimensionUtils.dpToPx(5))
                            )
                            .placeholder(R.drawable.ic_subject)
                            .error(R.drawable.ic_empty_avatar)
                            .into(iconView)
                    } else {
                        val iconView = binding2.iconView
                        val subtitleText = binding2.subtitleText
                        iconView.setVisibility(4)
                        subtitleText.setVisibility(0)
                        subtitleText.setText(fallbackText)
                    }
                }
            }
            2 -> {
                if (uiModel is SearchMoreItem) {
                    // The message comes back as an observable value rather than a plain string,
                    // and it is registered with the binding below so the footer follows later
                    // changes of that value.
                    val e = (dependency as TranslationRepository).observeString(
                        R.string.search_result_more_message,
                        *arrayOf<Any?>()
                    )
                    // The constructor received the footer binding type; this cast requires that
                    // instance to be the generated SingleTextBindingImpl, whose fields are set
                    // directly here.
                    val messageBinding = binding as SingleTextBindingImpl
                    // Registers the LiveData in slot 0 and stores it in the bound field; dirty bit
                    // 1L then tells the binding which expression to re-evaluate on the rebind
                    // requested below.
                    messageBinding.updateLiveDataRegistration(0, e)
                    messageBinding.mMessage = e
                    // The flags are or-ed under the binding's own lock, so the update does not
                    // race with the binding's reads of the same field.
                    synchronized(messageBinding) {
                        messageBinding.mDirtyFlags = 1L or messageBinding.mDirtyFlags
                    }
                    messageBinding.notifyPropertyChanged(19)
                    messageBinding.requestRebind()
                }
            }
            3 -> {
                // Two values feed this row: the label LiveData at registration slot 1 with dirty
                // bit 2L, and the count at slot 0 with dirty bit 1L, so the two do not overwrite
                // each other's registration or flag.
                if (uiModel is CountUiModel) {
                    val e = (dependency as TranslationRepository).observeString(
                        uiModel.textResId,
                        *arrayOf<Any?>()
                    )
                    val labelBinding = binding as LabelBindingImpl
                    labelBinding.updateLiveDataRegistration(1, e)
                    labelBinding.mLabel = e
                    synchronized(labelBinding) {
                        labelBinding.mDirtyFlags = labelBinding.mDirtyFlags or 2L
                    }
                    labelBinding.notifyPropertyChanged(5)
                    labelBinding.requestRebind()
                    // The count is wrapped in a fresh MutableLiveData on every bind, so it is a
                    // fixed value for this item rather than one that updates later.
                    val countLiveData = MutableLiveData(uiModel.count)
                    val countBinding = binding
                    countBinding.updateLiveDataRegistration(0, countLiveData)
                    countBinding.mCount = countLiveData
                    synchronized(countBinding) {
                        countBinding.mDirtyFlags = countBinding.mDirtyFlags or 1L
                    }
                    countBinding.notifyPropertyChanged(18)
                    countBinding.requestRebind()
                }
            }
            4 -> {
                val musicItems = uiModel as? ExcerptSearchItem
                if (musicItems != null) {
                    // Excerpt rows show the sender's avatar or initials, the excerpt text with
                    // marker characters drawn as an emoji image, the subtitle, and a formatted
                    // timestamp in the title view.
                    val binding3 = binding as ThreeTextBinding3
                    val avatarImageLoader = dependency as AvatarImageLoader
                    val sender = musicItems.sender
                    val photo = sender?.imageUrls?.avatar
                    val color = musicItems.sender?.color
                    val initials = musicItems.sender?.displayNameInitials ?: str

                    avatarImageLoader.showContactImage(
                        photo,
                        color,
                        initials,
                        binding3.headerInclude.avatar,
                        binding3.headerInclude.label
                    )
                    val senderRecipient = binding3.senderRecipient
                    val emojiText = DimensionUtils.formatText(musicItems.text)
                    val spannableString = SpannableString(emojiText)
                    // The plain text is set first, so text without any marker is shown as it is.
                    senderRecipient.setText(emojiText)
                    // Puts an emoji image in place of the "\uffeb" marker character
                    repeat(spannableString.length) {
                        if (emojiText.contains("\uffeb")) {
                            val position = it
                            val drawable: Drawable? =
                                senderRecipient.getContext().getDrawable(R.drawable.ic_innovative_emoji_black)
                            if (drawable != null) {
                                drawable.setBounds(
                                    0,
                                    10,
                                    drawable.getIntrinsicWidth(),
                                    drawable.getIntrinsicHeight()
                                )
                            }
                            // Each marker gets its own one-character ImageSpan, so several markers
                            // in one text each become an image.
                            if (drawable != null && emojiText[position] == '\uffeb') {
                                spannableString.setSpan(
                                    ImageSpan(drawable, 1),
                                    position,
                                    position + 1,
                                    17
                                )
                                // Spans are set only when the drawable loads; if it is missing,
                                // the row keeps the plain text set above.
                                senderRecipient.setText(spannableString)
                            }
                        } else {
                            senderRecipient.setText(emojiText)
                        }
                    }
                    val subtitleText = binding3.subtitleText
                    val decoded = DimensionUtils.formatText(musicItems.subtitle)
                    subtitleText.setText(decoded)

                    // In this layout the title view carries the formatted timestamp, not a title.
                    binding3.titleText.setText(
                        DimensionUtils.formatTimestamp(musicItems.timestamp)
                    )
                }
            }
            else -> {
                // Reached for viewType 5 and any other value; items other than DocumentSearchItem
                // leave the row unchanged.
                val documentSearchItem = uiModel as? DocumentSearchItem
                if (documentSearchItem != null) {
                    val binding4 = binding as IncludedTitleBinding
                    binding4.subtitleView.setText(documentSearchItem.subtitle)
                    binding4.actionView.setText(documentSearchItem.action)
                    binding4.titleView.setText(documentSearchItem.title)
                    val imageUrl = documentSearchItem.imageUrl
                    val initials = documentSearchItem.initials
                    val color2 = documentSearchItem.color
                    val avatarLayout = binding4.includedLayout
                    (dependency as AvatarImageLoader).showContactImage(
                        imageUrl,
                        color2,
                        initials,
                        avatarLayout.avatar,
                        avatarLayout.label
                    )
                }
            }
        }
    }

    /**
     * Fills the detail row used by viewType 0: title, subtitle and time go into tertiary,
     * secondary and primary. The icon is the send drawable for non-attachments, the document list
     * drawable for attachments with no usable url, and otherwise the loaded image, with the
     * document list drawable as placeholder and the empty avatar on error.
     */
    fun bindMessage(
        title: String,
        subtitle: String,
        time: Long,
        isAttachment: Boolean,
        imageLoader: AvatarImageLoader,
        imageUrl: String?
    ) {
        val binding2 = binding as ItemDetailBinding
        val iv = binding2.icon
        binding2.tertiary.setText(DimensionUtils.formatText(title))
        binding2.secondary.setText(DimensionUtils.formatText(subtitle))
        binding2.primary.setText(DimensionUtils.formatTimestamp(time))
        if (!isAttachment) {
            iv.setImageResource(R.drawable.ic_innovative_send)
        } else if (imageUrl == null || imageUrl.length == 0) {
            iv.setImageResource(R.drawable.ic_document_list)
        } else {
            imageLoader.loadAvatar(imageUrl)
                .placeholder(R.drawable.ic_document_list)
                .error(R.drawable.ic_empty_avatar)
                .into(iv)
        }
    }
}
