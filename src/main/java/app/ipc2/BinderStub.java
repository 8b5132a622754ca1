package app.ipc2;

import android.os.Binder;
import android.os.IInterface;

/** Base [Binder] for the service side of a [RemoteService]. */
public abstract class BinderStub extends Binder implements RemoteService, IInterface {

    /**
     * The shared code base; subclasses must dispatch on the same codes that the proxy sends.
     */
    public static final int DEFAULT_TRANSACTION;

    static {
        DEFAULT_TRANSACTION = 0;
    }
}
