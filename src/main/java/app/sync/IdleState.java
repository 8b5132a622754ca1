/*
 * SocketState with no shared instance, so it must be tested by type rather than by identity.
 */
package app.sync;

public final class IdleState extends SocketState {
}
