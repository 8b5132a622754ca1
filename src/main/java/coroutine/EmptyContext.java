/*
 * ContextKey with one shared instance and no state or behaviour.
 */
package coroutine;

public final class EmptyContext implements ContextKey {
    public static final EmptyContext instance = new EmptyContext();
}
