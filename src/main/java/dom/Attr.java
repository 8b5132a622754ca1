/*
 * Attribute node contract: name, value, owning element, and whether it was specified.
 */
package dom;

public interface Attr extends Node {
    String getName();

    Element getOwnerElement();

    boolean getSpecified();

    String getValue();

    void setValue(String str);
}
