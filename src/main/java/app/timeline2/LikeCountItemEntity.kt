package app.timeline2

/** One reaction that the instance offers (its type, colour and emoji), as a timeline row's like button lists them. */
typealias LikeCountItemEntity = com.quaranix.messenger.android.io.model.receive.SocialReaction
