package markdown.spans

import io.noties.markwon.MarkwonVisitor
import org.commonmark.node.Node
import org.commonmark.node.SoftLineBreak as Newline

/**
 * Renders a newline node by appending a newline character.
 */
object NewlineRenderer : MarkwonVisitor.NodeVisitor<Node> {
    override fun visit(visitor: MarkwonVisitor, node: Node) {
        // The cast throws ClassCastException if this renderer is registered for a node type other
        // than Newline.
        val newline = node as Newline
        visitor.builder().append('\n')
    }
}
