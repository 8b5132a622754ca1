/*
 * Coroutine context entry that is identified by a ContextKey and can be looked up by key.
 */
package coroutine;

import kotlin.coroutines.CoroutineContext;

public interface ContextElement extends CoroutineContext {

    <E extends ContextElement> E get(ContextKey key);

    ContextKey getKey();
}
