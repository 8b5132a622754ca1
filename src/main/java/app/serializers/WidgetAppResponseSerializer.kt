/*
 * Converts WidgetAppResponse to and from a kotlinx.serialization format as four elements. id
 * (index 0) and senderId (index 3) are required strings, while name (1) and title (2) are optional
 * nullable strings. serialize always writes the two required strings and writes the optional ones
 * only when non-null or when the format asks for defaults. deserialize collects all four in fixed
 * order or by index lookup, then rejects input that lacked either required key. The indices in
 * both methods come from the lazy descriptor.
 */
package app.serializers

import com.quaranix.messenger.android.io.model.receive.WidgetAppResponse
import kotlinx.serialization.KSerializer
import kotlinx.serialization.MissingFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.InternalSerializationApi

@OptIn(InternalSerializationApi::class)
object WidgetAppResponseSerializer : GeneratedSerializer<WidgetAppResponse> {

    /**
     * Indices follow this order: id 0, name 1, title 2, senderId 3. Only name and title are
     * optional, so input may omit them but not id or senderId.
     */
    override val descriptor: SerialDescriptor by lazy { buildClassSerialDescriptor("com.quaranix.messenger.android.io.model.receive.WidgetAppResponse") {
        element("id", childSerializers()[0].descriptor, isOptional = false)
        element("name", childSerializers()[1].descriptor, isOptional = true)
        element("title", childSerializers()[2].descriptor, isOptional = true)
        element("senderId", childSerializers()[3].descriptor, isOptional = false)
    } }

    /**
     * Non-null serializers at positions 0 and 3 and nullable ones at 1 and 2 match which elements
     * may hold null.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf(
            String.serializer(),
            String.serializer().nullable,
            String.serializer().nullable,
            String.serializer(),
        )
    }

    override fun serialize(encoder: Encoder, value: WidgetAppResponse) {
        val serialDesc = descriptor
        val compositeEncoder = encoder.beginStructure(serialDesc)

        // id is non-null, so it is written unconditionally with no default check.
        compositeEncoder.encodeStringElement(serialDesc, 0, value.id)
        // name is written only when it is non-null or the format encodes defaults. With name =
        // null and defaults off, index 1 is absent from the output.
        if (compositeEncoder.shouldEncodeElementDefault(
                serialDesc,
                1
            ) || value.name != null
        ) {
            compositeEncoder.encodeNullableSerializableElement(
                serialDesc,
                1,
                String.serializer(),
                value.name
            )
        }
        if (compositeEncoder.shouldEncodeElementDefault(
                serialDesc,
                2
            ) || value.title != null
        ) {
            compositeEncoder.encodeNullableSerializableElement(
                serialDesc,
                2,
                String.serializer(),
                value.title
            )
        }
        // senderId is written after the optional elements so that the output stays in ascending
        // index order.
        compositeEncoder.encodeStringElement(serialDesc, 3, value.senderId)
        compositeEncoder.endStructure(serialDesc)
    }

    override fun deserialize(decoder: Decoder): WidgetAppResponse {
        val serialDesc = descriptor
        val compositeDecoder = decoder.beginStructure(serialDesc)

        var id: String?
        var name: String?
        var title: String?
        var senderId: String?

        if (compositeDecoder.decodeSequentially()) {
            // On the in-order path the format supplies all four elements at their indices, so
            // required and optional ones are read straight through.
            id = compositeDecoder.decodeStringElement(serialDesc, 0)
            name = compositeDecoder.decodeNullableSerializableElement(
                serialDesc,
                1,
                String.serializer()
            )
            title = compositeDecoder.decodeNullableSerializableElement(
                serialDesc,
                2,
                String.serializer()
            )
            senderId = compositeDecoder.decodeStringElement(serialDesc, 3)
        } else {
            // Null marks an element as not yet seen. For id and senderId, the later presence
            // checks depend on this.
            id = null
            name = null
            title = null
            senderId = null

            loop@ while (true) {
                when (val index = compositeDecoder.decodeElementIndex(serialDesc)) {
                    CompositeDecoder.DECODE_DONE -> break@loop
                    // Required strings are read with decodeStringElement and no previous value, so
                    // a repeated key simply replaces the earlier one.
                    0 -> id = compositeDecoder.decodeStringElement(serialDesc, 0)
                    1 -> name = compositeDecoder.decodeNullableSerializableElement(
                        serialDesc,
                        1,
                        String.serializer(),
                        name
                    )

                    // title receives its earlier value, so a repeated key is decoded with it
                    // available. An absent title stays null.
                    2 -> title = compositeDecoder.decodeNullableSerializableElement(
                        serialDesc,
                        2,
                        String.serializer(),
                        title
                    )

                    // Any index beyond 3 falls through to UnknownFieldException.
                    3 -> senderId = compositeDecoder.decodeStringElement(serialDesc, 3)
                    else -> throw UnknownFieldException(index)
                }
            }
        }

        // The structure is closed before the checks. For example, input {"id":"a","name":"b"} gets
        // this far with senderId null, then fails with MissingFieldException for "senderId", while
        // the absent title would have been accepted as null.
        compositeDecoder.endStructure(serialDesc)

        // id and senderId are required and must have been present in the input
        return WidgetAppResponse(
            id = id ?: throw MissingFieldException("id", serialDesc.serialName),
            name = name,
            title = title,
            senderId = senderId ?: throw MissingFieldException("senderId", serialDesc.serialName),
        )
    }
}
