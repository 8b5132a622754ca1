/*
 * Collection of nodes found by name, by namespace and name, or by index, which also accepts new
 * nodes.
 */
package dom;

public interface NamedNodeMap {
    int getLength();

    Node getNamedItem(String str);

    Node getNamedItemNS(String str, String str2);

    Node item(int i);

    Node setNamedItem(Node node);

    Node setNamedItemNS(Node node);
}
