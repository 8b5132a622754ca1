/*
 * Single shared RefreshResult instance, so callers can compare it by identity.
 */
package app.sync;

public final class CancelSignal extends RefreshResult {
    public static final CancelSignal INSTANCE = new CancelSignal();
}
