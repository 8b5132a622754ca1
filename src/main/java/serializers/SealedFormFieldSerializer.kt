/*
 * Reads and writes form field values in JSON by their content rather than by a type discriminator.
 * Deserializing decodes the raw JSON element, picks a concrete serializer from the keys of that
 * object and then decodes the element again with it. Serializing dispatches on the runtime
 * subclass instead. Only a JsonDecoder is accepted, so decoding from any other format throws.
 */
package serializers

import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerializationException
import kotlinx.serialization.descriptors.PolymorphicKind
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildSerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.json.JsonDecoder
import kotlinx.serialization.json.JsonObject
import model.response.CheckBoxFormField
import model.response.CheckBoxFormFieldSerializer
import model.response.MultipleOptionsFormField
import model.response.NumberFormField
import model.response.NumberFormFieldSerializer
import model.response.SealedFormField
import model.response.TextFormField
import model.response.UsersFormField
import response.MultipleUsersFormField

/**
 * A form field's value, written as the object of its own type with no type key: the type is told
 * by the one key that the object holds ("text", "number", "value", "users" or "listOptions").
 */
object SealedFormFieldSerializer : KSerializer<SealedFormField> {
    /**
     * The descriptor is of the sealed polymorphic kind under its own serial name, and it declares
     * no element descriptors.
     */
    @OptIn(kotlinx.serialization.InternalSerializationApi::class, kotlinx.serialization.ExperimentalSerializationApi::class)
    override val descriptor: SerialDescriptor =
        buildSerialDescriptor("com.haiilo.mobile.shared.data.model.response.DynamicFormFieldValue", PolymorphicKind.SEALED)

    /**
     * The checks run from top to bottom, so the first matching key wins: {"text":..,"number":..}
     * is read as a TextFormField. An object with a users key always gets UsersFormField. An object
     * with none of the five keys, such as {}, throws SerializationException.
     */
    private fun serializerFor(keys: Set<String>): KSerializer<out SealedFormField> = when {
        "text" in keys -> TextFormField.serializer()
        "number" in keys -> NumberFormFieldSerializer
        "value" in keys -> CheckBoxFormFieldSerializer
        "users" in keys -> UsersFormField.serializer()
        "listOptions" in keys -> MultipleOptionsFormField.serializer()
        else -> throw SerializationException("Unknown form field value with keys $keys")
    }

    /**
     * The element is decoded once and then re-read in memory with the chosen serializer. That
     * second read goes through the decoder's own Json instance, so the same configuration applies
     * to it.
     */
    override fun deserialize(decoder: Decoder): SealedFormField {
        val input = decoder as? JsonDecoder ?: throw SerializationException("Form field values are read from JSON only")
        val element = input.decodeJsonElement()
        val keys = (element as? JsonObject)?.keys ?: throw SerializationException("A form field value is an object, not $element")
        return input.json.decodeFromJsonElement(serializerFor(keys), element)
    }

    /**
     * Each branch writes the value with its subclass's serializer, so the output holds no type
     * key. A subclass that is not listed throws SerializationException.
     */
    override fun serialize(encoder: Encoder, value: SealedFormField) {
        when (value) {
            is TextFormField -> encoder.encodeSerializableValue(TextFormField.serializer(), value)
            is NumberFormField -> encoder.encodeSerializableValue(NumberFormFieldSerializer, value)
            is CheckBoxFormField -> encoder.encodeSerializableValue(CheckBoxFormFieldSerializer, value)
            is UsersFormField -> encoder.encodeSerializableValue(UsersFormField.serializer(), value)
            is MultipleUsersFormField -> encoder.encodeSerializableValue(MultipleUsersFormField.serializer(), value)
            is MultipleOptionsFormField -> encoder.encodeSerializableValue(MultipleOptionsFormField.serializer(), value)
            else -> throw SerializationException("No serializer for form field value ${value::class}")
        }
    }
}
