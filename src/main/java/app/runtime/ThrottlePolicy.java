package app.runtime;

import app.dimension.Size;

/**
 * Policy that decides whether a request may proceed.
 */
public interface ThrottlePolicy {
    /**
     * Determines if processing may currently proceed.
     */
    boolean isAvailable();
    /**
     * Determines if a request with the given size should be accepted.
     *
     * @param requestedDimension the requested size
     * @return true if the size is acceptable, false to skip
     */
    boolean accepts(Size requestedDimension);
}
