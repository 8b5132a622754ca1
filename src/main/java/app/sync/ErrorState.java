/*
 * SocketState carrying an int error code; unlike the singleton states, each instance is new.
 */
package app.sync;

public final class ErrorState extends SocketState {
    public final int code;

    public ErrorState(int i) {
        this.code = i;
    }
}
