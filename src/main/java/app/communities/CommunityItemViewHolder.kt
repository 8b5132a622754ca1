/*
 * Fills one community row from a CommunityItem: an avatar image or initials, the name, translated
 * labels handed to the binding as LiveData, and a set of buttons chosen by membership status.
 * Labels that do not depend on the item are observed once per holder, while the member count
 * plural and the group type label are observed again on each bind. currentItem is stored first, so
 * the adapter's click listeners act on the row currently shown. When the item or its community is
 * null, the views are left as they were.
 */
package app.communities

import analytics.TranslationRepository
import android.view.View
import app.databinding.ActionSheetBinding
import app.images.AvatarImageLoader
import app.lifecycle2.DimensionUtils
import com.quaranix.messenger.android.R
import com.quaranix.messenger.android.io.persistence.data.CommunityLocalType
import com.quaranix.messenger.android.io.persistence.data.MembershipStatus
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import java.text.NumberFormat
import ui.list.ItemViewHolder
import ui.list.ListItem

class CommunityItemViewHolder(
    private val binding: ActionSheetBinding,
    private val imageLoader: AvatarImageLoader,
    localType: CommunityLocalType,
    private val translationsRepository: TranslationRepository
) : ItemViewHolder(binding.root) {

    /**
     * Formats member counts with grouping for the default locale, for example 12345 as "12,345" in
     * an English locale.
     */
    private val numberFormat = NumberFormat.getIntegerInstance()

    /**
     * These labels do not depend on the item, so they are observed once when the holder is created
     * and reused across binds.
     */
    private val privacyLabelLiveData = translationsRepository.observeString(R.string.group_settings_text_certification_shape)
    private val memberCountLiveData = translationsRepository.observeString(R.string.community_member_count_text)
    private val joinLabelLiveData = translationsRepository.observeString(R.string.label_join)
    private val leaveLabelLiveData = translationsRepository.observeString(R.string.label_leave)
    private val inviteLabelLiveData = translationsRepository.observeString(R.string.community_invite)
    private val errorLabelLiveData = translationsRepository.observeString(R.string.error_load_community_text)

    var currentItem: CommunityItem? = null

    override fun bind(item: ListItem?) {
        // The cast fails for items that are not a CommunityItem. A null item sets currentItem to
        // null, so taps on this row are ignored.
        currentItem = item as CommunityItem?

        currentItem?.community?.let { community ->
            val avatarUrl = community.imageUrls?.avatar
            val initials = community.displayNameInitials
            val avatar = binding.communityImageView
            val avatarInitials = binding.communityImageReplacementInitial
            //  If the image->avatar is valid then initials are not visible
            if (!avatarUrl.isNullOrBlank()) {
                avatarInitials.visibility = View.INVISIBLE
                avatar.visibility = View.VISIBLE
                // The image is cropped to fill and given corners rounded by 5 dp converted to
                // pixels. If loading fails, the user group icon is shown.
                imageLoader.loadAvatar(avatarUrl)
                    .transform(CenterCrop(), RoundedCorners(DimensionUtils.dpToPx(5)))
                    .placeholder(2131231192)
                    .error(R.drawable.ic_user_group)
                    .into(avatar)
            } else {
                avatar.visibility = View.INVISIBLE
                avatarInitials.visibility = View.VISIBLE
                avatarInitials.text = initials
            }
            binding.statusView.text = community.displayName

            // A new plural LiveData is made on each bind. The count picks the plural form and is
            // also passed, formatted, as the argument; for example, 1500 picks the form for 1500
            // and shows "1,500" in an English locale.
            val memberCountLabelLiveData = translationsRepository.observePlural(arrayOf<Any>(numberFormat.format(community.memberCount)), R.plurals.community_member_count, community.memberCount)

            binding.primaryActionData = memberCountLabelLiveData
            binding.secondaryActionData = memberCountLiveData
            binding.tertiaryActionData = joinLabelLiveData
            binding.quaternaryActionData = leaveLabelLiveData
            binding.primaryAction = inviteLabelLiveData
            binding.secondaryAction = errorLabelLiveData
            binding.tertiaryAction = privacyLabelLiveData

            // Public communities hide the footer and detail views, and other communities show
            // them.
            val memberCountVisibility = when (community.communityIsPublic) {
                true -> View.GONE
                false -> View.VISIBLE
            }
            binding.footerView.visibility = memberCountVisibility
            binding.detailView.visibility = memberCountVisibility
            // Only the exact string "PRIVATE" gets the private label. Any other value, including
            // null, gets the public label.
            binding.groupTypeLabel = if (community.visibility == "PRIVATE") {
                    translationsRepository.observeString(R.string.label_group_type_private)
                } else {
                    translationsRepository.observeString(R.string.label_group_type_public)
                }

            // Each branch sets all six buttons because rows are recycled. If a status has no
            // branch here, the buttons keep their visibility from the previous bind.
            when (community.membershipStatus) {
                // Invited users see primaryButton and actionButton, which the adapter routes to
                // the invite and action callbacks.
                MembershipStatus.INVITED -> {
                    binding.apply {
                        primaryButton.visibility = View.VISIBLE
                        quaternaryButton.visibility = View.GONE
                        secondaryButton.visibility = View.GONE
                        tertiaryButton.visibility = View.GONE
                        actionButton.visibility = View.VISIBLE
                        footerButton.visibility = View.GONE
                    }
                }
                MembershipStatus.NONE -> {
                    binding.apply {
                        // Non-members of a public community see only quaternaryButton, the join
                        // callback. Non-members of a private community see only footerButton,
                        // which the adapter routes to the action callback.
                        if (community.communityIsPublic) {
                            primaryButton.visibility = View.GONE
                            quaternaryButton.visibility = View.VISIBLE
                            secondaryButton.visibility = View.GONE
                            tertiaryButton.visibility = View.GONE
                            actionButton.visibility = View.GONE
                            footerButton.visibility = View.GONE
                        } else {
                            primaryButton.visibility = View.GONE
                            quaternaryButton.visibility = View.GONE
                            secondaryButton.visibility = View.GONE
                            tertiaryButton.visibility = View.GONE
                            actionButton.visibility = View.GONE
                            footerButton.visibility = View.VISIBLE
                        }
                    }
                }
                MembershipStatus.REQUESTED -> {
                    binding.apply {
                        primaryButton.visibility = View.GONE
                        // A pending request shows tertiaryButton, which the adapter routes to the
                        // info callback.
                        tertiaryButton.visibility = View.VISIBLE
                        secondaryButton.visibility = View.GONE
                        actionButton.visibility = View.GONE
                        quaternaryButton.visibility = View.GONE
                        footerButton.visibility = View.VISIBLE
                        footerButton.visibility = View.GONE
                    }
                }
                // Approved members and admins get the same set, with only secondaryButton visible.
                MembershipStatus.APPROVED -> {
                    binding.apply {
                        primaryButton.visibility = View.GONE
                        secondaryButton.visibility = View.VISIBLE
                        actionButton.visibility = View.GONE
                        tertiaryButton.visibility = View.GONE
                        quaternaryButton.visibility = View.GONE
                        footerButton.visibility = View.GONE
                    }
                }
                MembershipStatus.ADMIN -> {
                    binding.apply {
                        primaryButton.visibility = View.GONE
                        secondaryButton.visibility = View.VISIBLE
                        actionButton.visibility = View.GONE
                        tertiaryButton.visibility = View.GONE
                        quaternaryButton.visibility = View.GONE
                        footerButton.visibility = View.GONE
                    }
                }
            }

            // Applies pending binding changes now, so a recycled row does not draw stale values.
            binding.executePendingBindings()
        }
    }
}
