package app.lifecycle2;

import app.onboarding.ServiceSupplier;

import kotlin.Lazy;
import kotlin.LazyKt;

public class LazyServices {
    /**
     * Only the IO dispatcher is kept; the main and default lazies are created and dropped.
     */
    public final Lazy ioDispatcher;

    public LazyServices() {
        LazyKt.lazy(new ServiceSupplier(1));
        LazyKt.lazy(new ServiceSupplier(2));
        ioDispatcher = LazyKt.lazy(new ServiceSupplier(3));
    }
}
