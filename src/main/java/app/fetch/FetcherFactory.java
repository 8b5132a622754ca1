/*
 * Builds a Fetcher for a given data object, using the options carried in a ContextHolder.
 */
package app.fetch;

import request.ContextHolder;

public interface FetcherFactory {
    Fetcher create(Object data, ContextHolder options);
}
