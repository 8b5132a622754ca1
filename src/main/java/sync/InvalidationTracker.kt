package sync

/** The feed's invalidation state (last update, new-item flags) under this package's name. */
typealias InvalidationTracker = analytics.FeedLiveData
