/*
 * Binds one list row either as a channel member or as a news page teaser, and mode decides which
 * casts bind makes. Member rows show the name, job title, external-member icon, avatar and a role
 * label, which is worked out from the current user and the channel type using the AppDependencies
 * held in secondary. News rows fill in the title, teaser text, date, a wide teaser image and
 * either an author avatar or an initial, loading images with the lifecycle owner held in
 * secondary. Both branches store the bound item in item.
 */
package app.callbacks

import com.quaranix.messenger.android.R

/**
 * One holder class serves two row layouts; the constructor used fixes mode, and mode decides how
 * binding and secondary are cast in bind.
 */
class ChannelMemberOrPageViewHolder : ui.list.ItemViewHolder {
    /**
     * 0 for member rows and 1 for news rows; bind sends any value other than 0 to the news branch.
     */
    val mode: Int
    val binding: androidx.databinding.ViewDataBinding
    val imageLoader: app.images.AvatarImageLoader
    /**
     * Holds the AppDependencies in mode 0 and the LifecycleOwner in mode 1; bind casts it back to
     * the matching type.
     */
    val secondary: Any
    /**
     * The item from the last bind call, possibly null.
     */
    var item: ui.list.ListItem? = null

    /**
     * News-row constructor; the lifecycle owner is kept in secondary for image loading.
     */
    constructor(binding: app.databinding.WrapperBinding, imageLoader: app.images.AvatarImageLoader, userId: kotlin.String, lifecycleOwner: androidx.lifecycle.LifecycleOwner) : super(binding.root) {
        this.mode = 1
        this.binding = binding
        this.imageLoader = imageLoader
        this.secondary = lifecycleOwner
    }

    /**
     * Member-row constructor; the dependencies are kept in secondary for the role label lookup.
     */
    constructor(binding: app.databinding.LabeledTextBinding, imageLoader: app.images.AvatarImageLoader, userRoleRenderer: app.bootstrap.AppDependencies) : super(binding.root) {
        this.mode = 0
        this.binding = binding
        this.imageLoader = imageLoader
        this.secondary = userRoleRenderer
    }

    override fun bind(listItem: ui.list.ListItem?) {
        when (this.mode) {
            0 -> {
                // A null item only updates item and leaves the row's views as they were.
                val member = listItem as app.model2.ChannelMemberItem?
                val binding = binding as app.databinding.LabeledTextBinding
                item = member
                if (member != null) {
                    val contact = member.member
                    if (contact != null) {
                        // Holds the contact's job title, which becomes the subtitle below.
                        val firstName = contact.jobTitle
                        val lastName2 = contact.lastName
                        val firstName2 = contact.firstName
                        // Only when both names are non-blank are they shown in separate views,
                        // e.g. "Ada" goes to titleText and "Lovelace" to timeText; otherwise the
                        // trimmed display name fills the title and timeText is cleared.
                        if (firstName2 != null && !firstName2.isBlank() && lastName2 != null && !lastName2.isBlank()) {
                            binding.counts.titleText.setText(firstName2.trim().toString())
                            binding.counts.timeText.setText(lastName2.trim().toString())
                        } else {
                            val textView = binding.counts.titleText
                            val trim = contact.displayName
                            var sb: kotlin.String? = null
                            if (trim != null) {
                                val obj = trim.trim()
                                    .toString()
                                sb = obj
                            }
                            // A missing display name leaves the title empty rather than keeping
                            // text from an earlier item.
                            if (sb == null) {
                                sb = ""
                            }
                            textView.setText(sb)
                            binding.counts.timeText.setText("")
                        }
                        // Keeps the current typeface and changes only its style.
                        binding.counts.titleText.setTypeface(binding.counts.titleText.getTypeface(), 1)
                        // Makes the subtitle exactly two lines tall whenever it is shown.
                        binding.counts.subtitleText.setLines(2)
                        val subtitleText = binding.counts.subtitleText
                        // A null or blank job title hides the subtitle; otherwise the subtitle is
                        // shown with that text.
                        if (firstName != null) {
                            if (!firstName.isBlank()) {
                                subtitleText.setVisibility(0)
                                subtitleText.setText(firstName)
                            } else {
                                subtitleText.setVisibility(8)
                            }
                        } else {
                            subtitleText.setVisibility(8)
                        }
                        // The icon appears only for contacts flagged as external workspace
                        // members.
                        binding.counts.iconView.setVisibility(if (contact.externalWorkspaceMember) 0 else 8)
                        val imageLoader = this.imageLoader
                        val avatarItem = binding.counts.avatar
                        // The loader gets the avatar image view and its label view together.
                        imageLoader.showContact(contact, avatarItem.avatar, avatarItem.label)
                    }
                    val app2 = secondary as app.bootstrap.AppDependencies
                    val appContext = app2.application
                    val contactUtils = app2.contactUtils
                    // The member must carry a contact at this point, because !! throws a
                    // NullPointerException for null.
                    val isCurrentUser = contactUtils.isCurrentUser(contact!!.contactId)
                    val admin = member.role == com.quaranix.messenger.android.io.model.UserRole.ADMIN
                    val group = member.channel.type == com.quaranix.messenger.android.io.persistence.data.ChannelType.GROUP
                    // The current user is labelled admin only as an admin of a group channel;
                    // "admin" alone is shown only for other users who are admins of a group
                    // channel.
                    if (isCurrentUser && admin && group) {
                        binding.label.setText(appContext.getString(R.string.you_admin))
                    } else if (isCurrentUser) {
                        binding.label.setText(appContext.getString(R.string.you))
                    } else if (admin && group) {
                        binding.label.setText(appContext.getString(R.string.admin))
                    } else {
                        // Clearing the label matters because row views are reused between items.
                        binding.label.setText("")
                    }
                }
            }
            else -> {
                // Mode 1: the item must be a NewsItem or null.
                val newsItem = listItem as app.chat.NewsItem?
                val wrapper = binding as app.databinding.WrapperBinding
                item = newsItem
                val lifecycleOwner = secondary as androidx.lifecycle.LifecycleOwner
                val news = newsItem?.news
                // A null item or missing news falls back to News.EMPTY, so the views below are
                // still filled.
                val news2 = if (news == null) app.model2.News.EMPTY else news
                val binding2 = wrapper.inner
                val nameText = binding2.nameText
                val avatarView = binding2.avatarView
                val author = news2.author
                val wideFileId = news2.teaserImageWideFileId
                val wideSenderId = news2.teaserImageWideSenderId
                val senderName = news2.senderName
                // The author's display name is used first; the sender name is used only when there
                // is no author.
                val displayName = author?.displayName ?: senderName
                nameText.setText(displayName)
                val originalAuthor = news2.originalAuthor
                if (originalAuthor != null) {
                    val context = itemView.getContext()
                    // Without "publish as author" the sender is credited, otherwise the original author
                    val shownAuthorName = if (news != null && !news.publishAsAuthor) news.senderName else originalAuthor.displayName
                    val originalAuthorName = context.getString(R.string.news_teaser_original_author, shownAuthorName)
                    val spannableString = android.text.SpannableString(originalAuthorName)
                    // The same choice as above, computed a second time for the clickable part of
                    // the text.
                    val shownAuthorName2 = if (news != null && !news.publishAsAuthor) news.senderName else originalAuthor.displayName
                    val authorName = shownAuthorName2.toString()
                    val clickListener = app.di.MultiActionLambda(this, 9)
                    // setClickableText receives the span text, the author's name inside it and the
                    // click listener.
                    app.chat.ui.ViewUtils.setClickableText(spannableString, authorName, clickListener)
                }
                binding2.timeText.setText(news2.teaserText)
                binding2.secondText.setText(news2.title)
                val firstText = binding2.firstText
                val publishDate = news2.publishDate
                var localizedDate: kotlin.String? = null
                if (publishDate != null) {
                    // A null publish date, or a null result from formatDate, shows an empty
                    // string.
                    localizedDate = app.lifecycle2.DimensionUtils.formatDate(publishDate)
                }
                if (localizedDate == null) {
                    localizedDate = ""
                }
                firstText.setText(localizedDate)
                val wideUrl = news2.teaserImageWideUrl
                // The wide teaser image is loaded only when its URL exists; otherwise its view is
                // hidden.
                if (wideUrl != null) {
                    val swideSenderId = wideSenderId.toString()
                    val swideFileId = wideFileId.toString()
                    val imageLoader2 = this.imageLoader
                    val teaserImageWideUrl = news2.teaserImageWideUrl
                    // A first request is built with the same URL, ids and lifecycle owner and a
                    // null fifth argument. It is then passed as the fifth argument of the request
                    // that is loaded into the view.
                    val wideUrlRequest = imageLoader2.loadWithListener(teaserImageWideUrl, wideSenderId.toString(), wideFileId.toString(), lifecycleOwner, null)
                    this.imageLoader.loadWithListener(wideUrl, swideSenderId, swideFileId, lifecycleOwner, wideUrlRequest)
                        .into(avatarView)
                    avatarView.setVisibility(0)
                } else {
                    avatarView.setVisibility(8)
                }
                val imageView = binding2.pageAvatarImage
                val captionText = binding2.pageAvatarReplacementInitial
                val author2 = news2.author
                val imageUrls = if (author2 != null) author2.imageUrls else null
                val imageUrls2 = if (imageUrls != null) imageUrls.avatar else null
                // First character of the sender name, e.g. "Marta" gives "M"; an empty name gives
                // "" and a null name gives null.
                val takeFirstCharacter = if (senderName != null) senderName.take(1) else null
                // A non-blank avatar URL shows the image, cropped to fill and with rounded
                // corners, with placeholder and error drawables while loading and on failure.
                if (imageUrls2 != null && !imageUrls2.isBlank()) {
                    captionText.setVisibility(4)
                    imageView.setVisibility(0)
                    this.imageLoader
                        .loadAvatar(imageUrls2)
                        .transform(com.bumptech.glide.load.resource.bitmap.CenterCrop(), com.bumptech.glide.load.resource.bitmap.RoundedCorners(app.lifecycle2.DimensionUtils.dpToPx(itemView.getContext(), 5)))
                        .placeholder(R.drawable.bg_avatar_placeholder)
                        .error(R.drawable.bg_avatar_error)
                        .into(imageView)
                } else {
                    // Without an avatar URL, the sender's initial takes the image's place.
                    imageView.setVisibility(4)
                    captionText.setVisibility(0)
                    captionText.setText(takeFirstCharacter)
                }
            }
        }
    }
}
