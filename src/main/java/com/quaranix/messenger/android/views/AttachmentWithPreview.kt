/*
 * Shows an image attachment as a rounded preview in the icon view and opens it in the image viewer
 * when tapped. mOpenImageHandler is lateinit, so it must be set before the user can tap. The other
 * public fields are not read by this class's methods.
 */
package com.quaranix.messenger.android.views

import app.lifecycle2.DimensionUtils as ChannelRepository2

import com.bumptech.glide.request.RequestOptions

import com.bumptech.glide.load.resource.bitmap.RoundedCorners

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout

import androidx.lifecycle.LifecycleOwner

import app.sync.AttachmentManager
import app.callbacks.FileOpener

import app.images.AvatarImageLoader
import app.databinding.ConstraintTextBinding

import handlers.OpenImageHandler
import app.sync.CapabilityCache as ImagePreview
import app.model2.Attachment

class AttachmentWithPreview @JvmOverloads constructor(context : Context, attrs: AttributeSet?)
    : LinearLayout(context, attrs, ZERO_VALUE, ZERO_VALUE){

    val binding: ConstraintTextBinding

    init {
        orientation = VERTICAL
        val inflater = LayoutInflater.from(context)
        binding = ConstraintTextBinding.inflate(inflater, this, true)
    }
    lateinit var previewManagerAttachment: ImagePreview
    lateinit var lifecycleOwnerAttachment: LifecycleOwner
    lateinit var mOpenImageHandler: OpenImageHandler
    var fileTransferManagerAttachment: AttachmentManager? = null
    var fileSharingManagerAttachment: FileOpener? = null

    private companion object Attachments {
        private const val ZERO_VALUE = 0
    }
    /** Shows [attachment]'s image (its local copy, else its download address); a tap opens it in the image viewer. */
    fun loadImage(attachment: Attachment, avatarImageLoader: AvatarImageLoader) {
        // The local copy is preferred over the download address; with neither, the method returns
        // before loading anything or replacing an earlier click listener.
        val url = attachment.localUri ?: attachment.downloadUrl ?: return
        loadImagePreview(url, avatarImageLoader)
        // A tap anywhere on the row opens the same address, passing the attachment's original MIME
        // type.
        setOnClickListener { mOpenImageHandler.openImage(url, attachment.originalMimeType) }
    }

    /**
     * The preview gets rounded corners of 14 dp converted to pixels.
     */
    fun loadImagePreview(url: String, avatarImageLoader: AvatarImageLoader) {
        avatarImageLoader.loadListImage(url, "L")
            .apply(RequestOptions().transform(RoundedCorners(ChannelRepository2.dpToPx(14))))
            .into(binding.icon)
    }
}
