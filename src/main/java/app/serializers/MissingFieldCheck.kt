package app.serializers

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.MissingFieldException
import kotlinx.serialization.descriptors.SerialDescriptor

/**
 * Fails decoding when a required element was absent: [seen] holds one bit per element read,
 * [goldenMask] one bit per required element of [descriptor], bit 0 standing for [firstElement]
 * (a class of more than 32 elements keeps one mask per 32).
 */
@OptIn(ExperimentalSerializationApi::class)
fun throwMissingFieldException(seen: Int, goldenMask: Int, descriptor: SerialDescriptor, firstElement: Int = 0) {
    val missingBits = goldenMask and seen.inv()
    if (missingBits == 0) return
    val missingFields = (0 until 32)
        .filter { missingBits and (1 shl it) != 0 && firstElement + it < descriptor.elementsCount }
        .map { descriptor.getElementName(firstElement + it) }
    throw MissingFieldException(missingFields, descriptor.serialName)
}
