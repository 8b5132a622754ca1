package app.timeline.compose

import com.quaranix.messenger.android.io.model.LinkPreviewResponse

/** Told when the user removes the link preview shown under the text being written. */
interface LinkPreviewListener {
    fun onLinkPreviewRemoved(linkPreview: LinkPreviewResponse)

    /** The preview's remove button, as the bound click handler reports it. */
    fun onLinkPreviewClick(linkPreview: LinkPreviewResponse?) {
        if (linkPreview != null) onLinkPreviewRemoved(linkPreview)
    }
}
