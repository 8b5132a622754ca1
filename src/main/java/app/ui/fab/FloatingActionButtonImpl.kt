/*
 * Keeps the drawables, shape, elevation values and animators of a FloatingActionButton as an
 * abstract base, leaving elevation, shadow, state and background handling to subclasses.
 * Construction builds a state-to-animator table for pressed, hovered, focused, enabled and empty
 * view states, with each entry a 100 ms animator from 0 to 1, and records the view's rotation.
 * setShapeAppearance pushes one shape model to every drawable layer that can take it. getPadding
 * feeds updateContentBackground, which applies the resulting insets to the background and to the
 * view padding. createMotionSpecAnimator and createExpandAnimator build animator sets for alpha,
 * scale and icon-matrix scale: the first from named MotionSpec timings, the second from one
 * interpolated value.
 */
package app.ui.fab

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.FloatEvaluator
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.content.res.ColorStateList
import android.graphics.Matrix
import android.graphics.PorterDuff
import android.graphics.Rect
import android.graphics.RectF
import android.graphics.drawable.Drawable
import android.graphics.drawable.InsetDrawable
import android.graphics.drawable.LayerDrawable
import android.os.Build
import android.view.View
import app.util3.IncludedLayouts
import com.google.android.material.floatingactionbutton.FloatingActionButton
import delegate.ShadowDelegate
import kotlin.jvm.internal.v_2
import kotlin.math.ceil
import kotlin.math.max
import motion.ImageMatrixProperty
import motion.Interpolators
import motion.MotionSpec
import ripple.RippleColors
import shape.ShapeAppearanceModel
import shape.ShapeModelDrawable
import shape.Shapeable
import tasks.TaskResults
import util.ListState

abstract class FloatingActionButtonImpl(
    @JvmField val view: FloatingActionButton,
    @JvmField val shadowViewDelegate: ShadowDelegate
) {

    /**
     * Holds the last model given to setShapeAppearance; the same model is also pushed into the
     * drawables below.
     */
    @JvmField
    var shapeAppearance: ShapeAppearanceModel? = null

    /**
     * Tinted by setBackgroundTintList and reshaped by setShapeAppearance; both calls do nothing
     * while it is null.
     */
    @JvmField
    var shapeDrawable: ShapeModelDrawable? = null

    @JvmField
    var rippleDrawable: Drawable? = null

    /**
     * Receives the shape model and is then invalidated so it redraws with it.
     */
    @JvmField
    var shadowDrawableWrapper: IdHolder? = null

    @JvmField
    var contentBackground: LayerDrawable? = null

    /**
     * When true, getPadding pads by half the amount by which maxImageSize exceeds
     * view.sizeDimension.
     */
    @JvmField
    var compatPadding = false

    @JvmField
    var elevation = 0.0f

    @JvmField
    var hoveredFocusedTranslationZ = 0.0f

    @JvmField
    var borderWidth = 0.0f

    @JvmField
    var maxImageSize = 0

    @JvmField
    var currentAnimator: Animator? = null

    @JvmField
    var showAnimator: MotionSpec? = null

    @JvmField
    var hideAnimator: MotionSpec? = null

    /**
     * Side length of the square that applyImageMatrixScale fits the icon into; a value of 0 leaves
     * the matrix at identity.
     */
    @JvmField
    var size = 0

    @JvmField
    var stateListAnimator: IncludedLayouts? = null

    @JvmField
    var shadowPaddingEnabled = true

    /**
     * Read by createExpandAnimator as the starting icon scale.
     */
    @JvmField
    var imageMatrixScale: Float = 1.0f

    @JvmField
    var animState = 0

    /**
     * Scratch objects reused across calls; a value filled into one is only valid until the next
     * call that fills it.
     */
    @JvmField
    val tmpRect = Rect()

    @JvmField
    val tmpRectF = RectF()

    @JvmField
    val tmpRectFDest = RectF()

    /**
     * Filled by createMotionSpecAnimator and copied, not shared, as the start matrix in
     * createExpandAnimator.
     */
    @JvmField
    val tmpMatrix = Matrix()

    @JvmField
    var rotation = 0.0f

    /**
     * Used by getPadding as the shadow size that drives the insets.
     */
    abstract fun getElevation(): Float

    fun onDrawableUpdated() {
    }

    abstract fun onElevationsChanged()
    abstract fun onCompatShadowChanged()
    abstract fun onStateChanged(iArr: IntArray)
    abstract fun setShadowValues(fValueFloat1: Float, fValueFloat2: Float, fValueFloat: Float)
    abstract fun shouldAddPadding(): Boolean
    abstract fun updateBackground(iColorStateList: ColorStateList, iColorStateList2: PorterDuff.Mode, iColorStateList3: ColorStateList, RippleRadius: Int)
    abstract fun updateShadowInsets()

    open fun setBackgroundTintList(colors: ColorStateList) {
        val wrappedDrawableCompatWrapper = this.shapeDrawable
        wrappedDrawableCompatWrapper?.setTintList(colors)
    }

    fun setShapeAppearance(kVar: ShapeAppearanceModel) {
        this.shapeAppearance = kVar
        val fVar = this.shapeDrawable
        if (fVar != null) {
            fVar.setShapeAppearanceModel(kVar)
        }
        val obj = this.rippleDrawable
        if (obj is Shapeable) {
            obj.setShapeAppearanceModel(kVar)
        }
        val idHolder = this.shadowDrawableWrapper
        if (idHolder != null) {
            idHolder.shapeAppearanceModel = kVar
            idHolder.invalidateSelf()
        }
    }

    /**
     * Horizontal sides get max(compat, ceil(e)) and vertical sides get max(compat, ceil(1.5 * e)),
     * where e is elevation plus border width. For example, maxImageSize 56, sizeDimension 40,
     * elevation 6 and border 0 give compat 8 and a rect of 8, 9, 8, 9.
     */
    open fun getPadding(rect: Rect) {
        val minCompatPadding = if (this.compatPadding) {
            max((this.maxImageSize - this.view.sizeDimension) / 2, 0)
        } else 0
        val floatValueCompat = if (this.shadowPaddingEnabled) (getElevation() + this.borderWidth) else 0.0f
        val offsetRZ = max(minCompatPadding, ceil(floatValueCompat.toDouble()).toInt())
        val minOffsetRZ = max(
            minCompatPadding,
            ceil((floatValueCompat * 1.5f).toDouble()).toInt()
        )
        // Rect.set assigns left and right from offsetRZ and top and bottom from minOffsetRZ.
        rect[offsetRZ, minOffsetRZ, offsetRZ] = minOffsetRZ
    }

    /**
     * Maps the drawable's intrinsic bounds, centered, into a size-by-size square, then scales by
     * f2 about the square's center. For example, a 24x24 drawable with size 48 is doubled, and f2
     * = 0.5 brings it back to 24x24, centered.
     */
    fun applyImageMatrixScale(f2: Float, matrix: Matrix) {
        matrix.reset()
        val drawable = this.view.drawable
        if (drawable != null && this.size != 0) {
            val intrinsicWidth = drawable.intrinsicWidth.toFloat()
            val intrinsicHeight = drawable.intrinsicHeight.toFloat()
            this.tmpRectF[0.0f, 0.0f, intrinsicWidth] = intrinsicHeight
            val size = this.size.toFloat()
            this.tmpRectFDest[0.0f, 0.0f, size] = size
            matrix.setRectToRect(this.tmpRectF, this.tmpRectFDest, Matrix.ScaleToFit.CENTER)
            val dimens = this.size / 2.0f
            matrix.postScale(f2, f2, dimens, dimens)
        }
    }

    /**
     * f2 is the target alpha, f3 the target scale on both axes and f4 the icon scale; each
     * animator takes its timing from the spec entry named opacity, scale or iconScale.
     */
    fun createMotionSpecAnimator(d21: MotionSpec, f2: Float, f3: Float, f4: Float): AnimatorSet {
        val arrayList = ArrayList<Animator>()
        val ofFloat = ObjectAnimator.ofFloat(this.view, View.ALPHA, f2)
        d21.getTiming("opacity").applyTo(ofFloat)
        arrayList.add(ofFloat)
        val ofFloat2 = ObjectAnimator.ofFloat(this.view, View.SCALE_X, f3)
        d21.getTiming("scale").applyTo(ofFloat2)
        // On API 26 the scale animators get their own evaluator wrapper
        if (Build.VERSION.SDK_INT == 26) {
            val animationCallbacks = AnimationCallbacks()
            animationCallbacks.evaluator = FloatEvaluator()
            ofFloat2.setEvaluator(animationCallbacks)
        }
        arrayList.add(ofFloat2)
        val ofFloat3 = ObjectAnimator.ofFloat(this.view, View.SCALE_Y, f3)
        d21.getTiming("scale").applyTo(ofFloat3)
        if (Build.VERSION.SDK_INT == 26) {
            val animationCallbacks2 = AnimationCallbacks()
            animationCallbacks2.evaluator = FloatEvaluator()
            ofFloat3.setEvaluator(animationCallbacks2)
        }
        arrayList.add(ofFloat3)
        // The icon matrix is computed into the shared tmpMatrix and then copied, so later reuse of
        // tmpMatrix cannot alter this animator's end value.
        val matrix = tmpMatrix
        applyImageMatrixScale(f4, matrix)
        val property = ImageMatrixProperty()
        val base = AboutScreenBindingBase(
            this
        )
        val matrixArr = arrayOfNulls<Matrix>(1)
        matrixArr[0] = Matrix(matrix)
        // With a single value, ofObject animates from the property's current matrix to that copy.
        val ofObject = ObjectAnimator.ofObject(this.view, property, base, *matrixArr)
        d21.getTiming("iconScale").applyTo(ofObject)
        arrayList.add(ofObject)
        val animatorSet = AnimatorSet()
        TaskResults.playTogether(animatorSet, arrayList)
        return animatorSet
    }

    /**
     * The start alpha, scales, imageMatrixScale and icon matrix are captured when this method is
     * called, not when the set starts, and are handed together with the targets f2, f3 and f4 to
     * one update listener driven from 0 to 1.
     */
    fun createExpandAnimator(
        f2: Float, f3: Float, f4: Float, i2: Int,
        i3: Int
    ): AnimatorSet {
        val animatorSet = AnimatorSet()
        val valueAnimatorOfFloat = ValueAnimator.ofFloat(0.0f, 1.0f)
        val alpha = this.view.alpha
        val scaleX = this.view.scaleX
        val scaleY = this.view.scaleY
        val f5 = this.imageMatrixScale
        val matrix = Matrix(this.tmpMatrix)
        valueAnimatorOfFloat.addUpdateListener(
            SendBlock(
                this, alpha, f2, scaleX, f3,
                scaleY, f5, f4, matrix
            )
        )
        val arrayList: MutableList<Animator?> = ArrayList()
        arrayList.add(valueAnimatorOfFloat)
        TaskResults.playTogether(animatorSet, arrayList)
        animatorSet.setDuration(
            v_2.s(
                this.view.context,
                i2,
                this.view.context.resources.getInteger(2131427373).toLong().toInt()
            ).toLong()
        )
        animatorSet.setInterpolator(v_2.t(
            this.view.context,
            i3,
            Interpolators.fastOutSlowIn
        ))
        return animatorSet
    }

    /**
     * contentBackground must already be assigned before this runs. The insets from getPadding wrap
     * the background in an InsetDrawable only when shouldAddPadding() is true; otherwise the plain
     * background is set.
     */
    fun updateContentBackground() {
        val tmpRect = this.tmpRect
        getPadding(tmpRect)
        ListState.checkNotNull(this.contentBackground, "Didn't initialize content background")
        if (shouldAddPadding()) {
            FloatingActionButton.b(
                this.shadowViewDelegate.fab as FloatingActionButton,
                InsetDrawable(
                    this.contentBackground, tmpRect.left, tmpRect.top, tmpRect.right,
                    tmpRect.bottom
                )
            )
        } else {
            val vVar = this.shadowViewDelegate
            val drawable: Drawable? = contentBackground
            if (drawable != null) {
                FloatingActionButton.b(vVar.fab as FloatingActionButton, drawable)
            }
        }
        // The same insets go into currentFab.r0, and each padding side adds currentFab.o0 to them:
        // insets 8, 9, 8, 9 with o0 = 4 give padding 12, 13, 12, 13.
        val left = tmpRect.left
        val top = tmpRect.top
        val right = tmpRect.right
        val bottom = tmpRect.bottom
        val currentFab = this.shadowViewDelegate.fab as FloatingActionButton
        currentFab.r0[left, top, right] = bottom
        val circleSize = currentFab.o0
        currentFab.setPadding(left + circleSize, top + circleSize, right + circleSize, bottom + circleSize)
    }

    companion object {
        @JvmField
        val animInterpolator = Interpolators.fastOutLinearIn

        @JvmField
        val showMotionSpecRes = 2130969457

        @JvmField
        val hideMotionSpecRes = 2130969473

        @JvmField
        val expandMotionSpecRes = 2130969460

        @JvmField
        val collapseMotionSpecRes = 2130969471

        /**
         * init registers the state sets from the most specific one, pressed and enabled, down to
         * the empty set last.
         */
        @JvmField
        val pressedEnabledState = intArrayOf(
            android.R.attr.state_pressed,
            android.R.attr.state_enabled
        )

        @JvmField
        val hoveredFocusedEnabledState = intArrayOf(
            android.R.attr.state_hovered,
            android.R.attr.state_focused, android.R.attr.state_enabled
        )

        @JvmField
        val focusedEnabledState = intArrayOf(
            android.R.attr.state_focused,
            android.R.attr.state_enabled
        )

        @JvmField
        val hoveredEnabledState = intArrayOf(
            android.R.attr.state_hovered,
            android.R.attr.state_enabled
        )

        @JvmField
        val enabledState = intArrayOf(android.R.attr.state_enabled)

        @JvmField
        val emptyState = IntArray(0)

        /**
         * The same object is registered as both lifecycle listener and update listener, so
         * ArticleTarget must implement both animator listener interfaces; every animator made here
         * runs from 0 to 1 over 100 ms.
         */
        @JvmStatic
        fun createAnimator(animationCallbacks: ArticleTarget): ValueAnimator {
            val valueAnimator = ValueAnimator()
            valueAnimator.setInterpolator(animInterpolator)
            valueAnimator.setDuration(100L)
            valueAnimator.addListener(animationCallbacks)
            valueAnimator.addUpdateListener(animationCallbacks)
            valueAnimator.setFloatValues(0.0f, 1.0f)
            return valueAnimator
        }
    }

    /**
     * Construction throws ClassCastException unless the concrete subclass also implements
     * AttachmentRepository. This block runs inside the base constructor, before any subclass
     * fields are initialized.
     */
    init {
        val incLayout = IncludedLayouts(21, 0.toByte())
        val callbacks = this as AttachmentRepository
        val valueAnimatorAnimator = createAnimator(AccountAccessorStub(callbacks, 1))
        incLayout.addState(pressedEnabledState, valueAnimatorAnimator)
        incLayout.addState(
            hoveredFocusedEnabledState,
            createAnimator(AccountAccessorStub(callbacks, 0))
        )
        incLayout.addState(
            focusedEnabledState,
            createAnimator(AccountAccessorStub(callbacks, 0))
        )
        incLayout.addState(
            hoveredEnabledState,
            createAnimator(AccountAccessorStub(callbacks, 0))
        )
        incLayout.addState(
            enabledState,
            createAnimator(AccountAccessorStub(callbacks, 2))
        )
        incLayout.addState(
            emptyState,
            createAnimator(AttachmentAdapter(callbacks))
        )
        this.stateListAnimator = incLayout
        // Captures the view's rotation once, at construction; later rotation changes are not
        // reflected here.
        this.rotation = this.view.rotation
    }

}
