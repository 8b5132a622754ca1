package items

import com.quaranix.messenger.android.io.model.receive.TimelineItemType

/**
 * A timeline row as the timeline screen's click and impression callbacks receive it: the item's
 * id and type, and what a shared item points at (a user, page, community or event).
 */
class TimelineItemModel(val item: Item) {
    class Item(val id: String, val type: TimelineItemType, val shared: Shared? = null)

    class Shared(val user: Link? = null, val page: Link? = null, val workspace: Workspace? = null, val event: Event? = null)

    class Link(val target: Target?)

    class Target(val params: Params?)

    class Params(
        val id: String? = null,
        val displayName: String? = null,
        val imageUrl: String? = null,
        val typeName: String? = null,
        val slug: String? = null,
    )

    class Workspace(val id: String?)

    class Event(val slug: String?)
}
