/*
 * Stateless singleton auth message built like ContextLoaded. It is serialized by a lazily created
 * ObjectSerializer bound to INSTANCE, using its own serial name.
 */
package app.auth.models;

import java.lang.annotation.Annotation;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.Serializable;
import kotlinx.serialization.internal.ObjectSerializer;

@Serializable
public final class SidebarSettings extends AuthMessage {
    public static final SidebarSettings INSTANCE = new SidebarSettings();
    /**
     * In PUBLICATION mode concurrent first calls may each create a serializer, but every caller
     * receives the first one stored.
     */
    public static final Lazy lazySerializer = LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, () ->
            new ObjectSerializer<>("com.quaranix.messenger.android.feature.onboard.weblogin.ScriptMessage.Unknown", INSTANCE, new Annotation[0]));

    public final KSerializer<SidebarSettings> serializer() {
        return (KSerializer) lazySerializer.getValue();
    }
}
