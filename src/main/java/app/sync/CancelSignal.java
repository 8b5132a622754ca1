package app.sync;

public final class CancelSignal extends fg.g_2 {
    /**
     * Singleton cancel signal; compare it by identity.
     */
    public static final CancelSignal INSTANCE = new CancelSignal();
}
