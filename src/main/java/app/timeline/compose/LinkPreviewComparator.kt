package app.timeline.compose

import com.quaranix.messenger.android.io.model.LinkPreviewResponse

/**
 * Orders link previews by their position in the text (a missing position counts as 0); [kind] 0
 * sorts a server answer, 1 the merged list.
 */
class LinkPreviewComparator(private val kind: Int) : Comparator<LinkPreviewResponse> {
    override fun compare(a: LinkPreviewResponse, b: LinkPreviewResponse): Int =
        (a.position ?: 0).compareTo(b.position ?: 0)
}
