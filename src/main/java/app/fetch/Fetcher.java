/*
 * Contract for an asynchronous fetch that takes a continuation and returns its result.
 */
package app.fetch;

import kotlin.coroutines.Continuation;

public interface Fetcher {
    Object fetch(Continuation continuation);
}
