/*
 * Binder interface whose descriptor c becomes androidx.room.IMultiInstanceInvalidationCallback
 * once each $ is replaced by a dot.
 */
package w4;

import android.os.IInterface;
import android.os.RemoteException;

public interface e_2 extends IInterface {
    String c = "androidx$room$IMultiInstanceInvalidationCallback".replace('$', '.');

    void v(String[] tables) throws RemoteException;
}
