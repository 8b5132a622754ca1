/*
 * Marker interface with no members, used as the lookup key type.
 */
package coroutine;

public interface ContextKey {}
