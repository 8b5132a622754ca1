/*
 * Shows a link or video preview card with a title, an address and an optional image. The view
 * builds its own Hilt component to get an avatar image loader. Both bind methods go through bind,
 * falling back between fields when some are null: the title falls back to the URL, and the image
 * URL falls back to the thumbnail. Only link previews can show the remove badge. The constructor
 * injects before inflating, so imageLoader is set before any bind.
 */
package com.quaranix.messenger.android.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.RelativeLayout
import app.callbacks.TextCallback
import app.chat.ui.Placeholder
import app.timeline.compose.LinkPreviewListener
import com.quaranix.messenger.android.io.model.LinkPreviewResponse
import com.quaranix.messenger.android.io.model.receive.VideoPreviewResponse
import app.di.SyncModule
import app.images.AvatarImageLoader
import app.databinding.ProfileCardBinding
import dagger.hilt.android.internal.managers.ViewComponentManager
import dagger.hilt.internal.GeneratedComponentManager

class LinkPreviewView : RelativeLayout, GeneratedComponentManager<Any> {

    private fun inject() {
        // The cast chain requires the object from generatedComponent() to implement Placeholder and SyncModule.
        imageLoader = ((this.generatedComponent() as Placeholder) as SyncModule).appComponent.avatarImageLoaderProvider.get()
    }


    val binding: ProfileCardBinding

    private var componentManager: ViewComponentManager? = null
    private var trySetup: Boolean = false
    lateinit var imageLoader: AvatarImageLoader

    constructor(context: Context, set: AttributeSet?) : super(context, set, 0, 0) {
        // In edit mode imageLoader is never set, so bind must not load an image there.
        if (!isInEditMode && !trySetup) {
            trySetup = true
            inject()
        }

        binding = ProfileCardBinding.inflate(LayoutInflater.from(context), this, true)
    }

    /**
     * Creates the component manager on the first call; later calls reuse it.
     */
    override fun generatedComponent(): Any {
        if (componentManager == null) {
            componentManager = ViewComponentManager(this, false)
        }
        return componentManager!!.generatedComponent()
    }

    /** Shows a link's preview: its image, title and address; a tap opens the link, the badge removes the preview. */
    fun bindLinkPreview(
        item: LinkPreviewResponse,
        clickHandler: TextCallback,
        removeListener: LinkPreviewListener,
        showRemoveButton: Boolean
    ) {
        // For example, a link without a title shows its URL twice, once as title and once as
        // address.
        bind(item.title ?: item.url, item.url, item.imageUrl ?: item.thumbnailUrl, clickHandler)
        binding.badge.visibility = if (showRemoveButton) VISIBLE else GONE
        // The click listener is set even when the badge is hidden.
        binding.badge.setOnClickListener { removeListener.onLinkPreviewRemoved(item) }
    }

    /** Shows a video's preview: its thumbnail, title and address; a tap opens the video. */
    fun bindVideoPreview(item: VideoPreviewResponse, clickHandler: TextCallback) {
        // A null url falls back to videoUrl, and that value is also what a tap opens.
        bind(item.title ?: item.url, item.url ?: item.videoUrl, item.thumbnailUrl, clickHandler)
        binding.badge.visibility = GONE
    }

    private fun bind(title: String?, url: String?, imageUrl: String?, clickHandler: TextCallback) {
        binding.nameText.text = title.orEmpty()
        binding.statusText.text = url.orEmpty()
        // A null or empty image URL hides the avatar, so an image from an earlier bind isn't
        // shown.
        if (imageUrl.isNullOrEmpty()) {
            binding.avatar.visibility = GONE
        } else {
            binding.avatar.visibility = VISIBLE
            imageLoader.loadUrl(imageUrl).into(binding.avatar)
        }
        // With a null URL the card still takes taps but calls nothing.
        setOnClickListener { url?.let { clickHandler.onText(it) } }
    }

    companion object {
        val defaultStyle: Int = 0
    }

}
