/*
 * Ordered node collection that offers only a length and lookup by index.
 */
package dom;

public interface NodeList {
    int getLength();

    Node item(int i);
}
