/*
 * Converts FormFieldSettings to and from any kotlinx.serialization format, covering ten optional,
 * nullable settings: max, maxlength, min, minlength, multi, multiline, multiple, options,
 * placeholder and preselect. The descriptor fixes each key's index from 0 to 9. childSerializers,
 * deserialize and serialize all address elements by those same indices, so reordering one place
 * means reordering all of them. Decoding records each key it actually reads in an Int bit mask and
 * passes only those values to the FormFieldSettings constructor. Encoding drops null settings
 * unless the format asks for default values to be written.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class)

package model.response

import kotlinx.serialization.serializer
import kotlinx.serialization.encoding.CompositeEncoder
import kotlinx.serialization.SerializationStrategy

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.BooleanSerializer
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer

@OptIn(ExperimentalSerializationApi::class)
object FormFieldSettingsSerializer : GeneratedSerializer<FormFieldSettings> {
    /**
     * Lazily resolved serializers, one slot per element index. Slot 7 supplies the List<String>
     * serializer that childSerializers, deserialize and serialize all reuse for options, and it is
     * resolved only on first access.
     */
    private val childLazies: Array<Lazy<KSerializer<*>>> = arrayOf(
        lazy { kotlinx.serialization.serializer<String>() },
        lazy { kotlinx.serialization.serializer<String>() },
        lazy { kotlinx.serialization.serializer<String>() },
        lazy { kotlinx.serialization.serializer<String>() },
        lazy { kotlinx.serialization.serializer<Boolean>() },
        lazy { kotlinx.serialization.serializer<Boolean>() },
        lazy { kotlinx.serialization.serializer<Boolean>() },
        lazy { kotlinx.serialization.serializer<List<String>>() },
        lazy { kotlinx.serialization.serializer<String>() },
        lazy { kotlinx.serialization.serializer<Boolean>() },
    )

    /**
     * Ten elements are declared and each is flagged optional, so the descriptor allows input that
     * lacks any of them. The order of the addElement calls sets the indices 0 to 9 that every
     * other member here relies on.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(
        "com.haiilo.mobile.shared.data.model.response.FormFieldSettings",
        this,
        10
    ).apply {
        // Element n matches bit 1 shl n in the decode mask: max is 1, maxlength 2, min 4,
        // minlength 8, and so on up to preselect at 512.
        addElement("max", true)
        addElement("maxlength", true)
        addElement("min", true)
        addElement("minlength", true)
        addElement("multi", true)
        addElement("multiline", true)
        addElement("multiple", true)
        // options is the only non-scalar element, a list of strings, and is handled through
        // childLazies slot 7 rather than a built-in primitive serializer.
        addElement("options", true)
        addElement("placeholder", true)
        addElement("preselect", true)
    }

    /**
     * Every child serializer is wrapped as nullable to match the nullable properties. The array
     * order must follow the descriptor's element order, because formats look up children by index.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        StringSerializer.nullable,
        StringSerializer.nullable,
        StringSerializer.nullable,
        StringSerializer.nullable,
        BooleanSerializer.nullable,
        BooleanSerializer.nullable,
        BooleanSerializer.nullable,
        (childLazies[7].value as KSerializer<List<String>>).nullable,
        StringSerializer.nullable,
        BooleanSerializer.nullable
    )

    /**
     * Reads one structure and tracks which keys were present in the mask i, so keys absent from
     * the input come out as null arguments.
     */
    override fun deserialize(decoder: Decoder): FormFieldSettings {
        val decoder = decoder.beginStructure(descriptor)
        var max: String? = null
        var maxlength: String? = null
        var min: String? = null
        var minlength: String? = null
        var multi: Boolean? = null
        var multiline: Boolean? = null
        var multiple: Boolean? = null
        var options: List<String?>? = null
        var placeholder: String? = null
        var preselect: Boolean? = null
        // Holds one bit per element; with ten elements the full mask is 1023, which is ten
        // one-bits.
        var i = 0
        // In sequential mode the decoder delivers every element once and in index order, so all
        // ten are read straight through with no index lookups.
        if (decoder.decodeSequentially()) {
            max = decoder.decodeNullableSerializableElement(
                descriptor, 0, StringSerializer, null
            )
            maxlength = decoder.decodeNullableSerializableElement(
                descriptor, 1, StringSerializer, null
            )
            min = decoder.decodeNullableSerializableElement(
                descriptor, 2, StringSerializer, null
            )
            minlength = decoder.decodeNullableSerializableElement(
                descriptor, 3, StringSerializer, null
            )
            multi = decoder.decodeNullableSerializableElement(
                descriptor, 4, BooleanSerializer, null
            )
            multiline = decoder.decodeNullableSerializableElement(
                descriptor, 5, BooleanSerializer, null
            )
            multiple = decoder.decodeNullableSerializableElement(
                descriptor, 6, BooleanSerializer, null
            )
            options = decoder.decodeNullableSerializableElement(
                descriptor,
                7,
                (childLazies[7].value as KSerializer<List<String>>),
                null
            )
            placeholder = decoder.decodeNullableSerializableElement(
                descriptor,
                8,
                StringSerializer,
                null
            )
            preselect = decoder.decodeNullableSerializableElement(
                descriptor, 9, BooleanSerializer, null
            )
            // Sets all ten bits, since sequential decoding read every element.
            i = 1023
        } else {
            var decoding = true
            while (decoding) {
                // decodeElementIndex returns the next element's index in whatever order the input
                // has it, or -1 once the structure is exhausted, which ends the loop.
                when (val decodeElementIndex = decoder.decodeElementIndex(descriptor)) {
                    -1 -> decoding = false
                    0 -> {
                        // The value read so far is passed as the previous value, so a key that
                        // appears twice reaches the serializer together with what was already
                        // decoded for it.
                        max = decoder.decodeNullableSerializableElement(
                            descriptor, 0, StringSerializer, max
                        )
                        i = i or 1
                    }

                    1 -> {
                        maxlength = decoder.decodeNullableSerializableElement(
                            descriptor, 1, StringSerializer, maxlength
                        )
                        i = i or 2
                    }

                    2 -> {
                        min = decoder.decodeNullableSerializableElement(
                            descriptor, 2, StringSerializer, min
                        )
                        i = i or 4
                    }

                    3 -> {
                        minlength = decoder.decodeNullableSerializableElement(
                            descriptor, 3, StringSerializer, minlength
                        )
                        i = i or 8
                    }

                    4 -> {
                        multi = decoder.decodeNullableSerializableElement(
                            descriptor, 4, BooleanSerializer, multi
                        )
                        i = i or 16
                    }

                    5 -> {
                        multiline = decoder.decodeNullableSerializableElement(
                            descriptor, 5, BooleanSerializer, multiline
                        )
                        i = i or 32
                    }

                    6 -> {
                        multiple = decoder.decodeNullableSerializableElement(
                            descriptor, 6, BooleanSerializer, multiple
                        )
                        i = i or 64
                    }

                    7 -> {
                        // The list goes through the lazily resolved slot 7 serializer, and like
                        // the scalars it receives the list read so far as its previous value.
                        options = decoder.decodeNullableSerializableElement(
                            descriptor,
                            7,
                            (childLazies[7].value as KSerializer<List<String>>),
                            options
                        )
                        i = i or 128
                    }

                    8 -> {
                        placeholder = decoder.decodeNullableSerializableElement(
                            descriptor,
                            8,
                            StringSerializer,
                            placeholder
                        )
                        i = i or 256
                    }

                    9 -> {
                        preselect = decoder.decodeNullableSerializableElement(
                            descriptor,
                            9,
                            BooleanSerializer,
                            preselect
                        )
                        i = i or 512
                    }

                    else -> throw UnknownFieldException(decodeElementIndex)
                }
            }
        }
        // Closes the structure opened by beginStructure; it has to come after the last element is
        // read and before the result is built.
        decoder.endStructure(descriptor)
        // Only fields whose bit is set pass their decoded value. For example, input containing
        // just min and options leaves i = 4 or 128 = 132, so those two keep their values and the
        // other eight arguments are null.
        return FormFieldSettings(
            max = if (i and 1 != 0) max else null,
            maxlength = if (i and 2 != 0) maxlength else null,
            min = if (i and 4 != 0) min else null,
            minlength = if (i and 8 != 0) minlength else null,
            multi = if (i and 16 != 0) multi else null,
            multiline = if (i and 32 != 0) multiline else null,
            multiple = if (i and 64 != 0) multiple else null,
            options = if (i and 128 != 0) options as List<String>? else null,
            placeholder = if (i and 256 != 0) placeholder else null,
            preselect = if (i and 512 != 0) preselect else null,
        )
    }

    /**
     * Writes the settings as one structure, emitting elements in index order 0 to 9.
     */
    override fun serialize(encoder: Encoder, value: FormFieldSettings) {
        val encoder = encoder.beginStructure(descriptor)
        // A null setting is skipped unless shouldEncodeElementDefault reports that the format
        // wants defaults written; a non-null setting is always written. For example, with a format
        // that omits defaults, settings with only placeholder set produce a single element, index
        // 8.
        if (encoder.shouldEncodeElementDefault(descriptor, 0) || value.max != null) {
            encoder.encodeNullableSerializableElement(
                descriptor,
                0,
                StringSerializer,
                value.max
            )
        }
        if (encoder.shouldEncodeElementDefault(descriptor, 1) || value.maxlength != null) {
            encoder.encodeNullableSerializableElement(
                descriptor,
                1,
                StringSerializer,
                value.maxlength
            )
        }
        if (encoder.shouldEncodeElementDefault(descriptor, 2) || value.min != null) {
            encoder.encodeNullableSerializableElement(
                descriptor,
                2,
                StringSerializer,
                value.min
            )
        }
        if (encoder.shouldEncodeElementDefault(descriptor, 3) || value.minlength != null) {
            encoder.encodeNullableSerializableElement(
                descriptor,
                3,
                StringSerializer,
                value.minlength
            )
        }
        if (encoder.shouldEncodeElementDefault(
                descriptor,
                4
            ) || value.multi != null
        ) {
            encoder.encodeNullableSerializableElement(
                descriptor,
                4,
                BooleanSerializer,
                value.multi
            )
        }
        if (encoder.shouldEncodeElementDefault(
                descriptor,
                5
            ) || value.multiline != null
        ) {
            encoder.encodeNullableSerializableElement(
                descriptor,
                5,
                BooleanSerializer,
                value.multiline
            )
        }
        if (encoder.shouldEncodeElementDefault(
                descriptor,
                6
            ) || value.multiple != null
        ) {
            encoder.encodeNullableSerializableElement(
                descriptor,
                6,
                BooleanSerializer,
                value.multiple
            )
        }
        if (encoder.shouldEncodeElementDefault(
                descriptor,
                7
            ) || value.options != null
        ) {
            // options is encoded through the same slot 7 list serializer that deserialize uses.
            encoder.encodeNullableSerializableElement(
                descriptor,
                7,
                (childLazies[7].value as KSerializer<List<String>>),
                value.options
            )
        }
        if (encoder.shouldEncodeElementDefault(
                descriptor,
                8
            ) || value.placeholder != null
        ) {
            encoder.encodeNullableSerializableElement(
                descriptor,
                8,
                StringSerializer,
                value.placeholder
            )
        }
        if (encoder.shouldEncodeElementDefault(
                descriptor,
                9
            ) || value.preselect != null
        ) {
            encoder.encodeNullableSerializableElement(
                descriptor,
                9,
                BooleanSerializer,
                value.preselect
            )
        }

        // Closes the structure; every element write must happen before this call.
        encoder.endStructure(descriptor)
    }
}
