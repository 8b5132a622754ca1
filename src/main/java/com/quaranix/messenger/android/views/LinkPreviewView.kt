package com.quaranix.messenger.android.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.RelativeLayout
import app.chat.ui.Placeholder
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
        // The guard keeps injection to a single run and skips it in the layout editor.
        if (!isInEditMode && !trySetup) {
            trySetup = true
            inject()
        }

        binding = ProfileCardBinding.inflate(LayoutInflater.from(context), this, true)
    }

    override fun generatedComponent(): Any {
        // The component manager is created lazily on first use and reused after that.
        if (componentManager == null) {
            componentManager = ViewComponentManager(this, false)
        }
        return componentManager!!.generatedComponent()
    }

    companion object {
        val defaultStyle: Int = 0
    }

}
