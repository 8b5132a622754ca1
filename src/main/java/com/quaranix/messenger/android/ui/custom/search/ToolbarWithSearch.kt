package com.quaranix.messenger.android.ui.custom.search

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import android.view.inputmethod.EditorInfo
import android.widget.FrameLayout
import com.quaranix.messenger.android.R
import com.google.android.material.appbar.AppBarLayout
import app.databinding.EditorToolbarBinding
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import searchbar.RevealAnimatorListener
import app.misc.dispatch.SearchTextListener
import app.misc.dispatch.ToolbarClickListener
import textinput.ReadInput
import utils.NullChecks

/**
 * Toolbar with a search bar that is shown and hidden with a reveal animation.
 */
class ToolbarWithSearch @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?
) : FrameLayout(context, attrs) {
    @JvmField
    val binding: EditorToolbarBinding

    /**
     * Holds the subscriptions of the search observables.
     */
    private val disposables = CompositeDisposable()

    internal var searchViewShown: ((String) -> Unit)? = null

    internal var searchViewHide: ((String) -> Unit)? = null

    @JvmField
    internal var searchViewUnused: ((ToolbarWithSearch) -> Unit)? = null

    private lateinit var charSequenceObservable: Observable<String>

    init {
        binding = EditorToolbarBinding.inflate(LayoutInflater.from(context), this, true)

        binding.imageView.setOnClickListener(ToolbarClickListener(this, 0))

        binding.secondaryToolbar.setNavigationIcon(R.drawable.ic_arrow_back_24px)

        binding.secondaryToolbar.setNavigationOnClickListener(ToolbarClickListener(this, 1))

        binding.imageView?.setColorFilter(binding.secondaryToolbar.context.getColor(R.color.white_text_80_percent))

        // Shared stream of the text changes of the search field
        charSequenceObservable = ReadInput(binding.editText).map { it.toString() }.distinctUntilChanged().share()
    }

    /**
     * Flag used to determine if we are currently in search mode.
     */
    internal var searchState: Boolean = false

    internal var imeOptions = EditorInfo.IME_NULL

    var currentScrollFlags: Int = 0

    /**
     * Binds all observables for the search functionality.
     */
    fun bindSearchObservables() {
        // Each branch filters the shared text stream separately; both subscriptions share one
        // upstream through ShareOperator.
        // Text shows the clear button and searches for it; empty text hides the button again.
        val shownObserver = charSequenceObservable.filter { it.isNotEmpty() }.subscribe({ text ->
            SearchTextListener(this, 0).invoke(text)
            searchViewShown?.invoke(text)
        }, { })
        // Kept in disposables so onDetachedFromWindow can clear it.
        disposables.add(shownObserver)

        val hideObserver = charSequenceObservable.filter { it.isEmpty() }.subscribe({ text ->
            SearchTextListener(this, 1).invoke(text)
            searchViewHide?.invoke(text)
        }, { })
        disposables.add(hideObserver)

        try {
            // Remembers the scroll flags so hideSearchBar can restore them; 0 when not inside an
            // AppBarLayout.
            currentScrollFlags = (layoutParams as? AppBarLayout.LayoutParams)?.scrollFlags ?: 0
        } catch (e: ClassCastException) {
        }
    }

    private var revealCenterX: Int = 0
    private var revealCenterY: Int = 0

    /**
     * Restores the scroll flags and hides the search bar with a reveal animation.
     */
    fun hideSearchBar() {
        try {
            // Hard cast here, unlike showSearchBar, so a non-AppBarLayout parent lands in the
            // catch and the flags stay untouched.
            val params = layoutParams as AppBarLayout.LayoutParams
            params.scrollFlags = currentScrollFlags
            layoutParams = params
        } catch (e: ClassCastException) {
            // layoutParams is no AppBarLayout.LayoutParams
        }

        // A reveal animator cannot be created for a detached view, so the flags are restored but
        // the bar is not animated.
        if (!binding.secondaryToolbar.isAttachedToWindow) {
            return
        }

        // Shrinks the radius from the full width to 0 around the point the bar was shown from.
        val revealAnimator = NullChecks.createRevealAnimator(
            binding.secondaryToolbar,
            revealCenterX,
            revealCenterY,
            width.toFloat(),
            0f
        )

        revealAnimator.interpolator = AccelerateDecelerateInterpolator()
        revealAnimator.duration = 100L
        // The listener is responsible for finishing the hide, since the view stays visible during
        // the animation.
        revealAnimator.addListener(RevealAnimatorListener(this, 0))
        revealAnimator.start()
    }

    /**
     * Disables scrolling of the toolbar and reveals the search bar from the given point.
     */
    fun showSearchBar(x: Int, y: Int) {
        try {
            // Saved before being zeroed below, so hideSearchBar restores the original flags.
            currentScrollFlags = (layoutParams as? AppBarLayout.LayoutParams)?.scrollFlags ?: 0
        } catch (e: ClassCastException) {
        }

        try {
            // Zero flags keep the toolbar from scrolling away while searching; nothing is
            // assigned when the parent is not an AppBarLayout.
            (layoutParams as? AppBarLayout.LayoutParams)?.let { layoutParams = it.apply { scrollFlags = 0 } }
        } catch (e: ClassCastException) {
        }

        // Stored so the hide animation collapses back to the same point.
        this.revealCenterX = x
        this.revealCenterY = y
        val revealAnimator =
            NullChecks.createRevealAnimator(
                binding.secondaryToolbar,
                x,
                y,
                0f,
                width.toFloat()
            )
        revealAnimator.interpolator = AccelerateDecelerateInterpolator()
        revealAnimator.duration = 100L
        revealAnimator.addListener(RevealAnimatorListener(this, 1))
        // Must be visible before start, otherwise the reveal is not drawn.
        binding.secondaryToolbar.visibility = View.VISIBLE
        revealAnimator.start()
    }

    /** The binding of the toolbar and its search bar, under the name the contact picker reads. */
    val searchBinding: EditorToolbarBinding get() = binding

    /**
     * Sets what runs while the search bar shows text ([actionSearchViewShown]), when its text is
     * emptied ([actionSearchViewHide]), and when the bar is cleared ([actionViewCleared]).
     */
    fun setSearchActions(
        actionSearchViewShown: (String) -> Unit,
        actionSearchViewHide: (String) -> Unit,
        actionViewCleared: (ToolbarWithSearch) -> Unit
    ) {
        searchViewShown = actionSearchViewShown
        searchViewHide = actionSearchViewHide
        searchViewUnused = actionViewCleared
    }

    /** Binds the search field to the actions set before (see [setSearchActions]). */
    fun setup() {
        binding.editText.imeOptions = binding.editText.imeOptions or imeOptions
        bindSearchObservables()
    }

    /** Reveals the search bar from the end of the toolbar, where its search action sits. */
    fun showSearchView() {
        showSearchBar(width, height / 2)
        binding.editText.requestFocus()
    }

    override fun onDetachedFromWindow() {
        // Clears the subscriptions so the view is not kept alive by the text stream;
        // bindSearchObservables must be called again after reattaching.
        disposables.clear()
        super.onDetachedFromWindow()
    }

    companion object {
        const val NO_FLAGS = 0
    }
}
