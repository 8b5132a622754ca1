/*
 * Doctype node exposing its name, public and system ids, entities, notations and internal subset.
 */
package dom;

public interface DocumentType extends Node {
    NamedNodeMap getEntities();

    String getInternalSubset();

    String getName();

    NamedNodeMap getNotations();

    String getPublicId();

    String getSystemId();
}
