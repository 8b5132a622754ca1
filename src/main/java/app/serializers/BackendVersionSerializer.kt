package app.serializers

import com.quaranix.messenger.android.io.model.receive.BackendVersion
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.encoding.decodeStructure
import kotlinx.serialization.encoding.encodeStructure
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.IntSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer

object BackendVersionSerializer: GeneratedSerializer<BackendVersion> {
  override val descriptor: SerialDescriptor =
      PluginGeneratedSerialDescriptor("com.quaranix.messenger.android.io.model.receive.BackendVersion", this, 4).apply {
        // Only major is required, so an input holding just major gives mask 0x1 and the
        // constructor supplies the rest.
        addElement("major", false)
        addElement("minor", true)
        addElement("patch", true)
        addElement("qualifier", true)
      }

  /**
   * The qualifier serializer is not nullable, so a JSON null qualifier fails even though the
   * element is optional.
   */
  override fun childSerializers(): Array<KSerializer<*>> = arrayOf(IntSerializer, IntSerializer, IntSerializer, StringSerializer)

  override fun deserialize(decoder: Decoder): BackendVersion = decoder.decodeStructure(descriptor) {
    // Zeros are placeholders; when a bit is clear, the constructor's defaults take over instead of
    // these values.
    var major: Int = 0
    var minor: Int = 0
    var patch: Int = 0
    var qualifier: String? = null
    var mask: Int = 0
    // Every element is read in order and mask becomes 15 (0b1111), all four present.
    if (decodeSequentially()) {
      major = decodeIntElement(descriptor, 0)
      minor = decodeIntElement(descriptor, 1)
      patch = decodeIntElement(descriptor, 2)
      qualifier = decodeStringElement(descriptor, 3)
      // every field counts as present
      mask = 15
    } else {
      // Keys may come in any order; for example major and patch alone give mask 0x5.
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
    // The mask carries which parts were present, so the constructor can tell a missing minor from
    // an explicit 0.
    BackendVersion(mask, major, minor, patch, qualifier, null)
  }

  override fun serialize(encoder: Encoder, value: BackendVersion): Unit = encoder.encodeStructure(descriptor) {
    BackendVersion.`write$Self`(value, this, descriptor)
  }
}
