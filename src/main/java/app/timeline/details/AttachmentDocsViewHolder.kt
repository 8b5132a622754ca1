package app.timeline.details

import app.databinding.AdapterItemAttachmentPreviewBinding
import app.model2.Attachment

/** A document attachment row of the timeline details list. */
internal class AttachmentDocsViewHolder(private val binding: AdapterItemAttachmentPreviewBinding) : BaseTimelineViewHolder(binding) {

    fun bind(item: Attachment) = binding.attachmentDocs.bindAttachment(item)
}
