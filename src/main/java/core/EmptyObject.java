/*
 * Stateless class that exposes one shared INSTANCE.
 */
package core;

public final class EmptyObject {
    public static final EmptyObject INSTANCE = new EmptyObject();
}
