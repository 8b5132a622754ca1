/*
 * Shared singleton SocketState for the connected case, compared by identity.
 */
package app.sync;

public final class ConnectedState extends SocketState {
    public static final ConnectedState INSTANCE = new ConnectedState();
}
