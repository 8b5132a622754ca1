/*
 * Node subtype for entity references, with no methods beyond those of Node.
 */
package dom;

public interface EntityReference extends Node {
}
