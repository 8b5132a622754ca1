/*
 * Declares an empty final class with no fields, methods or explicit constructor.
 */
package app.serializers;

public final class PlaceholderMarker {}
