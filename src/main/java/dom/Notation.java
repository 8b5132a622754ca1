/*
 * Notation declaration node that exposes only its public and system ids.
 */
package dom;

public interface Notation extends Node {
    String getPublicId();

    String getSystemId();
}
