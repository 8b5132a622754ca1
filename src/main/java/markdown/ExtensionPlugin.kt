package markdown

import io.noties.markwon.MarkwonPlugin
import io.noties.markwon.SoftBreakAddsNewLinePlugin
import io.noties.markwon.core.CorePlugin
import io.noties.markwon.movement.MovementMethodPlugin

/**
 * The small Markwon plugins that the DI graph's markdown builder (binding 111) adds by kind, from
 * markwon core: 0 a soft line break starts a new line, 1 links in the text view are clickable,
 * any other kind the core nodes and spans.
 */
fun ExtensionPlugin(kind: Int): MarkwonPlugin = when (kind) {
    0 -> SoftBreakAddsNewLinePlugin.create()
    1 -> MovementMethodPlugin.create()
    else -> CorePlugin.create()
}
