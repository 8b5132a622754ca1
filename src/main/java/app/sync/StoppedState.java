package app.sync;

public final class StoppedState extends SocketState {
    /**
     * Singleton socket state; compare it by identity.
     */
    public static final StoppedState INSTANCE = new StoppedState();
}
