/*
 * Proxy that passes string arrays over the binder e to the e_2 callback.
 */
package w4;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

public final class d_2 implements e_2 {
    public IBinder e;

    @Override
    public final IBinder asBinder() {
        return e;
    }

    @Override
    public final void v(String[] tables) throws RemoteException {
        Parcel parcel = Parcel.obtain();
        try {
            parcel.writeInterfaceToken(e_2.c);
            parcel.writeStringArray(tables);
            // Flag 1 makes the call one-way, so no reply parcel is needed. The finally block
            // recycles the parcel even if transact throws.
            e.transact(1, parcel, null, 1);
        } finally {
            parcel.recycle();
        }
    }
}
