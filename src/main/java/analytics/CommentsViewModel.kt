package analytics

/** The translations repository (CacheListener) under the name that the timeline details, search and contact selector import. */
typealias CommentsViewModel = CacheListener
