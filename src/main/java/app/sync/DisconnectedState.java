/*
 * Shared singleton SocketState for the disconnected case, compared by identity.
 */
package app.sync;

public final class DisconnectedState extends SocketState {
    public static final DisconnectedState INSTANCE = new DisconnectedState();
}
