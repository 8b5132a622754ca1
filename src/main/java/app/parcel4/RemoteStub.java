/*
 * Receives binder transactions and unpacks their parcels by transaction code. descriptorMode is
 * fixed by whichever constructor ran and picks one of two paths in onTransact. In mode 1, every
 * call that Binder.onTransact does not handle goes to handleOtherTransaction, which subclasses
 * override. Mode 0 decodes codes 3, 4 and 6 to 9 itself and acknowledges them with
 * writeNoException. Both paths first pass codes above 16777215 to Binder.onTransact and check the
 * interface descriptor for the rest. Only code 8 acts on its payload: it posts a ReactionRunnable
 * to the SignInCoordinator's handler.
 */
package app.parcel4;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import app.feature.ConnectionInfo;
import app.reaction.ReactionRunnable;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.api.Status;
import parcels.ParcelReader;
import signin.SignInCoordinator;

public abstract class RemoteStub
        extends Binder
        implements IInterface {


    @Override
    public final IBinder asBinder() {
        // Every mode returns this object itself as the binder.
        switch (descriptorMode){
            default:
                return this;
        }
    }

    /**
     * Hook for descriptor mode; returning false reports the code as unknown to the caller of
     * onTransact.
     */
    public boolean handleOtherTransaction(int i, Parcel parcel, Parcel parcel2) {
        return false;
    }

    @Override
    public final boolean onTransact(int i, Parcel parcel, Parcel parcel2, int i2) throws RemoteException {
        boolean handled;
        StatusPayload statusPayload;
        GoogleSignInAccount googleSignInAccount;
        switch (descriptorMode) {
            case 1:
                // Codes above 16777215 go to Binder.onTransact first. If it does not handle them,
                // they still reach handleOtherTransaction, and no descriptor check is made.
                if (i > 16777215) {
                    if (super.onTransact(i, parcel, parcel2, i2)) {
                        return true;
                    }
                } else {
                    /* interface descriptor check */
                    parcel.enforceInterface(getInterfaceDescriptor());
                }
                handled = handleOtherTransaction(i, parcel, parcel2);
                return handled;
            default:
                if (i > 16777215) {
                    if (super.onTransact(i, parcel, parcel2, i2)) {
                        return true;
                    }
                } else {
                    /* interface descriptor check */
                    parcel.enforceInterface(getInterfaceDescriptor());
                }
                // Each case reads its typed arguments in order and then requires the parcel to be
                // fully consumed; only case 8 uses what it read.
                switch (i) {
                    case 4:
                        Status status = (Status) ParcelReader.readTyped(parcel, Status.CREATOR);
                        ParcelReader.enforceNoDataAvail(parcel);
                        break;
                    case 3:
                        ConnectionInfo connectionInfo = (ConnectionInfo) ParcelReader.readTyped(parcel, ConnectionInfo.CREATOR);
                        // The read order must match the order the values were written into the
                        // parcel, so ConnectionInfo comes before ActivityResult.
                        ActivityResult activityResult = (ActivityResult) ParcelReader.readTyped(parcel, ActivityResult.CREATOR);
                        ParcelReader.enforceNoDataAvail(parcel);
                        break;
                    case 6:
                        Status status2 = (Status) ParcelReader.readTyped(parcel, Status.CREATOR);
                        ParcelReader.enforceNoDataAvail(parcel);
                        break;
                    case 7:
                        Status status3 = (Status) ParcelReader.readTyped(parcel, Status.CREATOR);
                        googleSignInAccount = (GoogleSignInAccount) ParcelReader.readTyped(parcel, GoogleSignInAccount.CREATOR);
                        ParcelReader.enforceNoDataAvail(parcel);
                        break;
                    case 8:

                        statusPayload = (StatusPayload) ParcelReader.readTyped(parcel, StatusPayload.CREATOR);
                        ParcelReader.enforceNoDataAvail(parcel);
                        // The cast throws ClassCastException unless this stub is a
                        // SignInCoordinator, so code 8 is only valid for that subclass in mode 0.
                        SignInCoordinator signInCoordinator = (SignInCoordinator) this;
                        // The work runs later on the coordinator's handler rather than inside this
                        // binder call.
                        ReactionRunnable signInCoordinatorRunner = new ReactionRunnable(23, signInCoordinator, statusPayload, false);
                        signInCoordinator.handler.post(signInCoordinatorRunner);
                        break;
                    case 9:
                        StringListParcel stringList = (StringListParcel) ParcelReader.readTyped(parcel, StringListParcel.CREATOR);
                        ParcelReader.enforceNoDataAvail(parcel);
                        break;
                    default:
                        // Unknown codes return false without writing a reply.
                        return false;
                }
                // Recognised codes get an empty reply that reports no exception.
                parcel2.writeNoException();
                return true;
        }
    }

    /**
     * 1 when built with a descriptor, 0 otherwise; final, so it never changes after construction.
     */
    public final int descriptorMode;

    /**
     * Mode 0 registers no descriptor through attachInterface, yet onTransact still checks
     * getInterfaceDescriptor for low codes.
     */
    public RemoteStub() {
        super();
        this.descriptorMode = 0;
    }

    public RemoteStub(String descriptor) {
        super();
        this.descriptorMode = 1;
        // attachInterface makes queryLocalInterface(descriptor) return this object for in-process
        // callers.
        this.attachInterface(this, descriptor);
    }


}
