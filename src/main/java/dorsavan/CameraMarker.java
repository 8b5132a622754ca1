/*
 * Empty marker interface with no members; a type tags itself by implementing it.
 */
package dorsavan;

public interface CameraMarker {}
