package app.content2

/**
 * Both branches request the first twelve items of the given page with refresh off; articles are
 * further filtered by category and area.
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
