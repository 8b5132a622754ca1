package listeners

/** What the comments screen runs after its comments changed (the timeline details screen refetches its item). */
typealias CommentCallback = () -> Unit
