package app.serializers

import com.quaranix.messenger.android.io.model.receive.PageableResponse
import com.quaranix.messenger.android.io.model.receive.SavedBookmarksResponse
import kotlinx.serialization.DeserializationStrategy
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.BooleanSerializer
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.LongSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

/**
 * Serializer for SavedBookmarksResponse. Element indices 0 to 3 follow the descriptor order:
 * content, totalElements, last, pageable. All four are declared required.
 */
object SavedBookmarksResponseSerializer2 : GeneratedSerializer<SavedBookmarksResponse> {
    private val pluginGeneratedSerialDescriptor = PluginGeneratedSerialDescriptor("com.quaranix.messenger.android.io.model.receive.SavedBookmarksResponse", this,
        4).apply {
        addElement("content", false)
        addElement("totalElements", false)
        addElement("last", false)
        addElement("pageable", false)
    }

    override val descriptor: SerialDescriptor
        get() = pluginGeneratedSerialDescriptor

    /**
     * The array order must match the descriptor indices, because entry i serializes element i.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        SavedBookmarksResponse.`$childSerializers`[0].value as KSerializer<*>,
        LongSerializer, BooleanSerializer, PageableResponseSerializer
    )

    override fun serialize(encoder: Encoder, value: SavedBookmarksResponse) {
        val output = encoder.beginStructure(descriptor)
        SavedBookmarksResponse.`write$Self$app_6_58_0_wlRelease`(value, output, descriptor)
        output.endStructure(descriptor)
    }

    override fun deserialize(decoder: Decoder): SavedBookmarksResponse {
        val struct = decoder.beginStructure(descriptor)
        var resource0: List<String?>?
        var resource1: PageableResponse?
        var resource2: Boolean
        // resource3 holds totalElements (index 1) and resource2 holds last (index 2), so the
        // variable numbers differ from the element indices.
        var resource3: Long
        // Bit mask of the fields that were read, checked by the constructor
        var execution: Int
        // When the decoder reports sequential mode, all four elements arrive in index order with
        // no index lookups, so each one is read directly.
        if (struct.decodeSequentially()) {
            resource0 = struct.decodeSerializableElement(descriptor, 0, SavedBookmarksResponse.`$childSerializers`[0].value as DeserializationStrategy<List<String?>>, null as List<String?>?)
            resource3 = struct.decodeLongElement(this.descriptor, 1)
            resource2 = struct.decodeBooleanElement(this.descriptor, 2)
            resource1 = struct.decodeSerializableElement(this.descriptor, 3, PageableResponseSerializer, null as PageableResponse?)
            // 15 = 1 | 2 | 4 | 8, meaning all four fields were read.
            execution = 15
        } else {
            resource0 = null
            resource1 = null
            resource2 = false
            resource3 = 0L as Long
            execution = 0
            var close = true
            while (close) {
                // -1 ends the object. Any index outside 0 to 3 throws UnknownFieldException
                // instead of being skipped.
                when (val boot = struct.decodeElementIndex(this.descriptor)) {
                    -1 -> close = false
                    0 -> {
                        // The value read so far is passed as the previous value, so a repeated key
                        // is decoded again against it.
                        resource0 = struct.decodeSerializableElement(this.descriptor, 0, SavedBookmarksResponse.`$childSerializers`[0].value as DeserializationStrategy<List<String?>>, resource0 as List<String?>?)
                        execution = execution or 1
                    }
                    1 -> {
                        resource3 = struct.decodeLongElement(this.descriptor, 1)
                        execution = execution or 2
                    }
                    2 -> {
                        resource2 = struct.decodeBooleanElement(this.descriptor, 2)
                        execution = execution or 4
                    }
                    3 -> {
                        resource1 = struct.decodeSerializableElement(this.descriptor, 3, PageableResponseSerializer, resource1 as PageableResponse?)
                        execution = execution or 8
                    }
                    else -> throw UnknownFieldException(boot)
                }
            }
        }
        struct.endStructure(this.descriptor)
        // Arguments follow descriptor order (content, totalElements, last, pageable), not the
        // variable numbering.
        return SavedBookmarksResponse(execution, resource0, resource3, resource2, resource1, null)
    }

}
