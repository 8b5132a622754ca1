/*
 * Declares one no-argument get that returns an untyped Object value.
 */
package app.analytics.dispatch;

public interface Supplier {
    Object get();
}
