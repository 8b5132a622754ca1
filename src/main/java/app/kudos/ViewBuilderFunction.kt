/*
 * Builds one of two results depending on type. For 0 it creates a TextView showing a spannable
 * text with clickable links; for any other type it sets two boolean references and draws a chart
 * entry. The four Any? fields are cast differently in each branch, so the creator must pass
 * arguments that match the type, or the casts throw ClassCastException.
 */
package app.kudos

import android.content.Context
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.view.View
import android.widget.TextView

import com.quaranix.messenger.android.R

import app.callbacks.TextCallback
import app.chat.ui.ViewUtils
import app.home.lambda.ChartEntry
import app.render.EntryRenderer
import app.state.MutableStateHolder

import kotlin.jvm.internal.Ref

class ViewBuilderFunction(
    @JvmField val type: Int,
    @JvmField val element: Any?,
    @JvmField val value: Any?,
    @JvmField val extra: Any?,
    @JvmField val text: Any?,
    @JvmField val flag: Boolean
) : Function1<Any?, Any?> {

    override fun invoke(canvas: Any?): Any {
        when (type) {
            0 -> {
                val textSpan = element as SpannableStringBuilder
                val links = value as List<*>
                val callback = extra as TextCallback
                val holder = text as MutableStateHolder
                val context = canvas as Context
                val view = TextView(context).apply {
                    setTextAppearance(R.style.coyo_text_f15_l24)
                    textAlignment = View.TEXT_ALIGNMENT_CENTER
                    text = textSpan
                    ViewUtils.applyLinks(this, links, callback, this)
                    setLinkTextColor(context.getColor(R.color.foreground_primary))
                    minLines = 3
                    isSingleLine = false
                    // With flag set, the text is clamped to three lines and ends in an ellipsis;
                    // without it, the text grows without limit above the three-line minimum.
                    ellipsize = if (flag) TextUtils.TruncateAt.END else null
                    maxLines = if (flag) 3 else Int.MAX_VALUE

                    // Queued with post, so CommentHolder runs later on the view's message queue
                    // rather than while the view is still being set up.
                    post(CommentHolder(this, holder, 0))
                }
                return view
            }
            else -> {
                val booleanRef = element as Ref.BooleanRef
                val booleanRef2 = value as Ref.BooleanRef
                val entryRenderer = extra as EntryRenderer
                val textRenderers = text as Md.r_2
                val chartEntry = canvas as ChartEntry
                // Both references are set before rendering, so the caller sees them as true even
                // if render throws.
                booleanRef.element = true
                booleanRef2.element = true
                entryRenderer.render(chartEntry, flag, textRenderers)
                return Unit
            }
        }
    }
}
