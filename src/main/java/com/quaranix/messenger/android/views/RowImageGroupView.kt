package com.quaranix.messenger.android.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.RelativeLayout
import app.chat.ui.Callback
import app.di.SyncModule
import app.images.AvatarImageLoader
import app.databinding.RelativeLayoutBinding
import dagger.hilt.android.internal.managers.ViewComponentManager
import dagger.hilt.internal.GeneratedComponentManager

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
        // trySetup is always false here since init runs once; the check mainly skips injection in
        // the layout editor.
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

}
