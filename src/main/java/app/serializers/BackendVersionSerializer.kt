/*
 * Reads and writes BackendVersion as four elements, where major is required and minor, patch and
 * qualifier fall back to 0, 0 and "" when absent. deserialize records each element it reads as one
 * bit of an integer mask, bit i for element index i. It uses that mask for the required-field call
 * and to choose between decoded values and defaults. serialize goes through writeSelf, which
 * leaves out optional elements that hold their default.
 */
package app.serializers

import com.quaranix.messenger.android.io.model.receive.BackendVersion
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.encoding.decodeStructure
import kotlinx.serialization.encoding.encodeStructure
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.encoding.CompositeEncoder
import kotlinx.serialization.SerializationStrategy

@OptIn(InternalSerializationApi::class)
object BackendVersionSerializer: GeneratedSerializer<BackendVersion> {
  /**
   * Built lazily on first access; the element order fixes the index passed to every decode and
   * encode call and the matching mask bit.
   */
  override val descriptor: SerialDescriptor by lazy { buildClassSerialDescriptor("com.quaranix.messenger.android.io.model.receive.BackendVersion") {
        element("major", childSerializers()[0].descriptor, isOptional = false)
        element("minor", childSerializers()[1].descriptor, isOptional = true)
        element("patch", childSerializers()[2].descriptor, isOptional = true)
        element("qualifier", childSerializers()[3].descriptor, isOptional = true)
      } }

  override fun childSerializers(): Array<KSerializer<*>> = arrayOf(Int.serializer(), Int.serializer(), Int.serializer(), String.serializer())

  @Suppress("UNCHECKED_CAST")
  override fun deserialize(decoder: Decoder): BackendVersion = decoder.decodeStructure(descriptor) {
    var major: Int = 0
    var minor: Int = 0
    var patch: Int = 0
    var qualifier: String? = null
    var mask: Int = 0
    // When the decoder promises all elements in declaration order, each is read at its fixed index
    // without asking for indexes.
    if (decodeSequentially()) {
      major = decodeIntElement(descriptor, 0)
      minor = decodeIntElement(descriptor, 1)
      patch = decodeIntElement(descriptor, 2)
      qualifier = decodeStringElement(descriptor, 3)
      // every field counts as present
      mask = 15
    } else {
      // Keys may arrive in any order here; decodeElementIndex returns -1 at the end, and any index
      // outside 0..3 throws UnknownFieldException.
      while (true) {
        val index = decodeElementIndex(descriptor)
        when (index) {
          0 -> {
            major = decodeIntElement(descriptor, 0)
            mask = mask or 0x1
          }
          1 -> {
            minor = decodeIntElement(descriptor, 1)
            mask = mask or 0x2
          }
          2 -> {
            patch = decodeIntElement(descriptor, 2)
            mask = mask or 0x4
          }
          3 -> {
            qualifier = decodeStringElement(descriptor, 3)
            mask = mask or 0x8
          }
          -1 -> break
          else -> throw UnknownFieldException(index)
        }
      }
    }
    // The second argument 1 is the required-bit set and names only major, bit 0.
    throwMissingFieldException(mask, 1, descriptor)
    // The checks test mask bits, not values, so an explicit 0 and a missing key give the same
    // result: for {"major":2,"patch":5} the mask is 0x1 or 0x4 = 5, so minor takes 0, patch keeps
    // 5 and qualifier becomes "".
    BackendVersion(
        major = major,
        minor = if (mask and 2 != 0) minor else 0,
        patch = if (mask and 4 != 0) patch else 0,
        qualifier = if (mask and 8 != 0) qualifier as String else "",
    )
  }

  override fun serialize(encoder: Encoder, value: BackendVersion): Unit = encoder.encodeStructure(descriptor) {
    writeSelf(value, this, descriptor)
  }

    @Suppress("UNCHECKED_CAST")
    private fun writeSelf(value: BackendVersion, output: CompositeEncoder, serialDesc: SerialDescriptor) {
        val serializers = childSerializers()
        output.encodeIntElement(serialDesc, 0, value.major)
        // Each optional element is skipped when it equals the default deserialize would supply,
        // unless the format asks for defaults.
        if (output.shouldEncodeElementDefault(serialDesc, 1) || value.minor != 0) {
            output.encodeIntElement(serialDesc, 1, value.minor)
        }
        if (output.shouldEncodeElementDefault(serialDesc, 2) || value.patch != 0) {
            output.encodeIntElement(serialDesc, 2, value.patch)
        }
        if (output.shouldEncodeElementDefault(serialDesc, 3) || value.qualifier != "") {
            output.encodeStringElement(serialDesc, 3, value.qualifier)
        }
    }
}
