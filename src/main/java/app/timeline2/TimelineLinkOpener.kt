package app.timeline2

import app.deeplink.DeepLinkRouter
import app.news.FeedType

/** Opens a link tapped in a timeline row: inside the app where it names app content, else in the browser. */
class TimelineLinkOpener(private val router: DeepLinkRouter) {
    fun open(url: String, senderId: String, feedType: FeedType) {
        router.open(url)
    }
}
