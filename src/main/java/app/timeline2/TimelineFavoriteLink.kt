package app.timeline2

/** A launchpad favourite as the timeline shows it. */
typealias TimelineFavoriteLink = com.quaranix.messenger.android.io.model.receive.FavoriteData
