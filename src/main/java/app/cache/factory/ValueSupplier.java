/*
 * Single-method contract that produces an object; CacheFactory.create takes one as input.
 */
package app.cache.factory;

public interface ValueSupplier {
    Object get();
}
