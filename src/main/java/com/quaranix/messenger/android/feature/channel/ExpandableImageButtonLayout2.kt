/*
 * Shows a bar of four image buttons: expand, attachment, camera and gallery. Clicks on them are
 * routed through onClick to animateTo or to replaceable handler lambdas. animateTo drives the same
 * size, staggered per-button and expand-button animations as the other expandable layout, and it
 * is blocked while pendingAnimation is set. The expanded state is saved and restored under a fixed
 * key. All wiring in init is skipped in the layout editor.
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
import android.widget.ImageButton
import android.widget.LinearLayout
import app.chat2.ExpandAnimationListener
import app.chat2.ExpandableLayout2State
import app.chat2.LargePreviewStyle
import app.databinding.ImageButtonBarBinding
import layout.LayoutListener
import app.chat.ui.SizeAnimation

class ExpandableImageButtonLayout2 @JvmOverloads constructor(
        context: Context, attributeSet: AttributeSet?
) : LinearLayout(context, attributeSet, 0, 0), View.OnClickListener {

    val binding: ImageButtonBarBinding = ImageButtonBarBinding.inflate(LayoutInflater.from(context), this, true)

    @JvmField val buttons = ArrayList<ImageButton>()

    @JvmField var expandedState : ExpandableLayout2State = LargePreviewStyle.LARGE

    @JvmField var pendingAnimation : AnimationSet? = null

    var lastHeight = 0

    var lastWidth = 0

    private val expandAnimation = AnimationUtils.loadAnimation(context, R.anim.expand_buttons).apply {
        duration = 250L
        startOffset = 125L
    }

    private val collapseAnimation = AnimationUtils.loadAnimation(context, R.anim.collapse_buttons).apply {
        duration = 250L
    }

    /**
     * The handlers default to no-ops and are meant to be replaced by the owner; onClick invokes
     * them.
     */
    var chooseFromGalleryClickHandler: () -> Unit = { }

    var chooseFromFilesClickHandler: () -> Unit = { }

    var takePictureHandler: () -> Unit = { }

    init {

        val inEditMode = isInEditMode

        // In edit mode, no listeners are set and buttons stays empty.
        if (!inEditMode) {
            binding.expandButton.setOnClickListener(this)
            binding.attachmentButton.setOnClickListener(this)
            binding.cameraButton.setOnClickListener(this)
            binding.galleryButton.setOnClickListener(this)

            // The order added here is the stagger order: the expand button comes first and the
            // gallery button last.
            buttons.add(binding.expandButton)
            buttons.add(binding.attachmentButton)
            buttons.add(binding.cameraButton)
            buttons.add(binding.galleryButton)

            // Because expandedState starts as LARGE, this call returns at the first check without
            // animating.
            animateTo(expandedState)

            viewTreeObserver.addOnGlobalLayoutListener(LayoutListener(this, 2))
        }
    }

    fun animateTo(state: ExpandableLayout2State) {

        if (expandedState == state) {
            return
        }

        // A pending animation blocks every later call until pendingAnimation is cleared.
        if (pendingAnimation != null) {
            return
        }

        val oldHeight = layoutParams.height
        val oldWidth = layoutParams.width
        val newHeight = state.policy(this)

        val animationSet = AnimationSet(true).also {
            it.duration = 250
        }

        val layoutAnimation = SizeAnimation(this@ExpandableImageButtonLayout2,
            oldHeight, oldHeight, oldWidth, newHeight).apply {
            duration = 250
        }

        animationSet.addAnimation(layoutAnimation)
        animationSet.addAnimation(expandAnimation)
        animationSet.addAnimation(collapseAnimation)
        // The listener receives this view, the target state and 1.
        layoutAnimation.setAnimationListener(ExpandAnimationListener(this, state, 1))
        startAnimation(layoutAnimation)

        buttons.forEachIndexed { i, child ->

            val anim = AnimationUtils.loadAnimation(context, state.position)

            anim.duration = 250

            // For LARGE, the expand, attachment, camera and gallery buttons start at 0, 50, 100
            // and 150 ms. For any other state, the order is reversed: 150, 100, 50, 0.
            anim.startOffset = if (state == LargePreviewStyle.LARGE) {
                i * 250L / 5
            } else {
                (buttons.size - i - 1) * 250L / 5
            }

            animationSet.addAnimation(anim)

            child.startAnimation(anim)
        }

        // The expand button plays the collapse animation when moving to LARGE, and the expand
        // animation otherwise.
        binding.expandButton.startAnimation(if (state == LargePreviewStyle.LARGE)  collapseAnimation else expandAnimation)

        pendingAnimation = animationSet
    }

    override fun dispatchRestoreInstanceState(container: SparseArray<Parcelable>?) {
        super.dispatchRestoreInstanceState(container)

        // id under which the expanded state is stored
        val restoredState = container?.get(2131362072) as ExpandableLayout2State

        if (expandedState != restoredState) {
            animateTo(restoredState)
        }
    }

    override fun dispatchSaveInstanceState(container: SparseArray<Parcelable>?) {
        super.dispatchSaveInstanceState(container)

        // Unlike restore, a null container is skipped here without an error.
        container?.append(2131362072, expandedState)
    }

    override fun onClick(v: View?) {
        // A null view or an unmatched id does nothing.
        when (v?.id) {
            // expand button
            R.id.image_button3 -> {
                // Once the state is LARGE, animateTo returns early, so repeated taps have no
                // effect.
                animateTo(LargePreviewStyle.LARGE)
            }
            // camera button
            R.id.image_button2 -> {
                takePictureHandler.invoke()
            }
            // attachment button
            R.id.image_button -> {
                chooseFromFilesClickHandler.invoke()
            }
            // gallery button
            R.id.image_button4 -> {
                chooseFromGalleryClickHandler.invoke()
            }
        }
    }

    companion object {
        const val DEFAULT_FLAGS = 0
    }
}
