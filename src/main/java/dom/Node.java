package dom;

/**
 * Base type of every node of the document tree (elements, attributes, text, comments, the
 * document itself); the node kinds extend it with their own accessors.
 */
public interface Node {
}
