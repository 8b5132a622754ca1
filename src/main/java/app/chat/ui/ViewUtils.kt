package app.chat.ui

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ObjectAnimator
import android.animation.PropertyValuesHolder
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.content.res.ColorStateList
import android.content.res.Resources
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.net.Uri
import android.text.Spannable
import android.text.SpannableString
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.URLSpan
import android.text.style.UnderlineSpan
import android.text.util.Linkify
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.RecyclerView
import app.callbacks.TextCallback
import java.util.Locale
import java.util.regex.Pattern
import kotlin.math.roundToInt

/**
 * View helpers shared by the screens: visibility, keyboard, dp sizes, tinting, click wiring,
 * link and mention spans, small animations.
 */
object ViewUtils {

    /** A mention is "@" plus a slug with at least one inner hyphen, not preceded by a letter, digit or hyphen. */
    private val MENTION_PATTERN: Pattern = Pattern.compile("(?<![-0-9a-zA-Z])@([-0-9a-zA-Z]+-[-0-9a-zA-Z]+)")
    private const val MENTION_SCHEME = "contact://"
    private const val DOUBLE_CLICK_INTERVAL_MS = 1000L
    private const val DEFAULT_ANIMATION_MS = 200L

    // Visibility

    @JvmStatic
    fun toVisibility(visible: Boolean): Int = if (visible) View.VISIBLE else View.GONE

    @JvmStatic
    fun visibility(visible: Boolean?): Int = toVisibility(visible == true)

    @JvmStatic
    fun visibilityOf(visible: Boolean): Int = toVisibility(visible)

    @JvmStatic
    fun setVisible(view: View, visible: Boolean) {
        view.visibility = toVisibility(visible)
    }

    @JvmStatic
    fun hide(view: View) {
        view.visibility = View.GONE
    }

    @JvmStatic
    fun show(view: View) {
        view.visibility = View.VISIBLE
    }

    /** Shows the view only when the text has content. */
    @JvmStatic
    fun showIfNotEmpty(view: View, text: CharSequence?) {
        setVisible(view, !text.isNullOrEmpty())
    }

    /** The translate label shows only for translatable content. */
    @JvmStatic
    fun bindTranslatable(view: View, translatable: Boolean?) {
        setVisible(view, translatable == true)
    }

    @JvmStatic
    fun setVisibleAnimated(view: View, visible: Boolean) {
        if (visible) showAnimated(view) else hideAnimated(view)
    }

    /** Fades the view in after the given delay. */
    @JvmStatic
    @JvmOverloads
    fun showAnimated(view: View, startDelay: Long = 0L) {
        view.animate().cancel()
        if (view.visibility != View.VISIBLE) {
            view.alpha = 0f
            view.visibility = View.VISIBLE
        }
        view.animate().alpha(1f).setStartDelay(startDelay).setDuration(DEFAULT_ANIMATION_MS).setListener(null).start()
    }

    /** Fades the view out over the given time, then removes it from the layout. */
    @JvmStatic
    @JvmOverloads
    fun hideAnimated(view: View, duration: Long = DEFAULT_ANIMATION_MS) {
        view.animate().cancel()
        if (view.visibility != View.VISIBLE) return
        view.animate().alpha(0f).setStartDelay(0L).setDuration(duration).setListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                view.visibility = View.GONE
                view.alpha = 1f
            }
        }).start()
    }

    /** Briefly scales the view up and back, repeated repeatCount times. */
    @JvmStatic
    fun pulse(view: View, startDelay: Long, repeatCount: Int) {
        val animator = ObjectAnimator.ofPropertyValuesHolder(
            view,
            PropertyValuesHolder.ofFloat(View.SCALE_X, 1f, 1.15f, 1f),
            PropertyValuesHolder.ofFloat(View.SCALE_Y, 1f, 1.15f, 1f)
        )
        animator.duration = DEFAULT_ANIMATION_MS * 2
        animator.startDelay = startDelay
        animator.repeatCount = (repeatCount - 1).coerceAtLeast(0)
        animator.start()
    }

    // Keyboard and input

    @JvmStatic
    fun hideKeyboard(view: View) {
        val inputMethodManager = view.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        inputMethodManager.hideSoftInputFromWindow(view.windowToken, 0)
    }

    @JvmStatic
    fun showKeyboard(view: View) {
        view.requestFocus()
        val inputMethodManager = view.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        inputMethodManager.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT)
    }

    /** Focuses the field and opens the keyboard once the view is attached. */
    @JvmStatic
    fun requestInputFocus(view: View) {
        view.post { showKeyboard(view) }
    }

    /** Clears the text field inside the view (or the view itself) and closes the keyboard. */
    @JvmStatic
    fun resetInput(view: View) {
        findEditText(view)?.let {
            it.setText("")
            it.clearFocus()
        }
        hideKeyboard(view)
    }

    private fun findEditText(view: View): EditText? {
        if (view is EditText) return view
        if (view is ViewGroup) {
            for (index in 0 until view.childCount) {
                findEditText(view.getChildAt(index))?.let { return it }
            }
        }
        return null
    }

    /** Blocks a second tap on the view until the interval has passed. */
    @JvmStatic
    fun preventDoubleClick(view: View) {
        view.isEnabled = false
        view.postDelayed({ view.isEnabled = true }, DOUBLE_CLICK_INTERVAL_MS)
    }

    /** The plain style of the field's font family, so highlighting spans alone decide the style. */
    @JvmStatic
    fun resolveTypeface(textView: TextView): Typeface = Typeface.create(textView.typeface, Typeface.NORMAL)

    @JvmStatic
    fun resetToolbar(toolbar: Toolbar) {
        toolbar.collapseActionView()
    }

    // Sizes

    @JvmStatic
    fun dpToPx(dp: Int): Int = (dp * Resources.getSystem().displayMetrics.density).roundToInt()

    @JvmStatic
    fun toPixels(dp: Int): Int = dpToPx(dp)

    @JvmStatic
    fun setPaddingDp(view: View, startDp: Int, endDp: Int) {
        view.setPaddingRelative(dpToPx(startDp), view.paddingTop, dpToPx(endDp), view.paddingBottom)
    }

    @JvmStatic
    fun setHorizontalMargins(view: View, startDp: Int, endDp: Int) {
        val layoutParams = view.layoutParams as? ViewGroup.MarginLayoutParams ?: return
        layoutParams.marginStart = dpToPx(startDp)
        layoutParams.marginEnd = dpToPx(endDp)
        view.layoutParams = layoutParams
    }

    // Tinting and icons

    @JvmStatic
    fun tintDrawable(drawable: Drawable, colorRes: Int, context: Context) {
        drawable.mutate().setTint(context.getColor(colorRes))
    }

    @JvmStatic
    fun tintButton(button: ImageView, colorRes: Int, context: Context) {
        button.imageTintList = ColorStateList.valueOf(context.getColor(colorRes))
    }

    /** Puts the drawable before the text, separated by the padding dimension. */
    @JvmStatic
    fun setStartIcon(textView: TextView, drawableRes: Int, paddingDimenRes: Int) {
        textView.setCompoundDrawablesRelativeWithIntrinsicBounds(drawableRes, 0, 0, 0)
        textView.compoundDrawablePadding = textView.resources.getDimensionPixelSize(paddingDimenRes)
    }

    @JvmStatic
    fun setDrawableStyle(textView: TextView, drawableRes: Int, paddingDimenRes: Int) {
        setStartIcon(textView, drawableRes, paddingDimenRes)
    }

    // Clicks

    @JvmStatic
    fun setOnClick(view: View, listener: View.OnClickListener) {
        view.setOnClickListener(listener)
    }

    @JvmStatic
    fun setClickListener(view: View, listener: View.OnClickListener) {
        view.setOnClickListener(listener)
    }

    @JvmStatic
    fun setClickAction(view: View, listener: View.OnClickListener) {
        view.setOnClickListener(listener)
    }

    // Links, mentions and spans

    /**
     * Makes the links of the text view call handler with their URL, and mentions from the given
     * list (slugs, or contacts by their slug) call it with "contact://slug". A tap outside any link goes to fallbackView.
     */
    @JvmStatic
    fun linkifyMentions(textView: TextView, ids: List<*>?, handler: TextCallback?, fallbackView: View?) {
        if (ids != null) {
            val mentionIds = ids.mapNotNull { (it as? app.model2.Contact)?.slug ?: it?.toString() }.toSet()
            Linkify.addLinks(
                textView,
                MENTION_PATTERN,
                MENTION_SCHEME,
                { text, start, end -> text.subSequence(start + 1, end).toString() in mentionIds },
                { match, _ -> match.group(1) }
            )
        }
        val linkClicked = booleanArrayOf(false)
        val text = textView.text
        if (handler != null && text is Spanned) {
            val spannable = text as? Spannable ?: SpannableString(text)
            for (urlSpan in spannable.getSpans(0, spannable.length, URLSpan::class.java)) {
                val start = spannable.getSpanStart(urlSpan)
                val end = spannable.getSpanEnd(urlSpan)
                val flags = spannable.getSpanFlags(urlSpan)
                val url = urlSpan.url
                spannable.removeSpan(urlSpan)
                spannable.setSpan(object : URLSpan(url) {
                    override fun onClick(widget: View) {
                        linkClicked[0] = true
                        handler.onText(url)
                    }
                }, start, end, flags)
            }
            if (spannable !== text) textView.text = spannable
        }
        textView.movementMethod = LinkMovementMethod.getInstance()
        if (fallbackView != null) {
            textView.setOnClickListener {
                if (linkClicked[0]) linkClicked[0] = false else fallbackView.performClick()
            }
        }
    }

    @JvmStatic
    fun bindLinks(textView: TextView, ids: List<*>?, handler: TextCallback?, fallbackView: View?) =
        linkifyMentions(textView, ids, handler, fallbackView)

    @JvmStatic
    fun bindMentions(textView: TextView, ids: List<*>?, handler: TextCallback?, fallbackView: View?) =
        linkifyMentions(textView, ids, handler, fallbackView)

    @JvmStatic
    fun applyLinks(textView: TextView, ids: List<*>?, handler: TextCallback?, fallbackView: View?) =
        linkifyMentions(textView, ids, handler, fallbackView)

    @JvmStatic
    fun enableLinkClicks(textView: TextView, ids: List<*>?, handler: TextCallback?, fallbackView: View?) =
        linkifyMentions(textView, ids, handler, fallbackView)

    /** Makes the first occurrence of spanString in the text clickable; a tap runs block with the view. */
    @JvmStatic
    fun setClickableSpan(spannableString: Spannable, spanString: String, block: (View) -> Any?) {
        val start = spannableString.toString().indexOf(spanString)
        if (start < 0) return
        spannableString.setSpan(object : ClickableSpan() {
            override fun onClick(widget: View) {
                block(widget)
            }
        }, start, start + spanString.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    }

    @JvmStatic
    fun setClickableText(spannableString: Spannable, spanString: String, block: (View) -> Any?) =
        setClickableSpan(spannableString, spanString, block)

    /** Shows the text underlined, as a link. */
    @JvmStatic
    fun setLinkText(textView: TextView, text: CharSequence?) {
        val spannable = SpannableString(text ?: "")
        spannable.setSpan(UnderlineSpan(), 0, spannable.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        textView.text = spannable
    }

    // Text

    /** Milliseconds as "m:ss". */
    @JvmStatic
    fun formatDuration(millis: Long): String {
        val totalSeconds = (millis / 1000L).coerceAtLeast(0L)
        return String.format(Locale.getDefault(), "%d:%02d", totalSeconds / 60L, totalSeconds % 60L)
    }

    /** Continues the markdown quote ("> ") on every line of the quoted text. */
    @JvmStatic
    fun formatQuote(text: String): String = text.replace("\n", "\n> ")

    /** The message text without its markdown markers (emphasis, code, quotes, headings). */
    @JvmStatic
    fun toPlainText(text: CharSequence): String =
        text.toString()
            .replace(Regex("(\\*\\*|__|~~|`)"), "")
            .replace(Regex("(?m)^\\s*(>|#{1,6})\\s?"), "")
            .trim()

    // Clipboard, browser, web view

    @JvmStatic
    fun copyToClipboard(context: Context, text: String) {
        val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        clipboard.setPrimaryClip(ClipData.newPlainText(text, text))
    }

    /** Copies the resolved text of a copy option. */
    @JvmStatic
    fun show(context: Context, text: String) {
        copyToClipboard(context, text)
    }

    @JvmStatic
    fun open(context: Context, url: String) {
        context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
    }

    /** Keeps navigation inside the web view and lets it show JavaScript dialogs. */
    @JvmStatic
    fun applyWebViewDefaults(webView: WebView) {
        webView.webViewClient = WebViewClient()
        webView.webChromeClient = WebChromeClient()
    }

    // Scheduling

    /** How long the list's item animations take to move rows. */
    @JvmStatic
    fun animationDuration(recyclerView: RecyclerView): Long = recyclerView.itemAnimator?.moveDuration ?: 0L

    /** How long the list's item animations take to change rows. */
    @JvmStatic
    fun measureHeight(recyclerView: RecyclerView): Long = recyclerView.itemAnimator?.changeDuration ?: 0L

    @JvmStatic
    fun postDelayed(view: View, delay: Long, action: Runnable) {
        view.postDelayed(action, delay)
    }

    @JvmStatic
    fun runWhenReady(view: View, action: Runnable) {
        view.post(action)
    }

    /** Runs the action at once if the view is laid out, else after its next layout. */
    @JvmStatic
    fun doAfterLayout(view: View, action: (View) -> Unit) {
        if (view.isLaidOut && !view.isLayoutRequested) {
            action(view)
            return
        }
        view.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
            override fun onLayoutChange(
                v: View, left: Int, top: Int, right: Int, bottom: Int,
                oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int
            ) {
                v.removeOnLayoutChangeListener(this)
                action(v)
            }
        })
    }

    @JvmStatic
    fun runAfterLayout(view: View, action: Runnable) {
        doAfterLayout(view) { action.run() }
    }
}

/** VISIBLE for true, GONE for false (the extension form that the list rows call). */
fun Boolean.toVisibility(): Int = ViewUtils.toVisibility(this)

/** Copies [text] to the clipboard ([ViewUtils.copyToClipboard]), as a message's link long press does. */
fun android.widget.TextView.copyToClipboard(text: String) = ViewUtils.copyToClipboard(context, text)
