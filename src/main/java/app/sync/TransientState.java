/*
 * Two distinct instances of the same state class, told apart only by identity.
 */
package app.sync;

public final class TransientState extends SocketState {
    public static final TransientState INSTANCE_A = new TransientState();
    public static final TransientState INSTANCE_B = new TransientState();
}
