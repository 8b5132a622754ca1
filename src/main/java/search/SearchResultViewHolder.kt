/*
 * Fills a search-result row from a SearchableItem wrapping a Community or a Page, chosen by the
 * resultType fixed at creation. Each branch records the item in boundItem and binds the avatar or
 * initials through bindAvatar. It then writes the name into timeView and a pluralized count into
 * subtitleView.
 */
package search

import app.databinding.AdapterItemSearchResultBinding
import app.images.AvatarImageLoader
import app.model2.Community
import app.model2.Page
import ui.list.ListItem

class SearchResultViewHolder(
    binding: AdapterItemSearchResultBinding,
    imageLoader: AvatarImageLoader,
    private val resultType: Int
) : BaseResultViewHolder(binding, imageLoader) {
    override fun bind(i: ListItem?) {
        // A resultType of 0 binds a community; any other value binds a page.
        when (resultType) {
            0 -> {
                val item: SearchableItem? = i as SearchableItem?
                val binding = binding as AdapterItemSearchResultBinding
                boundItem = item

                // The item must be non-null and wrap a Community, or the cast throws.
                val community = item?.item as Community

                bindAvatar(community.imageUrls?.avatar, community.displayNameInitials)
                binding.timeView.setText(community.displayName)
                val memberCount = community.memberCount
                // getQuantityString picks the plural form by memberCount and formats that same
                // number into the text.
                binding.subtitleView.setText(
                    binding.root.getResources()
                        .getQuantityString(
                            2131820548,
                            memberCount,
                            *arrayOf<Any>(memberCount)
                        )
                )
            }
            else -> {
                val i: SearchableItem? = i as SearchableItem?
                val binding = binding as AdapterItemSearchResultBinding
                boundItem = i

                val page: Page = i?.item as Page

                bindAvatar(page.imageUrls?.avatar, page.displayNameInitials)
                binding.timeView.setText(page.name)
                // A missing subscription count shows as 0. The Long is narrowed to Int only to
                // pick the plural form, while the Long itself is what gets formatted.
                val memberCount: Long = page.userSubscriptionsCount ?: 0L
                binding.subtitleView.setText(
                    binding.root.getResources().getQuantityString(
                        2131820583,
                        memberCount.toInt(),
                        memberCount
                    )
                )
            }
        }
    }
}
