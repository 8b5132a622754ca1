package com.quaranix.messenger.android.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.RelativeLayout
import app.chat.ui.Placeholder
import app.di.SyncModule
import app.images.AvatarImageLoader
import app.databinding.ProfileCardBinding
import ic.f_2
import kc.b_2

class LinkPreviewView : RelativeLayout, b_2 {

    private fun inject() {
        // The cast chain requires the object from A() to implement Placeholder and SyncModule.
        imageLoader = ((this.A() as Placeholder) as SyncModule).appComponent.imageLoaderProvider.get()
    }


    val binding: ProfileCardBinding

    private var componentManager: f_2? = null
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

    override fun A(): Any {
        // The component manager is created lazily on first use and reused after that.
        if (componentManager == null) {
            componentManager = f_2(this)
        }
        return componentManager!!.A()
    }

    companion object {
        val defaultStyle: Int = 0
    }

}
