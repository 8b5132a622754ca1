/*
 * A final class with no fields or methods, so instances carry nothing.
 */
package app.serializers;

public final class EmptySerializerHolder {
}
