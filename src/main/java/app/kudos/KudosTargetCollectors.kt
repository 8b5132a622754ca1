package app.kudos

import app.belrorel.SenderItem
import app.model2.Community
import app.model2.ContactSummary
import app.model2.Page
import com.quaranix.messenger.android.io.model.receive.ImageUrls

/*
 * The timeline that a kudos or poll is created on names its first recipient: the page of a page
 * timeline (AppComponent) or the community of a community timeline (ChatAction) is selected once
 * it is stored.
 */

/** Selects the page of a page timeline as the recipient. */
class AppComponent(private val viewModel: TimelineCreateViewModel) : suspend (Page?) -> Unit {
    override suspend fun invoke(value: Page?) {
        val page = value ?: return
        select(viewModel, ContactSummary(page.id, page.slug.orEmpty(), page.created ?: 0, page.modified ?: 0,
            page.displayName, page.displayNameInitials, page.color, page.pageIsPublic, page.imageUrls ?: ImageUrls.EMPTY,
            page.typeName, null))
    }
}

/** Selects the community of a community timeline as the recipient. */
class ChatAction(private val viewModel: TimelineCreateViewModel) : suspend (Community?) -> Unit {
    override suspend fun invoke(value: Community?) {
        val community = value ?: return
        select(viewModel, ContactSummary(community.id, community.slug.orEmpty(), community.created ?: 0, community.modified ?: 0,
            community.displayName, community.displayNameInitials, community.color, community.communityIsPublic,
            community.imageUrls ?: ImageUrls.EMPTY, community.typeName, null))
    }
}

/** Adds [sender] to the selection unless it is selected already. */
private fun select(viewModel: TimelineCreateViewModel, sender: ContactSummary) {
    if (viewModel.selectedItems.none { it.sender.id == sender.id }) viewModel.toggleItem(SenderItem(true, false, sender))
}
