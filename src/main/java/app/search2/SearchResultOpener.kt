package app.search2

import app.fileDetails.viewmodel.FileInfo
import app.globalsearch.model.AppSearchItem
import app.globalsearch.model.AttachmentUiModel
import app.globalsearch.model.AvatarSearchItem
import app.globalsearch.model.DocumentSearchItem
import app.globalsearch.model.ExcerptSearchItem
import app.globalsearch.model.FileSearchItem
import app.globalsearch.model.ItemUiModel
import app.globalsearch.model.SearchItem
import app.lifecycle2.UrlResolver
import app.model2.News

/**
 * Opens a global-search result on its own screen through the search screen's navigator: a wiki or blog
 * article, a file, a page or community, a person, a timeline post or an event.
 */
fun UrlResolver.open(fragment: SearchFragment, item: SearchItem) {
    val navigator = fragment.navigator
    when (item) {
        is AppSearchItem -> navigator.openWikiArticle(item.id, item.appId, item.senderId)
        is AttachmentUiModel -> navigator.openBlogArticle(News(item.id, item.appId, item.senderId, title = item.title))
        is FileSearchItem -> navigator.openFileDetails(FileInfo(0, item.id, item.spaceId, item.workspaceId))
        is ItemUiModel ->
            if (item.type == "page") navigator.openPageSubscriptionDetail(item.id) else navigator.openCommunityDetails(item.id)
        is DocumentSearchItem -> navigator.openContactDetails(item.id, false)
        is ExcerptSearchItem -> navigator.openTimelineDetails(item.id)
        is AvatarSearchItem -> navigator.openEventDetails(item.id)
    }
}
