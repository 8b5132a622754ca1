/*
 * Binder proxy whose constructor hands the binder, descriptor and integer unchanged to its
 * superclass.
 */
package app.parcel4;

import android.os.IBinder;

import com.google.android.gms.internal.measurement.w_2;

public final class RemoteProxy
        extends w_2 {
    public RemoteProxy(IBinder binder, String descriptor, int i) {
        super(binder, descriptor, i);
    }
}
