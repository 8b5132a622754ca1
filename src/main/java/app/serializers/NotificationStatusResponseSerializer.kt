/*
 * Converts NotificationStatusResponse to and from a structure of two required elements, unseen at
 * index 0 and unclicked at index 1. Both are handled by UnseenOrUnClickedResponseSerializer.
 * Inside deserialize, status1 holds unseen and status2 holds unclicked; the index, not the local's
 * name, ties each value to its property. serialize delegates to writeSelf, which writes both in
 * index order, and deserialize rejects input lacking either one.
 */
package app.serializers

import com.quaranix.messenger.android.io.model.receive.NotificationStatusResponse
import com.quaranix.messenger.android.io.model.receive.UnseenOrUnClickedResponse
import kotlinx.serialization.KSerializer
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
object NotificationStatusResponseSerializer : GeneratedSerializer<NotificationStatusResponse> {

	override val descriptor: SerialDescriptor

	init {
		val descriptor1 = buildClassSerialDescriptor("com.quaranix.messenger.android.io.model.receive.NotificationStatusResponse") {
		    element("unseen", childSerializers()[0].descriptor, isOptional = false)
		    element("unclicked", childSerializers()[1].descriptor, isOptional = false)
		}
		descriptor = descriptor1
	}

	override fun serialize(encoder: Encoder, value: NotificationStatusResponse) {
		val output = encoder.beginStructure(descriptor)
		writeSelf(value, output, descriptor)

		output.endStructure(descriptor)
	}

	@Suppress("UNCHECKED_CAST")
	override fun deserialize(decoder: Decoder): NotificationStatusResponse {
		var status1: UnseenOrUnClickedResponse? = null
		var status2: UnseenOrUnClickedResponse? = null

		val input = decoder.beginStructure(descriptor)

		// bit set of the element indices read so far
		var seen = 0
		// In sequential mode each nested object is decoded once, so null is passed as the previous
		// value.
		if (input.decodeSequentially()) {
			status1 = input.decodeSerializableElement(
				descriptor,
				0,
				UnseenOrUnClickedResponseSerializer,
				null
			)
			seen = seen or 0x1

			status2 = input.decodeSerializableElement(
				descriptor,
				1,
				UnseenOrUnClickedResponseSerializer,
				null
			)
			seen = seen or 0x2
		} else {
			var cont = true
			while (cont) {
				when (
					val index =
						input.decodeElementIndex(descriptor)
				) {
					CompositeDecoder.DECODE_DONE -> {
						cont = false
					}

					// Out-of-order input is keyed by index. A second occurrence passes the earlier
					// object as the previous value, and the result replaces it.
					0 -> {
						status1 =
							input.decodeSerializableElement(
								descriptor,
								0,
								UnseenOrUnClickedResponseSerializer,
								status1
							)
						seen = seen or 1
					}

					1 -> {
						status2 =
							input.decodeSerializableElement(
								descriptor,
								1,
								UnseenOrUnClickedResponseSerializer,
								status2
							)
						seen = seen or 0x2
					}

					else -> throw UnknownFieldException(index)
				}
			}
		}
		input.endStructure(descriptor)

		// Both bits of 3 are required. Input with only unclicked leaves seen at 2, so decoding
		// fails for unseen before the casts below.
		throwMissingFieldException(seen, 3, descriptor)
		return NotificationStatusResponse(
		    unseen = status1 as UnseenOrUnClickedResponse,
		    unclicked = status2 as UnseenOrUnClickedResponse,
		)
	}

	/**
	 * Two entries of the same serializer, one per element. The array position, not the type, links
	 * each entry to its element name.
	 */
	override fun childSerializers(): Array<KSerializer<*>> {
		return arrayOf(
			UnseenOrUnClickedResponseSerializer,
			UnseenOrUnClickedResponseSerializer
		)
	}

    @Suppress("UNCHECKED_CAST")
    private fun writeSelf(value: NotificationStatusResponse, output: CompositeEncoder, serialDesc: SerialDescriptor) {
        val serializers = childSerializers()
        // Element 0 must carry unseen and element 1 must carry unclicked, matching the names given
        // in init.
        output.encodeSerializableElement(serialDesc, 0, serializers[0] as SerializationStrategy<UnseenOrUnClickedResponse>, value.unseen)
        output.encodeSerializableElement(serialDesc, 1, serializers[1] as SerializationStrategy<UnseenOrUnClickedResponse>, value.unclicked)
    }
}
