/*
 * Builds a new span object on each getSpans call, chosen by kind: kinds 0 and 1 both give a
 * TextSpanView with swapped second arguments, and any other kind gives a StyledSpanView.
 */
package markdown.spans

import app.font.StyledSpanView
import app.font.TextSpanView
import io.noties.markwon.MarkwonConfiguration
import io.noties.markwon.RenderProps
import io.noties.markwon.SpanFactory
import android.content.Context

class SpanFactoryPlugin(
    val context: Context,
    val kind: Int
) : SpanFactory {

    override fun getSpans(configuration: MarkwonConfiguration, props: RenderProps): Any? {
        return when (kind) {
            0 -> {
                TextSpanView(context, 1)
            }
            1 -> {
                TextSpanView(context, 0)
            }
            // Kind 2 gives the same result as the else branch.
            2 -> {
                StyledSpanView(context)
            }
            else -> {
                StyledSpanView(context)
            }
        }
    }
}
