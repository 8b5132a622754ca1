// Stands in for com.github.chrisbanes.photoview.PhotoView (PhotoView 2.3.0, served only by JitPack): a zoomable
// ImageView. Here an AppCompatImageView that fits its image to the view; a pinch zooms it up to three times, a double
// tap zooms in on the tapped point or back out, and a single tap is its click.
package com.github.chrisbanes.photoview

import android.content.Context
import android.util.AttributeSet
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.ScaleGestureDetector
import androidx.appcompat.widget.AppCompatImageView

open class PhotoView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : AppCompatImageView(context, attrs, defStyle) {

    /** How far the fitted image is zoomed: 1 shows it whole. */
    val scale: Float get() = scaleX

    private val pinch = ScaleGestureDetector(context, object : ScaleGestureDetector.SimpleOnScaleGestureListener() {
        override fun onScale(detector: ScaleGestureDetector): Boolean =
            true.also { zoom(scale * detector.scaleFactor, detector.focusX, detector.focusY) }
    })

    private val taps = GestureDetector(context, object : GestureDetector.SimpleOnGestureListener() {
        override fun onDoubleTap(e: MotionEvent): Boolean = true.also { zoom(if (scale > 1f) 1f else MAX_SCALE, e.x, e.y) }
        override fun onSingleTapConfirmed(e: MotionEvent): Boolean = performClick()
    })

    init {
        scaleType = ScaleType.FIT_CENTER
    }

    private fun zoom(to: Float, x: Float, y: Float) {
        pivotX = x
        pivotY = y
        scaleX = to.coerceIn(1f, MAX_SCALE)
        scaleY = scaleX
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        pinch.onTouchEvent(event)
        taps.onTouchEvent(event)
        return true
    }

    private companion object {
        const val MAX_SCALE = 3f
    }
}
