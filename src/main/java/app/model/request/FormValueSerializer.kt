package app.model.request

import kotlinx.serialization.ContextualSerializer
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.modules.SerializersModule
import kotlinx.serialization.serializer
import model.response.ValueSerializer

/**
 * The app's contextual serializer of values typed Any: each is written by the serializer of its own class. The
 * shared layer sends its request bodies typed Any, and [FormAppPostRequest]'s values are Any too (each one field's
 * value of the form, model.response.Value); such a value is read back as a form value ([ValueSerializer]).
 */
object FormValueSerializer : KSerializer<Any> {
    override val descriptor: SerialDescriptor = ContextualSerializer(Any::class).descriptor

    override fun serialize(encoder: Encoder, value: Any) =
        encoder.encodeSerializableValue(encoder.serializersModule.serializer(value.javaClass), value)

    override fun deserialize(decoder: Decoder): Any = decoder.decodeSerializableValue(ValueSerializer)
}

/** The runtime module that the app's JSON looks values typed Any (as [FormAppPostRequest]'s) up in. */
val formValuesModule = SerializersModule { contextual(Any::class, FormValueSerializer) }
