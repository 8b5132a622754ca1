package app.timeline2

/** One reaction's count on a timeline row, as the row's like counter lists them. */
typealias LikeCountItemEntity = com.quaranix.messenger.android.io.model.receive.SocialReactionCount
