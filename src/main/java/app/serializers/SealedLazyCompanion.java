package app.serializers;

import kotlinx.serialization.KSerializer;

public final class SealedLazyCompanion {
    /**
     * The serializer is built lazily on first access, then reused.
     */
    public final KSerializer<EventValue> serializer() {
        return (KSerializer) EventValue.serializerDelegate.getValue();
    }
}
