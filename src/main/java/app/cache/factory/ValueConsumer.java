/*
 * Single-method callback contract: accept takes one object and returns nothing.
 */
package app.cache.factory;

public interface ValueConsumer {
    void accept(Object object);
}
