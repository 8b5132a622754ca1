/*
 * Converts WebSocketNotificationContentResponse to and from a structured format whose only
 * element, "notification", is optional and nullable and is handled by
 * NotificationResponseSerializer. The descriptor takes the nullable form of that serializer from
 * childSerializers(), and writeSelf casts the same entry back when encoding, so element 0 uses one
 * serializer in both directions. Decoding never fails for a missing key; it yields null instead.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class)

package app.serializers

import com.quaranix.messenger.android.io.model.receive.NotificationResponse
import com.quaranix.messenger.android.io.model.receive.WebSocketNotificationContentResponse
import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.encoding.CompositeEncoder
import kotlinx.serialization.SerializationStrategy

@OptIn(InternalSerializationApi::class)
object WebSocketNotificationContentResponseSerializer: GeneratedSerializer<WebSocketNotificationContentResponse> {
	override val descriptor: SerialDescriptor

	// --------------------------------------------------------------------------------------------
	init {
		val pluginClassName = "com.quaranix.messenger.android.io.model.receive.WebSocketNotificationContentResponse"
		val serializer = this

		descriptor = buildClassSerialDescriptor(pluginClassName) {
			element("notification", childSerializers()[0].descriptor, isOptional = true)
		}
	}
	/**
	 * The .nullable wrapper makes the descriptor mark the element as nullable, which allows an
	 * explicit null for notification in input.
	 */
	override fun childSerializers(): Array<KSerializer<*>> = arrayOf(NotificationResponseSerializer.nullable)
	// --------------------------------------------------------------------------------------------
	@Suppress("UNCHECKED_CAST")
	override fun deserialize(decoder: Decoder): WebSocketNotificationContentResponse {
		val descriptor = descriptor
		val composite = decoder.beginStructure(descriptor)

		// bit mask of the elements that were read
		var seen = 1
		var notification: NotificationResponse? = null

		if (composite.decodeSequentially()) {
			// The non-nullable NotificationResponseSerializer is passed here because
			// decodeNullableSerializableElement handles the null marker itself.
			notification = composite.decodeNullableSerializableElement(descriptor, 0, NotificationResponseSerializer, notification)
		} else {
			var decoding = 1
			seen = 0

			while(decoding != 0) {
				when (val index = composite.decodeElementIndex(descriptor)) {
					CompositeDecoder.DECODE_DONE -> decoding = 0
					0 -> {
						notification = composite.decodeNullableSerializableElement(descriptor, 0, NotificationResponseSerializer, notification)
						seen = 1
					}
					else -> throw UnknownFieldException(index)
				}
			}
		}

		composite.endStructure(descriptor)
		// No element is required, so there is no missing-field check; the result is built directly
		// after the structure is closed, with null when bit 0 is clear.
		return WebSocketNotificationContentResponse(
		    notification = if (seen and 1 != 0) notification else null,
		)
	}
	// --------------------------------------------------------------------------------------------
	override fun serialize(encoder: Encoder, value: WebSocketNotificationContentResponse) {
		val descriptor = descriptor

		//std-code
		val composite = encoder.beginStructure(descriptor)
		writeSelf(value, composite, descriptor)
		composite.endStructure(descriptor)
	}

    @Suppress("UNCHECKED_CAST")
    private fun writeSelf(value: WebSocketNotificationContentResponse, output: CompositeEncoder, serialDesc: SerialDescriptor) {
        val serializers = childSerializers()
        // A null notification is skipped unless the encoder asks for defaults, so by default the
        // output has no notification key rather than a null value.
        if (output.shouldEncodeElementDefault(serialDesc, 0) || value.notification != null) {
            output.encodeNullableSerializableElement(serialDesc, 0, serializers[0] as SerializationStrategy<NotificationResponse>, value.notification)
        }
    }
}
