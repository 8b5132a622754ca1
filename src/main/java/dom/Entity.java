/*
 * Entity declaration node with public and system ids and a notation name.
 */
package dom;

public interface Entity extends Node {
    String getNotationName();

    String getPublicId();

    String getSystemId();
}
