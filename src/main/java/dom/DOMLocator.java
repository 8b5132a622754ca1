/*
 * Position of a DOM error: line, column, byte and UTF-16 offsets, URI and related node.
 */
package dom;

public interface DOMLocator {
    int getByteOffset();

    int getColumnNumber();

    int getLineNumber();

    Node getRelatedNode();

    String getUri();

    int getUtf16Offset();
}
