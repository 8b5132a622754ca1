package app.links

import app.deeplink.DeepLinkRouter

/** Opens a link of a message through the app's link router: its own URLs in their screens. */
fun openLink(linkHandler: DeepLinkRouter, url: String) {
    linkHandler.open(url)
}
