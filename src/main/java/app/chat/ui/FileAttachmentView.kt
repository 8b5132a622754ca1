/*
 * Shows a file attachment inside a chat bubble. Setting attachment picks an icon from the file
 * name's extension and hands the attachment to the info view. Setting fileTransferStatus forwards
 * the status to that same view. Both setters read binding, which is lateinit, so binding must be
 * assigned before either property is set.
 */
package app.chat.ui

import android.content.Context
import app.attachments.AttachmentTypeResolver
import app.databinding.AttachmentInfoBinding
import app.icons.Coroutines
import app.images.AvatarImageLoader
import app.model2.Attachment
import app.model2.Contact
import app.sync.SocketState
import app.sync.TransientState

class FileAttachmentView(
  context: Context,
  onAvatarClicked: (Contact?) -> Unit,
  onLinkClicked: (String) -> Unit,
  imageLoader: AvatarImageLoader,
) : ChatBubbleMessageView(context, onAvatarClicked, onLinkClicked, imageLoader) {

  lateinit var binding: AttachmentInfoBinding

  var attachment: Attachment = Attachment.EMPTY
    set(value) {
      binding.avatarView.setImageResource(
        Coroutines.iconResource(
          AttachmentTypeResolver.fromExtension(value.name),
          false
        )
      )

      binding.infoView.attachment = value
      field = value
    }

  var fileTransferStatus: SocketState = TransientState.INSTANCE_A
    set(value) {
      binding.infoView.fileTransferStatus = value
      field = value
    }
}
