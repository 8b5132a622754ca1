/*
 * A small spinning image shown while something loads. setVisible toggles visibility and starts an
 * endless rotation or clears it. The two-argument constructor starts the view hidden at an 18 dp
 * square.
 */
package com.quaranix.messenger.android.views

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.RotateAnimation
import androidx.appcompat.widget.AppCompatImageView
import app.lifecycle2.DimensionUtils

class LoadingIndicator : AppCompatImageView {
    private var visible = false
    fun setVisible (value: Boolean) {
        // A repeated call with the same value returns early, so the running rotation isn't
        // restarted.
        if(value == visible) {
            return
        }
        visible = value
        visibility = if(visible) View.VISIBLE else View.GONE
        if(visible) {
            // Pivot at half the view's own width and height, so it spins about its centre, one
            // full turn per second, repeating without end.
            RotateAnimation(
                0.0f,
                360.0f,
                Animation.RELATIVE_TO_SELF,
                0.5f,
                Animation.RELATIVE_TO_SELF,
                0.5f
            ).run {
                duration = 1000L
                repeatCount = Animation.INFINITE
                startAnimation(this)
            }
        } else {
            clearAnimation()
        }
    }
    constructor(context: Context, attributeSet: AttributeSet) : super(context, attributeSet) {
        visibility = View.GONE
        setImageResource(2131231524)
        // Reuses the existing layout params when present, otherwise creates new ones; both become
        // 18 dp wide and high.
        DimensionUtils.dpToPx(18).also { size ->
            (layoutParams ?: ViewGroup.LayoutParams(size, size))
                .apply {
                    width = size
                    height = size
                }
                .also { params ->
                    layoutParams = params
                }
        }
    }

    constructor(context: Context, set: AttributeSet?, defStyleAttr: Int) : super(context, set)
}
