package com.quaranix.messenger.android.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.TextView
import android.widget.RelativeLayout
import app.chat.ui.Callback
import app.di.SyncModule
import app.images.AvatarImageLoader
import app.databinding.RelativeLayoutBinding
import dagger.hilt.android.internal.managers.ViewComponentManager
import dagger.hilt.internal.GeneratedComponentManager

/**
 * Lays out a row of member avatars followed by a "+N" counter for the rest. The view builds its
 * own Hilt component to get the avatar loader. The init block injects before inflating. Each call
 * to updateWithCommunityMembers clears the row and rebuilds it.
 */
class RowImageGroupView(context: Context, set: AttributeSet?) : RelativeLayout(context, set, 0, 0),
    GeneratedComponentManager<Any> {

    private fun inject() {
        // The cast chain requires the object from generatedComponent() to implement Callback and SyncModule.
        imageLoader = ((this.generatedComponent() as Callback) as SyncModule).appComponent.avatarImageLoaderProvider.get()
    }

    private var componentManager: ViewComponentManager? = null
    private var trySetup: Boolean = false
    lateinit var imageLoader: AvatarImageLoader
    private val maxImages = 6
    private val binding: RelativeLayoutBinding

    init {
        // Skipped in edit mode, where imageLoader is left unset.
        if (!isInEditMode && !trySetup) {
            trySetup = true
            inject()
        }

        binding = RelativeLayoutBinding.inflate(LayoutInflater.from(context), this, true)
    }

    override fun generatedComponent(): Any {
        if (componentManager == null) {
            componentManager = ViewComponentManager(this, false)
        }
        return componentManager!!.generatedComponent()
    }

    /** Shows up to [maxImages] of the members' [avatars] in a row, then the count of the other members. */
    fun updateWithCommunityMembers(avatars: List<String>, memberSize: Int) {
        // Clearing first keeps repeated calls from stacking avatars and counters.
        binding.rootLayout.removeAllViews()
        // 32 dp in pixels. For example, density 2.0 gives 64 px, so the avatar at index 2 sits 128
        // px from the left, edge to edge with its neighbours.
        val size = (32 * resources.displayMetrics.density).toInt()
        val shown = avatars.take(maxImages)
        shown.forEachIndexed { index, url ->
            val image = ImageView(context)
            binding.rootLayout.addView(image, LayoutParams(size, size).apply { leftMargin = index * size })
            imageLoader.loadAvatar(url).into(image)
        }
        // For example, 9 avatars with memberSize 20 show six images and "+14" right after them.
        // When memberSize is at most the shown count, no counter is added.
        if (memberSize > shown.size) {
            val more = TextView(context).apply { text = "+${memberSize - shown.size}" }
            binding.rootLayout.addView(more, LayoutParams(LayoutParams.WRAP_CONTENT, size).apply { leftMargin = shown.size * size })
        }
    }
}
