package app.sync;

/**
 * Base of the socket connection states; subclasses mostly use singletons.
 */
public abstract class SocketState {
}
