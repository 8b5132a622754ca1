/*
 * Element node contract: its tag name plus reading and writing attributes. Attributes can be
 * handled either as string values or as Attr nodes, and found by plain name or by namespace and
 * name.
 */
package dom;

public interface Element extends Node {
    String getAttribute(String str);

    String getAttributeNS(String str, String str2);

    Attr getAttributeNode(String str);

    Attr getAttributeNodeNS(String str, String str2);

    String getTagName();

    Attr removeAttributeNode(Attr attr);

    void setAttribute(String str, String str2);

    void setAttributeNS(String str, String str2, String str3);

    Attr setAttributeNode(Attr attr);

    Attr setAttributeNodeNS(Attr attr);
}
