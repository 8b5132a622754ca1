package markdown.spans

import android.content.Context
import io.noties.markwon.AbstractMarkwonPlugin
import io.noties.markwon.MarkwonPlugin
import io.noties.markwon.MarkwonSpansFactory
import io.noties.markwon.MarkwonVisitor
import io.noties.markwon.core.CorePlugin
import org.commonmark.node.Emphasis
import org.commonmark.node.SoftLineBreak
import org.commonmark.node.StrongEmphasis
import org.commonmark.node.Text

/*
 * The two modes of markdown.TextViewPlugin (listed: minified) under the names that the DI graph builds them by:
 * without a context Markwon's own CorePlugin, with a context the app's fonts for emphasis, strong emphasis and
 * text (SpanFactoryPlugin) and a plain newline for a soft line break (NewlineRenderer). The minified mode 1 also
 * gives a fourth node type (Tg.e_2, not identified) the styled font; it is left out.
 */

fun textViewPlugin(): MarkwonPlugin = CorePlugin.create()

fun textViewPlugin(context: Context): MarkwonPlugin = FontSpansPlugin(context)

class FontSpansPlugin(private val context: Context) : AbstractMarkwonPlugin() {
    override fun configureSpansFactory(builder: MarkwonSpansFactory.Builder) {
        builder.setFactory(Emphasis::class.java, SpanFactoryPlugin(context, 0))
        builder.setFactory(StrongEmphasis::class.java, SpanFactoryPlugin(context, 1))
        builder.setFactory(Text::class.java, SpanFactoryPlugin(context, 2))
    }

    override fun configureVisitor(builder: MarkwonVisitor.Builder) {
        builder.on(SoftLineBreak::class.java, NewlineRenderer)
    }
}
