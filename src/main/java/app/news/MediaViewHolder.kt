/*
 * Fills a document row by passing its attachment to the attachmentDocs view in the layout.
 */
package app.news

import app.databinding.AttachmentDocsBinding
import app.model2.Attachment

class MediaViewHolder(private val binding : AttachmentDocsBinding) : BindableViewHolder<Attachment>(binding.root){

    override fun bind(item: Attachment) {
       binding.attachmentDocs.bindAttachment(item)
    }
}
