package com.quaranix.messenger.android.views

import text.ChannelRepository2

import imageloading.LoaderOptions

import imageoptions.RequestOptions

import transforms.ImageTransforms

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
import sync.ImagePreview

class AttachmentWithPreview @JvmOverloads constructor(context : Context, attrs: AttributeSet?)
    : LinearLayout(context, attrs, ZERO_VALUE, ZERO_VALUE){

    val binding: ConstraintTextBinding

    init {
        orientation = VERTICAL
        val inflater = LayoutInflater.from(context)
        binding = ConstraintTextBinding.inflate(inflater, this, true)
    }
    /**
     * These are lateinit and are not set in this class; reading them before the caller assigns
     * them throws.
     */
    lateinit var previewManagerAttachment: ImagePreview
    lateinit var lifecycleOwnerAttachment: LifecycleOwner
    lateinit var mOpenImageHandler: OpenImageHandler
    var fileTransferManagerAttachment: AttachmentManager? = null
    var fileSharingManagerAttachment: FileOpener? = null

    private companion object Attachments {
        private const val ZERO_VALUE = 0
    }
    /**
     * The preview gets rounded corners of 14 dp converted to pixels, and the extra loader flag is
     * switched on.
     */
    fun loadImagePreview(url: String, avatarImageLoader: AvatarImageLoader) {
        avatarImageLoader.loadListImage(url, "L")
            .apply(RequestOptions().transform(ImageTransforms.roundedCorners(ChannelRepository2.dpToPx(14)), true))
            .set(LoaderOptions.ENABLED_FLAG, true)
            .into(binding.previewImage)
    }
}
