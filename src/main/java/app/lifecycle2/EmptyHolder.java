/*
 * Declares a final class with no fields, constructors or methods beyond the defaults.
 */
package app.lifecycle2;

public final class EmptyHolder {}
