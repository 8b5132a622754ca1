/*
 * Provides a link preview listener whose removal callback does nothing.
 */
package app.timeline.compose

import com.quaranix.messenger.android.io.model.LinkPreviewResponse

object NoOpLinkPreviewListener : LinkPreviewListener {
    override fun onLinkPreviewRemoved(linkPreview: LinkPreviewResponse) {
    }
}
