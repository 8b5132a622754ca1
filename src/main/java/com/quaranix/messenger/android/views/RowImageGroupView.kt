package com.quaranix.messenger.android.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.RelativeLayout
import app.chat.ui.Callback
import app.di.SyncModule
import app.images.AvatarImageLoader
import app.databinding.RelativeLayoutBinding
import ic.f_2
import kc.b_2

class RowImageGroupView(context: Context, set: AttributeSet?) : RelativeLayout(context, set, 0, 0),
    b_2 {

    private fun inject() {
        // The cast chain requires the object from A() to implement Callback and SyncModule.
        imageLoader = ((this.A() as Callback) as SyncModule).appComponent.imageLoaderProvider.get()
    }

    private var componentManager: f_2? = null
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

    override fun A(): Any {
        if (componentManager == null) {
            componentManager = f_2(this)
        }
        return componentManager!!.A()
    }

}
