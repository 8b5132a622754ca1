/*
 * Stateless singleton auth message. Its serializer is an ObjectSerializer built on the first
 * request and reused after that, bound to INSTANCE with no annotations.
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
public final class ContextLoaded extends AuthMessage {
    public static final ContextLoaded INSTANCE = new ContextLoaded();
    /**
     * PUBLICATION mode lets racing threads each build a serializer, but only the first value
     * published is kept and returned to all callers.
     */
    public static final Lazy lazySerializer = LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, () ->
            new ObjectSerializer<>("com.quaranix.messenger.android.feature.onboard.weblogin.ScriptMessage.OnContextLoaded", INSTANCE, new Annotation[0]));

    public final KSerializer<ContextLoaded> serializer() {
        return (KSerializer) lazySerializer.getValue();
    }
}
