package markdown.spans

import io.noties.markwon.MarkwonVisitor
import org.commonmark.node.Node
import org.commonmark.node.SoftLineBreak

/**
 * Renders a newline node by appending a newline character.
 */
object NewlineRenderer : MarkwonVisitor.NodeVisitor<Node> {
    override fun visit(visitor: MarkwonVisitor, node: Node) {
        // The cast throws ClassCastException if this renderer is registered for a node type other
        // than SoftLineBreak.
        val newline = node as SoftLineBreak
        visitor.builder().append('\n')
    }
}
