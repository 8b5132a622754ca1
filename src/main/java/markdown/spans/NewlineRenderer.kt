package markdown.spans

import render.Renderer
import render.StringSink
import nodes.Newline
import nodes.Node
import core.NodeVisitor

/**
 * Renders a newline node by appending a newline character.
 */
object NewlineRenderer : Renderer {
    override fun render(visitor: NodeVisitor, node: Node) {
        // The cast throws ClassCastException if this renderer is registered for a node type other
        // than Newline.
        val newline = node as Newline
        (visitor.writer as StringSink)._append('\n')
    }
}
