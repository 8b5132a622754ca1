/*
 * Declares a final class with no fields, methods or serializers.
 */
package app.serializers;

public final class EmptySerializers {
}
