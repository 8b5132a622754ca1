package app.ipc2;

import android.os.IInterface;

/** A service reached over a binder: {@link BinderProxy} on the client side, {@link BinderStub} on the service side. */
public interface RemoteService extends IInterface {
}
