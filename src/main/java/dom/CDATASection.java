/*
 * Subtype of Text for CDATA content that adds no methods of its own.
 */
package dom;

public interface CDATASection extends Text {
}
