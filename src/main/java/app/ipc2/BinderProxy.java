package app.ipc2;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/** Client-side proxy of a [RemoteService] that sends transactions through the wrapped [IBinder]. */
public final class BinderProxy implements RemoteService, IInterface {

    /** Binder that receives the transactions. */
    public final IBinder remote;

    public BinderProxy(IBinder remote) {
        this.remote = remote;
    }

    @Override
    public final IBinder asBinder() {
        return remote;
    }

    /** Sends a synchronous transaction and returns the reply after checking it for a remote exception.
     * @param callParcel Parcel with the call's arguments. It is always recycled here.
     * @param transaction Code of the call to run on the remote side. */
    public final Parcel transact(Parcel callParcel, int transaction) throws RemoteException {
        Parcel reply = Parcel.obtain();
        try {
            // A flags value of 0 makes the call synchronous, so the reply is filled by the time
            // transact returns.
            remote.transact(transaction, callParcel, reply, 0);
            // Rethrows any exception written by the remote side; these are runtime exceptions and
            // land in the catch below.
            reply.readException();
        } catch (RuntimeException | RemoteException e) {  // Clean up the reply before rethrowing
            reply.recycle();
            throw e;
        } finally {  // Recycle sent parcel
            callParcel.recycle();
        }
        // On success the caller owns the reply and must recycle it.
        return reply;
    }
}
