package app.chat2

import android.graphics.drawable.Drawable
import app.chat.ui.AttachmentAdapter
import app.chat.ui.ImageViewHolder
import app.model2.Attachment
import com.bumptech.glide.load.resource.gif.GifDrawable
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition

/**
 * Loads the preview of [attachment] into the presenter's image row: the large preview of its download address on the
 * server, or its local file while it has none; [PreviewLoadListener] follows the load and the row shows its image, a GIF
 * playing.
 */
class PreviewRunnable(private val presenter: AttachmentPreviewPresenter, private val attachment: Attachment) : Runnable {

    override fun run() {
        val holder = presenter.view as ImageViewHolder
        val loader = presenter.avatarImageLoader
        val model = attachment.downloadUrl?.let { loader.attachmentsImageUrlFormatter.buildPreviewUrl(it) } ?: attachment.localUri
        if (attachment.isGif) {
            // A GIF plays in the row itself (AttachmentAdapter), its status followed as an image's.
            @Suppress("UNCHECKED_CAST")
            loader.glide.asGif().load(model).listener(AttachmentAdapter(holder, 1))
                .addListener(PreviewLoadListener(presenter, attachment) as RequestListener<GifDrawable>)
                .into(holder.attachmentImage)
            return
        }
        presenter.imageTarget = loader.glide.load(model)
            .listener(PreviewLoadListener(presenter, attachment))
            .into(object : CustomTarget<Drawable>() {
                override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable>?) {
                    holder.preview = resource
                }

                override fun onLoadCleared(placeholder: Drawable?) {}
            })
    }
}
