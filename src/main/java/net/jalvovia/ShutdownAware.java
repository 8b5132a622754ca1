/*
 * Declares a shutdown operation and an isShutdown query for it.
 */
package net.jalvovia;

public interface ShutdownAware {
	boolean isShutdown();
	void shutdown();
}
