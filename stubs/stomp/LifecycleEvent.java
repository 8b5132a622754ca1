// Stands in for the STOMP client library ua.naiksoftware:StompProtocolAndroid (no registry serves it):
// the lifecycle event of the socket under a STOMP client. Only the members the app calls.
package ua.naiksoftware.stomp.dto;

public class LifecycleEvent {

    public enum Type {
        OPENED, CLOSED, ERROR, FAILED_SERVER_HEARTBEAT
    }

    private final Type type;
    private final Exception exception;

    public LifecycleEvent(Type type) {
        this.type = type;
        this.exception = null;
    }

    public LifecycleEvent(Exception exception) {
        this.type = Type.ERROR;
        this.exception = exception;
    }

    public Type getType() {
        return type;
    }

    public Exception getException() {
        return exception;
    }
}
