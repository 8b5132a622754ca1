package app.timeline2

import app.news.TwoStringCallback

/**
 * The story post details screen's callbacks: a post whose comments to load, and a file (URL and
 * content disposition) that its web content downloads, which the download callback hands on.
 */
interface TimelineItemMenuListener : TwoStringCallback {
    fun invoke(postId: String)

    fun second(url: String, contentDisposition: String?)

    override fun onStringPair(url: String, contentDisposition: String) = second(url, contentDisposition)
}
