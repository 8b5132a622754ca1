/*
 * Interface without methods; a class implementing it gains only the type.
 */
package markers;

public interface Marker {
}
