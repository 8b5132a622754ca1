package app.auth.models;

import app.onboarding.ServiceSupplier;
import LazySerializerHolder.LazyFactory;
import LazySerializerHolder.LazySerializer;
import kotlin.LazyThreadSafetyMode;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.Serializable;

/**
 * Singleton message with no fields; INSTANCE is the only value callers need.
 */
@Serializable
public final class ContextLoaded extends AuthMessage {
    public static final ContextLoaded INSTANCE = new ContextLoaded();
    /**
     * PUBLICATION mode lets concurrent first calls race, but all callers end up seeing one
     * published serializer.
     */
    public static final LazySerializer lazySerializer = LazyFactory.lazy(LazyThreadSafetyMode.PUBLICATION, new ServiceSupplier(11));

    public final KSerializer<ContextLoaded> serializer() {
        return (KSerializer) lazySerializer.getValue();
    }
}
