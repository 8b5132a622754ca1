/*
 * Encodes and decodes DynamicFormFieldValue.FilesFormField as a structure with one required
 * element, files, which holds a list of DynamicFileResponse values. The descriptor,
 * childSerializers, serialize and deserialize all share one list serializer and element index 0,
 * so they must stay in step. Decoding records in a bit mask which elements arrived, and rejects
 * input in which files never appeared before it builds the value. The file-level suppressions let
 * the code call library-internal helpers such as throwMissingFieldException.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class)

package model.response

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.encoding.decodeStructure
import kotlinx.serialization.encoding.encodeStructure
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.throwMissingFieldException

@OptIn(InternalSerializationApi::class, ExperimentalSerializationApi::class)
object FilesFormFieldSerializer : GeneratedSerializer<DynamicFormFieldValue.FilesFormField> {
    /**
     * Built once and reused by childSerializers, serialize and deserialize, so all three agree on
     * the element type.
     */
    private val filesSerializer: KSerializer<List<DynamicFileResponse>> =
        ListSerializer(DynamicFileResponse.serializer())

    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(
        "com.haiilo.mobile.shared.data.model.response.DynamicFormFieldValue.FilesFormField",
        this,
        1
    ).apply {
        // A false optional flag marks files as required, and the missing-field report below names
        // elements through this descriptor.
        addElement("files", false)
    }

    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(filesSerializer)

    override fun serialize(encoder: Encoder, value: DynamicFormFieldValue.FilesFormField) {
        encoder.encodeStructure(descriptor) {
            encodeSerializableElement(descriptor, 0, filesSerializer, value.files)
        }
    }

    override fun deserialize(decoder: Decoder): DynamicFormFieldValue.FilesFormField {
        return decoder.decodeStructure(descriptor) {
            // Bit mask of the elements that were present in the input.
            var seen = 0
            var files: List<DynamicFileResponse>? = null
            if (decodeSequentially()) {
                // Sequential formats supply every element in declaration order.
                files = decodeSerializableElement(descriptor, 0, filesSerializer, null)
                seen = 1
            } else {
                loop@while (true) {
                    when (val i = decodeElementIndex(descriptor)) {
                        0 -> {
                            // If the files key appears again, the list read earlier is passed in
                            // as the previous value instead of null.
                            files = decodeSerializableElement(descriptor, 0, filesSerializer, files)
                            seen = 1
                        }
                        CompositeDecoder.DECODE_DONE -> break@loop
                        else -> throw UnknownFieldException(i)
                    }
                }
            }
            // For input {}, DECODE_DONE arrives at once and seen stays 0. Because 0 and 1 is 0,
            // this throws and names files. For {"files":[]}, seen becomes 1 and decoding yields an
            // empty list.
            if ((seen and 1) != 1) {
                throwMissingFieldException(seen, 1, descriptor)
            }
            // The non-null assertion relies on the mask check above, because seen is set only
            // where files is assigned.
            DynamicFormFieldValue.FilesFormField(files!!)
        }
    }
}
