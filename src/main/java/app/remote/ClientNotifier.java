/*
 * Contract for sending an event of a given kind to a listener reference, which may throw
 * RemoteException.
 */
package app.remote;

import android.os.RemoteException;

public interface ClientNotifier {
    void dispatch(AttachmentRepository listenerRef, int kind) throws RemoteException;
}
