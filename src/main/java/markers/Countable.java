package markers;

/**
 * Marks a collection type whose size is known, as the Kotlin collection types map it.
 */
public interface Countable extends Marker {
}
