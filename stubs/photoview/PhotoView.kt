// Stands in for com.github.chrisbanes.photoview.PhotoView (PhotoView 2.3.0, served only by JitPack): a zoomable
// ImageView. Here a plain AppCompatImageView that shows its image fitted to the view, without pinch zoom.
package com.github.chrisbanes.photoview

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView

open class PhotoView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : AppCompatImageView(context, attrs, defStyle) {
    init {
        scaleType = ScaleType.FIT_CENTER
    }
}
