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
        app = "blog",
        categoryId = newsArea,
        area = area,
        categoryName = latestSortOrder,
        offset = 0,
        limit = 12,
        page = page,
        popularSortOrder = popularSortOrder,
        refresh = false,
        false,
    )
else
    api.getNewsFeed(
        newsFeedSortOrder = latestSortOrder,
        offset = 0,
        limit = 12,
        page = page,
        popularSortOrder = popularSortOrder,
    )
