/*
 * Turns search hits into the row models that the result list shows. toSearchItem maps one typed
 * hit and chooses both the cast and the row model from the SearchType ordinal. toSearchItems maps
 * a list of generic result entities through the six helpers below, also chosen by ordinal. Missing
 * strings become empty strings and missing dates become 0. Only the fields the models keep
 * nullable can stay null: visibility, member count, sender and teaser image.
 */
package app.globalsearch.mapping

import app.globalsearch.model.AppSearchItem
import app.globalsearch.model.AttachmentUiModel
import app.globalsearch.model.AvatarSearchItem
import app.globalsearch.model.DocumentSearchItem
import app.globalsearch.model.ExcerptSearchItem
import app.globalsearch.model.FileSearchItem
import app.globalsearch.model.ItemUiModel
import app.globalsearch.model.SearchItem
import app.globalsearch.model.SearchType
import com.quaranix.messenger.android.io.model.receive.SearchResultEntityResponse
import com.quaranix.messenger.android.io.model.receive.SenderItemResponse
import model.response.BlogArticleItem
import model.response.EventItem
import model.response.FileItem
import model.response.FormFieldBase
import model.response.PageItem
import model.response.TimelineItem
import model.response.UserItem
import model.response.WikiArticleItem
import model.response.WorkspaceItem

// The global search's item mappers, moved here from the R8-merged HomeUtils: a typed search's hits
// (the new search API) and the legacy search's result entities, as the result rows show them.

/**
 * Branches on the enum ordinal, so reordering the SearchType constants changes which cast
 * runs. An unmatched ordinal throws.
 */
fun toSearchItem(item: FormFieldBase, type: SearchType, language: String, defaultLanguage: String): SearchItem {
    // Ordinal 0 (EVERYTHING) falls to the throwing branch, as do ordinals 9 and up (TIMELINE,
    // PROJECT). For example, a TIMELINE hit raises IllegalArgumentException.
    return when (type.ordinal) {
        1 -> {
            // Each branch casts without checking, so a hit whose class does not match the type
            // throws ClassCastException.
            val page = item as PageItem
            // A page row carries visibility, which is true only for the exact string PUBLIC. Its
            // member count is null.
            ItemUiModel(
                page.localize(language, defaultLanguage),
                page.imageUrls?.avatar ?: "",
                page.initials ?: "",
                type.name.lowercase(),
                page.id,
                page.visibility == "PUBLIC",
                null,
            )
        }
        2 -> {
            val workspace = item as WorkspaceItem
            // A community row carries the member count, 0 when the members list is absent. Its
            // visibility stays null.
            ItemUiModel(
                workspace.name ?: "",
                workspace.imageUrls?.avatar ?: "",
                workspace.initials ?: "",
                type.name.lowercase(),
                workspace.id,
                null,
                workspace.members?.size ?: 0,
            )
        }
        3 -> {
            val eventItem = item as EventItem
            // The row type is fixed to "event" rather than taken from the enum name. A missing id
            // becomes an empty string.
            AvatarSearchItem(
                title = eventItem.name ?: "",
                avatarUrl = eventItem.imageUrls?.avatar ?: "",
                initials = eventItem.initials ?: "",
                type = "event",
                id = eventItem.id ?: "",
                subtitle = "",
            )
        }
        4 -> {
            val timelineItem = item as TimelineItem
            // Timeline hits carry no author here, so the row gets the empty sender response. The
            // title comes from resolveTitle.
            ExcerptSearchItem(
                timelineItem.id,
                SenderItemResponse.EMPTY,
                timelineItem.resolveTitle(),
                timelineItem.modifiedDate ?: 0L,
                timelineItem.subtitle ?: "",
            )
        }
        5 -> {
            val blogArticleItem = item as BlogArticleItem
            // The sender-name slot stays empty for blog hits, and the teaser image may stay null.
            AttachmentUiModel(
                blogArticleItem.displayTitle,
                "",
                blogArticleItem.modifiedDate ?: 0L,
                blogArticleItem.senderId,
                blogArticleItem.appId,
                blogArticleItem.id,
                blogArticleItem.imageUrls?.teaserImage,
            )
        }
        6 -> {
            val wikiArticleItem = item as WikiArticleItem
            // Wiki hits fill AppSearchItem with an empty sender name; only title, ids and last
            // change are set.
            AppSearchItem(
                wikiArticleItem.modifiedDate ?: 0L,
                wikiArticleItem.displayTitle,
                "",
                wikiArticleItem.senderId,
                wikiArticleItem.appId,
                wikiArticleItem.id,
            )
        }
        7 -> {
            val fileEntry = item as FileItem
            // Only the id, name and last change are known for a file hit. The workspace, space and
            // space-name fields stay empty.
            FileSearchItem(
                fileEntry.id,
                "",
                "",
                fileEntry.name ?: "",
                "",
                fileEntry.modifiedDate ?: 0L,
            )
        }
        8 -> {
            val userItem = item as UserItem
            val properties = userItem.properties
            // jobTitle fills subtitle and department fills subsubtitle. When properties is null,
            // both are empty.
            DocumentSearchItem(
                userItem.id,
                userItem.displayName ?: "",
                properties?.jobTitle ?: "",
                properties?.department ?: "",
                userItem.imageUrls?.avatar ?: "",
                userItem.initials ?: "",
                userItem.color ?: "",
            )
        }
        else -> throw IllegalArgumentException("Unsupported search type: $type")
    }
}

/**
 * Unlike toSearchItem, an unmatched ordinal here adds nothing and does not throw. Ordinals 1
 * and 2 share the same mapping.
 */
fun toSearchItems(list: List<SearchResultEntityResponse>, type: SearchType): ArrayList<SearchItem> {
    // Mapped entries are appended in input order. An empty input gives an empty list.
    val result = ArrayList<SearchItem>()
    list.forEach { item ->
        when (type.ordinal) {
            // PAGE and COMMUNITY entries both become ItemUiModel rows. Their type string comes
            // from the sender, not from the enum.
            1, 2 -> toFileItem(item)
            3 -> toAvatarItem(item)
            4 -> toExcerptItem(item)
            5 -> toChannelItem(item)
            6 -> toAppItem(item)
            // Ordinal 7 (FILE) goes to toPersonItem, which builds a FileSearchItem. Entries of
            // USER (8), EVERYTHING (0) and higher ordinals are skipped, so a USER search returns
            // an empty list here.
            7 -> toPersonItem(item)
            else -> null
        }?.let { searchItem -> result.add(searchItem) }
    }
    return result
}

/**
 * The title is the entity's display name. Avatar, initials, type and id all come from its sender,
 * and each is empty when the sender is absent.
 */
fun toAvatarItem(resultEntity: SearchResultEntityResponse): AvatarSearchItem {
    return AvatarSearchItem(
        title = resultEntity.displayName,
        avatarUrl = resultEntity.sender?.imageUrls?.avatar ?: "",
        initials = resultEntity.sender?.displayNameInitials ?: "",
        type = resultEntity.sender?.typeName ?: "",
        id = resultEntity.sender?.id ?: "",
        subtitle = ""
    )
}

/**
 * Takes the same sender-derived fields as toAvatarItem but has no subtitle. isOpen and
 * membersCount keep their null defaults.
 */
fun toFileItem(resultEntity: SearchResultEntityResponse): ItemUiModel {
    return ItemUiModel(
        title = resultEntity.displayName,
        imageUrl = resultEntity.sender?.imageUrls?.avatar ?: "",
        initials = resultEntity.sender?.displayNameInitials ?: "",
        type = resultEntity.sender?.typeName ?: "",
        id = resultEntity.sender?.id ?: ""
    )
}

/**
 * The entity's own id is the row id. The target's parentId fills workspaceId, and the sender's id
 * and name fill the space fields.
 */
fun toPersonItem(resultEntity: SearchResultEntityResponse): FileSearchItem {
    return FileSearchItem(
        resultEntity.id,
        resultEntity.target?.params?.parentId ?: "",
        resultEntity.sender?.id ?: "",
        resultEntity.displayName,
        resultEntity.sender?.displayName ?: "",
        resultEntity.modified ?: 0L,
    )
}

/**
 * senderId and appId come from the target's params rather than from the sender. The image is
 * always empty.
 */
fun toChannelItem(resultEntity: SearchResultEntityResponse): AttachmentUiModel {
    return AttachmentUiModel(
        title = resultEntity.displayName,
        subtitle = resultEntity.sender?.displayName ?: "",
        modifiedDate = resultEntity.modified ?: 0L,
        senderId = resultEntity.target?.params?.senderId ?: "",
        appId = resultEntity.target?.params?.appId ?: "",
        id = resultEntity.id,
        imageUrl = "",
    )
}

/**
 * The row id is the target's params id rather than the entity's id, and is empty when the target
 * or its params are missing. The sender and excerpt pass through unchanged.
 */
fun toExcerptItem(resultEntity: SearchResultEntityResponse): ExcerptSearchItem {
    return ExcerptSearchItem(
        resultEntity.target?.params?.id ?: "",
        resultEntity.sender,
        resultEntity.displayName,
        resultEntity.modified ?: 0L,
        resultEntity.excerpt,
    )
}

/**
 * Arguments follow AppSearchItem's constructor order: last change first, then title and sender
 * name. The ids come from the target's params and the entity.
 */
fun toAppItem(resultEntity: SearchResultEntityResponse): AppSearchItem {
    return AppSearchItem(
        resultEntity.modified ?: 0L,
        resultEntity.displayName,
        resultEntity.sender?.displayName ?: "",
        resultEntity.target?.params?.senderId ?: "",
        resultEntity.target?.params?.appId ?: "",
        resultEntity.id,
    )
}
