package app.icons

import app.R
import com.quaranix.messenger.android.io.model.AttachmentType

/** The list icons of files by their type (the file widgets' rows). */
object Coroutines {
    /** The icon of a file of [type]; a folder gets the folder icon whatever its type. */
    @JvmStatic
    fun iconResource(type: AttachmentType?, isFolder: Boolean): Int = if (isFolder) R.drawable.ic_folder else when (type) {
        AttachmentType.IMAGE -> R.drawable.image
        AttachmentType.PDF -> R.drawable.pdf
        AttachmentType.AUDIO, AttachmentType.VOICE_MESSAGE -> R.drawable.audio
        AttachmentType.VIDEO -> R.drawable.video
        AttachmentType.TEXT, AttachmentType.PLAIN -> R.drawable.note
        else -> R.drawable.file
    }

    /** [iconResource] under the name the attachment view calls. */
    @JvmStatic
    fun iconRes(type: AttachmentType?, isFolder: Boolean): Int = iconResource(type, isFolder)

    /** [iconResource] under the name the search file rows call. */
    @JvmStatic
    fun iconForType(type: AttachmentType?, isFolder: Boolean): Int = iconResource(type, isFolder)

    /** [iconResource] under the name the upload strip's file row calls. */
    @JvmStatic
    fun getIconResource(type: AttachmentType?, isFolder: Boolean): Int = iconResource(type, isFolder)
}
