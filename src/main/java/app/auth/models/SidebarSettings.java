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
public final class SidebarSettings extends AuthMessage {
    public static final SidebarSettings INSTANCE = new SidebarSettings();
    /**
     * PUBLICATION mode lets concurrent threads each build a serializer, but only the first
     * published one is kept and returned.
     */
    public static final LazySerializer lazySerializer = LazyFactory.lazy(LazyThreadSafetyMode.PUBLICATION, new ServiceSupplier(13));

    public final KSerializer<SidebarSettings> serializer() {
        return (KSerializer) lazySerializer.getValue();
    }
}
