package app.content2

/**
 * Both branches request twelve items from the offset [page] (as page 0); articles are those of the
 * blog app [area] of the sender [newsArea], without scheduled ones and drafts.
 */
suspend fun AppApiHolder.feedPageFetch(
    isArticles: Boolean,
    newsArea: String,
    area: String,
    page: Int
) = if (isArticles)
    api.getArticles(
        type = "blog",
        senderId = newsArea,
        appId = area,
        orderBy = latestSortOrder,
        page = 0,
        pageSize = 12,
        offset = page,
        permissions = popularSortOrder,
        includeScheduled = false,
        includeDrafts = false,
    )
else
    api.getNewsFeed(
        orderBy = latestSortOrder,
        page = 0,
        pageSize = 12,
        offset = page,
        permissions = popularSortOrder,
    )
