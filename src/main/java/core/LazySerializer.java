/*
 * Contract for a lazily provided value: getValue returns the value, and isInitialized tells
 * whether it exists yet.
 */
package core;

public interface LazySerializer {
    Object getValue();

    boolean isInitialized();
}
