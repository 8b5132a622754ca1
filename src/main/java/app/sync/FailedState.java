/*
 * Shared singleton SocketState for the failed case, compared by identity.
 */
package app.sync;

public final class FailedState extends SocketState {
    public static final FailedState INSTANCE = new FailedState();
}
