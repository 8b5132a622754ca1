package base;

import markers.Marker;

/**
 * Marks a type as a read-write (mutable) Kotlin collection type when seen from Java.
 */
public interface BaseMarker extends Marker {
}
