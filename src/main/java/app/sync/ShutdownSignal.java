/*
 * RefreshResult with no fields and no shared instance, unlike CancelSignal.
 */
package app.sync;

public final class ShutdownSignal extends RefreshResult {
}
