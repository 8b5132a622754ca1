/*
 * Hosts a row of image buttons and animates them between two layout states. A call to animateTo
 * starts a size animation on the layout itself, a staggered animation on each entry of buttons and
 * an animation on the more button. It then stores all of these in one AnimationSet as
 * pendingAnimation. While pendingAnimation is set, further animateTo calls do nothing. The current
 * state is written to the saved-instance container under a fixed key and read back on restore,
 * which animates to it if it differs.
 */
package com.quaranix.messenger.android.feature.channel

import android.content.Context
import android.os.Parcelable
import android.util.AttributeSet
import com.quaranix.messenger.android.R
import android.util.SparseArray
import android.view.LayoutInflater
import android.view.View
import android.view.animation.AnimationSet
import android.view.animation.AnimationUtils
import android.widget.FrameLayout
import android.widget.ImageButton
import androidx.constraintlayout.widget.ConstraintLayout
import app.chat2.DefaultStyle
import app.chat2.ExpandAnimationListener
import app.chat2.ExpandableLayoutState
import app.chat2.LightStyle
import databinding.ExpandableChatImageButtonsLayoutBinding
import layout.LayoutListener
import app.chat.ui.SizeAnimation
import app.chat.ui.ViewUtils
import viewbinding.ViewBindingMethods

class ExpandableImageButtonLayout @JvmOverloads constructor(context: Context, attributeSet: AttributeSet) : FrameLayout(context, attributeSet) {

    // the binding's inflate method takes either (inflater, parent, attachToRoot) or (inflater, parent)
    @JvmField val binding: ExpandableChatImageButtonsLayoutBinding = run {
        // The inflate method is a static method, so it is invoked with a null receiver and the
        // result is cast to the binding type.
        val inflater = LayoutInflater.from(context)
        val inflateMethod = ViewBindingMethods.inflateMethod(ExpandableChatImageButtonsLayoutBinding::class.java)
        if (inflateMethod.parameterTypes.size == 3) {
            inflateMethod.invoke(null, inflater, this, true) as ExpandableChatImageButtonsLayoutBinding
        } else {
            inflateMethod.invoke(null, inflater, this) as ExpandableChatImageButtonsLayoutBinding
        }
    }

    /**
     * The list order sets the stagger order in animateTo, because each button's start offset is
     * derived from its index.
     */
    @JvmField val buttons = ArrayList<ImageButton>()

    /**
     * animateTo compares against this value, and it is the value written on save.
     */
    @JvmField var expandedState : ExpandableLayoutState = DefaultStyle

    /**
     * animateTo stores its AnimationSet here as its last step; while this is non-null, animateTo
     * returns at once.
     */
    @JvmField var pendingAnimation : AnimationSet? = null

    private val expandAnimation = AnimationUtils.loadAnimation(context, R.anim.expand_buttons).apply {
        duration = 250L
        // Starts after half of its 250 ms duration.
        startOffset = 125L
    }

    private val collapseAnimation = AnimationUtils.loadAnimation(context, R.anim.collapse_buttons).apply {
        duration = 250L
    }

    init {
        // Moves each listed button 36 dp towards the start edge, using the dp-to-pixel conversion.
        if (expandedState == LightStyle) {
            buttons.forEach {
                val layoutParams = it.layoutParams as ConstraintLayout.LayoutParams
                layoutParams.marginStart = layoutParams.marginStart - ViewUtils.dpToPx(36)
            }
        }
        viewTreeObserver.addOnGlobalLayoutListener(LayoutListener(this, 1))
    }

    fun animateTo(state: ExpandableLayoutState) {

        // A request for the state already held, or one made while an animation is pending, is
        // dropped.
        if (expandedState == state) {
            return
        }

        if (pendingAnimation != null) {
            return
        }

        val oldHeight = layoutParams.height
        val oldWidth = layoutParams.width
        // The target state supplies the new height from this view.
        val newHeight = state.policy(this)

        val animationSet = AnimationSet(true).also {
            it.duration = 250
        }

        val layoutAnimation = SizeAnimation(this@ExpandableImageButtonLayout,
                oldHeight, oldHeight, oldWidth, newHeight).apply {
            duration = 250
        }

        animationSet.addAnimation(layoutAnimation)
        animationSet.addAnimation(expandAnimation)
        animationSet.addAnimation(collapseAnimation)
        // The listener receives this view, the target state and 0.
        layoutAnimation.setAnimationListener(ExpandAnimationListener(this, state, 0))
        startAnimation(layoutAnimation)

        val affectedViews: List<View> = buttons.mapIndexed { i, child ->

            val anim = AnimationUtils.loadAnimation(context, state.position)

            anim.duration = 250

            // With a 50 ms step (250 / 5) and four buttons, LightStyle gives offsets 0, 50, 100,
            // 150 ms in list order, and the other state gives 150, 100, 50, 0.
            if (state == LightStyle) {
                anim.startOffset = i * 250L / 5
            } else {
                anim.startOffset = (buttons.size - i - 1) * 250L / 5
            }

            animationSet.addAnimation(anim)

            child.startAnimation(anim)

            child
        }

        // The more button plays the collapse animation when moving to LightStyle, and the expand
        // animation otherwise.
        binding.moreButton.startAnimation(if (state == LightStyle)  collapseAnimation else expandAnimation)

        pendingAnimation = animationSet
    }

    override fun dispatchRestoreInstanceState(container: SparseArray<Parcelable>?) {
        super.dispatchRestoreInstanceState(container)

        // id under which the expanded state is stored
        val restoredState = container?.get(2131362072) as ExpandableLayoutState

        if (expandedState != restoredState) {
            animateTo(restoredState)
        }
    }

    override fun dispatchSaveInstanceState(container: SparseArray<Parcelable>?) {
        super.dispatchSaveInstanceState(container)

        // The state is stored under the same key that restore reads, and a null container throws
        // here.
        container!!.append(2131362072, expandedState)
    }

    companion object {
        const val DEFAULT_FLAGS = 0
    }
}
