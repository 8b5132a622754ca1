/*
 * Acts as one markdown plugin whose behaviour depends on mode. Mode 0, from the no-argument
 * constructor, sets a link movement method on the view, measures and resets spans on the built
 * text, and registers span factories and node visitors for many Tg node types. Mode 1, from the
 * Context constructor, registers four StyleSpanFactory instances and a single StyleNodeVisitor,
 * and its a and b do nothing. The companion helper appendLabeledText writes framed markdown text
 * into the renderer's output and then closes the node from the length it saved at the start.
 */
package markdown

import android.content.Context
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.method.LinkMovementMethod
import android.widget.TextView
import java.lang.ref.WeakReference
import style.StyleNodeVisitor
import style.StyleSpanFactory

/**
 * Markdown plugin with two modes: mode 0 sets up the text view, spans and node visitors,
 * mode 1 adds span factories built from a [Context].
 */
class TextViewPlugin private constructor(val mode: Int, val data: Any?) : Nc.a_2() {
    constructor(context: Context) : this(1, context)
    /**
     * Only mode 1 reads data, casting it to a Context; in mode 0 it holds an empty list.
     */
    constructor() : this(0, ArrayList<Any?>(0))

    override fun a(view: TextView) {
        when (mode) {
            0 -> {
                // A movement method the view already has is kept; only a null one is replaced.
                if (view.movementMethod == null) {
                    view.movementMethod = LinkMovementMethod.getInstance()
                }
            }
        }
    }

    override fun b(view: TextView, builder: SpannableStringBuilder) {
        when (mode) {
            0 -> {
                builder.getSpans(0, builder.length, Qc.j_2::class.java)?.let { spans ->
                    val paint = view.paint
                    spans.forEach {
                        // Stores the measured width of each span's text, rounded by adding 0.5 and
                        // truncating: 12.4 gives 12, and 12.6 gives 13.
                        it.I = (paint.measureText(it.i) + 0.5F).toInt()
                    }
                }

                // Earlier Qc.l spans are removed first, so repeated calls do not stack them before
                // the new one is added.
                builder.getSpans(0, builder.length, Qc.l::class.java)?.let { spans ->
                    for (span in spans) {
                        builder.removeSpan(span)
                    }
                }
                val span = Qc.l()
                WeakReference(view)
                // SPAN_INCLUSIVE_INCLUSIVE makes the span also cover text inserted at either end.
                builder.setSpan(span, 0, builder.length, Spannable.SPAN_INCLUSIVE_INCLUSIVE)
            }
        }
    }

    override fun d(builder: J5.v_2) {
        when (mode) {
            0 -> {
                // One Pc.a_2(1) instance is shared by the g_2 and m_2 node types.
                val styleDecoratorEm = Pc.a_2(1)
                builder.c(Tg.v_2::class.java, Pc.a_2(7))
                builder.c(Tg.f_2::class.java, Pc.a_2(3))
                builder.c(Tg.b_2::class.java, Pc.a_2(0))
                builder.c(Tg.d_2::class.java, Pc.a_2(2))
                builder.c(Tg.g_2::class.java, styleDecoratorEm)
                builder.c(Tg.m_2::class.java, styleDecoratorEm)
                builder.c(Tg.q_2::class.java, Pc.a_2(6))
                builder.c(Tg.i_2::class.java, Pc.a_2(4))
                builder.c(Tg.n_2::class.java, Pc.a_2(5))
                builder.c(Tg.x_2::class.java, Pc.a_2(8))
            }
            else -> {
                (data as Context).apply {
                    // Indices 0 to 3 pick the factory variant for the f_2, v_2, w_2 and e_2 node
                    // types.
                    builder.c(Tg.f_2::class.java, StyleSpanFactory(this, 0))
                    builder.c(Tg.v_2::class.java, StyleSpanFactory(this, 1))
                    builder.c(Tg.w_2::class.java, StyleSpanFactory(this, 2))
                    builder.c(Tg.e_2::class.java, StyleSpanFactory(this, 3))
                }
            }
        }
    }

    override fun e(builder: J5.v_2) {
        when (mode) {
            0 -> {
                // The w_2 visitor is the only one built with this plugin; the others are Nc.h_2
                // built from an index, and c_2 and s_2 share index 15.
                builder.a(Tg.w_2::class.java, Oc.a_2(this))
                builder.a(Tg.v_2::class.java, Nc.h_2(7))
                builder.a(Tg.f_2::class.java, Nc.h_2(8))
                builder.a(Tg.b_2::class.java, Nc.h_2(9))
                builder.a(Tg.d_2::class.java, Nc.h_2(10))
                builder.a(Tg.g_2::class.java, Nc.h_2(11))
                builder.a(Tg.m_2::class.java, Nc.h_2(12))
                builder.a(Tg.l::class.java, Nc.h_2(13))
                builder.a(Tg.c_2::class.java, Nc.h_2(15))
                builder.a(Tg.s_2::class.java, Nc.h_2(15))
                builder.a(Tg.q_2::class.java, Nc.h_2(14))
                builder.a(Tg.x_2::class.java, Nc.h_2(1))
                builder.a(Tg.i_2::class.java, Nc.h_2(2))
                builder.a(Tg.u_2::class.java, Nc.h_2(3))
                builder.a(Tg.h_2::class.java, Nc.h_2(4))
                builder.a(Tg.t_2::class.java, Nc.h_2(5))
                builder.a(Tg.n_2::class.java, Nc.h_2(6))
            }
            else -> builder.a(Tg.u_2::class.java, StyleNodeVisitor)
        }
    }

    companion object {
        @JvmStatic
        fun appendLabeledText(renderer: k5.i_2, label: String, markdownText: String, node: Tg.a_2) {
            renderer.g()
            // The start length is read before any text is appended, and w later uses it to mark
            // the node from that point.
            val length = renderer.u()

            val output = renderer.D as Nc.m_2
            val text = output.e
            // A no-break space and then a newline come before the markdown text.
            text.append('\u00A0')
            text.append('\n')
            // fails when the configuration holds none
            (renderer.e as F.k).D as app.persistence.C1_2
            // output.b receives the offset where the markdown text will begin. For example, if
            // text holds 10 characters at this point, b gets 10 and the text is then appended
            // starting at index 10.
            output.b(text.length, markdownText)
            text.append(markdownText as CharSequence)
            renderer.g()
            output.a('\u00A0')
            Oc.d_2.g.b(renderer.i as J5.v_2, label)

            // The node is closed from the saved start length before it is passed to renderer.a.
            renderer.w(node, length)
            renderer.a(node)
        }
    }
}
