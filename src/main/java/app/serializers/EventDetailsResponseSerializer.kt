package app.serializers

import com.quaranix.messenger.android.io.model.EventStatus
import com.quaranix.messenger.android.io.model.receive.EventDetailsResponse
import com.quaranix.messenger.android.io.model.receive.ImageUrls
import com.quaranix.messenger.android.io.model.receive.ParticipantsLimit
import com.quaranix.messenger.android.io.model.receive.ParticipationPermission
import com.quaranix.messenger.android.io.model.receive.SenderItemResponse
import kotlinx.serialization.DeserializationStrategy
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.BooleanSerializer
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.IntSerializer
import kotlinx.serialization.internal.LongSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer

/**
 * Element indices 0–26 follow the addElement order below. childSerializers, both decode paths and
 * the bit mask all depend on that same order, so adding or moving a field means changing all four
 * together.
 */
@OptIn(InternalSerializationApi::class)
object EventDetailsResponseSerializer :
  GeneratedSerializer<EventDetailsResponse> {
  /**
   * The second argument of addElement marks an element as optional, meaning it may be missing from
   * the input. Here imageUrls, defaultLanguage, usedLanguage, name, place, host, status and
   * limitedParticipants are optional, and the other nineteen are required.
   */
  override val descriptor: SerialDescriptor =
    PluginGeneratedSerialDescriptor(
      "com.quaranix.messenger.android.io.model.receive.EventDetailsResponse",
      EventDetailsResponseSerializer,
      27,
    ).apply {
      addElement("id", false)
      addElement("slug", false)
      addElement("typeName", false)
      addElement("created", false)
      addElement("modified", false)
      addElement("displayNameInitials", false)
      addElement("displayName", false)
      addElement("color", false)
      addElement("imageUrls", true)
      addElement("defaultLanguage", true)
      addElement("usedLanguage", true)
      addElement("deleted", false)
      addElement("name", true)
      addElement("place", true)
      addElement("description", false)
      addElement("startDate", false)
      addElement("endDate", false)
      addElement("timezone", false)
      addElement("fullDay", false)
      addElement("showParticipants", false)
      addElement("requestDefiniteAnswer", false)
      addElement("attendingCount", false)
      addElement("host", true)
      addElement("public", false)
      addElement("status", true)
      addElement("limitedParticipants", true)
      // This element is read from and written under the key "_permissions", not "permissions".
      addElement("_permissions", false)
    }

  /**
   * There is one serializer per element, in descriptor order, and the nullable wrappers match the
   * nullable elements. Index 24 comes from the model's own lazy child serializer array and is cast
   * to KSerializer<EventStatus>.
   */
  override fun childSerializers(): Array<KSerializer<*>> {
    val serializers = EventDetailsResponse.`$childSerializers`
    return arrayOf(
      StringSerializer,
      StringSerializer,
      StringSerializer,
      LongSerializer,
      LongSerializer,
      StringSerializer,
      StringSerializer,
      StringSerializer,
      ImageUrlsSerializer.nullable,
      StringSerializer.nullable,
      StringSerializer.nullable,
      BooleanSerializer,
      StringSerializer.nullable,
      StringSerializer.nullable,
      StringSerializer,
      StringSerializer,
      StringSerializer,
      StringSerializer,
      BooleanSerializer,
      BooleanSerializer,
      BooleanSerializer,
      IntSerializer,
      SenderItemResponseSerializer.nullable,
      BooleanSerializer,
      (serializers[24].value as KSerializer<EventStatus>).nullable,
      ParticipantsLimitSerializer.nullable,
      ParticipationPermissionSerializer,
    )
  }

  /**
   * Writing the elements is delegated to the model's write$Self. This method only opens and closes
   * the structure around it.
   */
  override fun serialize(
    encoder: Encoder,
    value: EventDetailsResponse,
  ) {
    val output = encoder.beginStructure(descriptor)
    EventDetailsResponse.`write$Self`(value, output, descriptor)
    output.endStructure(descriptor)
  }

  /**
   * Reads up to 27 elements into locals and records which were present in bitMask0. Elements that
   * are not read keep the defaults below: null, 0L, 0 or false.
   */
  override fun deserialize(decoder: Decoder): EventDetailsResponse {
    val descriptor = this.descriptor
    // One bit per element index that was read
    var bitMask0 = 0
    var id: String? = null
    var slug: String? = null
    var typeName: String? = null
    var created = 0L
    var modified = 0L
    var displayNameInitials: String? = null
    var displayName: String? = null
    var color: String? = null
    var imageUrls: ImageUrls? = null
    var defaultLanguage: String? = null
    var usedLanguage: String? = null
    var isDeleted = false
    var name: String? = null
    var place: String? = null
    var description: String? = null
    var startDate: String? = null
    var endDate: String? = null
    var timeZone: String? = null
    var isFullDay = false
    var isShowParticipants = false
    var isRequestDefiniteAnswer = false
    var attendingCount = 0
    var host: SenderItemResponse? = null
    var isPublic = false
    var status: EventStatus? = null
    var limitedParticipants: ParticipantsLimit? = null
    var permissions: ParticipationPermission? = null
    val dec = decoder.beginStructure(descriptor)
    val childSerializers = EventDetailsResponse.`$childSerializers`
    // When the decoder reports sequential input, every element is read once in index order with no
    // index lookup. The mask is then set to all 27 bits: 2^27 - 1 = 134217727.
    if (dec.decodeSequentially()) {
      id = dec.decodeStringElement(descriptor, 0)
      slug = dec.decodeStringElement(descriptor, 1)
      typeName = dec.decodeStringElement(descriptor, 2)
      created = dec.decodeLongElement(descriptor, 3)
      modified = dec.decodeLongElement(descriptor, 4)
      displayNameInitials = dec.decodeStringElement(descriptor, 5)
      displayName = dec.decodeStringElement(descriptor, 6)
      color = dec.decodeStringElement(descriptor, 7)
      imageUrls = dec.decodeNullableSerializableElement(descriptor, 8, ImageUrlsSerializer, null)
      defaultLanguage = dec.decodeNullableSerializableElement(descriptor, 9, StringSerializer, null)
      usedLanguage = dec.decodeNullableSerializableElement(descriptor, 10, StringSerializer, null)
      isDeleted = dec.decodeBooleanElement(descriptor, 11)
      name = dec.decodeNullableSerializableElement(descriptor, 12, StringSerializer, null)
      place = dec.decodeNullableSerializableElement(descriptor, 13, StringSerializer, null)
      description = dec.decodeStringElement(descriptor, 14)
      startDate = dec.decodeStringElement(descriptor, 15)
      endDate = dec.decodeStringElement(descriptor, 16)
      timeZone = dec.decodeStringElement(descriptor, 17)
      isFullDay = dec.decodeBooleanElement(descriptor, 18)
      isShowParticipants = dec.decodeBooleanElement(descriptor, 19)
      isRequestDefiniteAnswer = dec.decodeBooleanElement(descriptor, 20)
      attendingCount = dec.decodeIntElement(descriptor, 21)
      host = dec.decodeNullableSerializableElement(descriptor, 22, SenderItemResponseSerializer, null)
      isPublic = dec.decodeBooleanElement(descriptor, 23)
      status =
        dec.decodeNullableSerializableElement(descriptor, 24, childSerializers[24].value as DeserializationStrategy<EventStatus>, null)
      limitedParticipants = dec.decodeNullableSerializableElement(descriptor, 25, ParticipantsLimitSerializer, null)
      // permissions is the only element read as a non-nullable object, so it uses
      // decodeSerializableElement.
      permissions = dec.decodeSerializableElement(descriptor, 26, ParticipationPermissionSerializer, null)
      bitMask0 = 134217727
    } else {
      var complete = true
      while (complete) {
        // Returns -1 once no elements remain, which ends the loop. Any index outside 0–26 throws
        // UnknownFieldException.
        val decodeElementIndex = dec.decodeElementIndex(descriptor)
        when (decodeElementIndex) {
          -1 -> {
            complete = false
          }
          0 -> {
            id = dec.decodeStringElement(descriptor, 0)
            // Each case sets bit (1 shl index). For example, index 8 sets 256 and index 26 sets
            // 67108864. If a key repeats, OR leaves the mask unchanged while the later value
            // replaces the earlier one.
            bitMask0 = (bitMask0 or 1)
          }
          1 -> {
            slug = dec.decodeStringElement(descriptor, 1)
            bitMask0 = (bitMask0 or 2)
          }
          2 -> {
            typeName = dec.decodeStringElement(descriptor, 2)
            bitMask0 = (bitMask0 or 4)
          }
          3 -> {
            created = dec.decodeLongElement(descriptor, 3)
            bitMask0 = (bitMask0 or 8)
          }
          4 -> {
            modified = dec.decodeLongElement(descriptor, 4)
            bitMask0 = (bitMask0 or 16)
          }
          5 -> {
            displayNameInitials = dec.decodeStringElement(descriptor, 5)
            bitMask0 = (bitMask0 or 32)
          }
          6 -> {
            displayName = dec.decodeStringElement(descriptor, 6)
            bitMask0 = (bitMask0 or 64)
          }
          7 -> {
            color = dec.decodeStringElement(descriptor, 7)
            bitMask0 = (bitMask0 or 128)
          }
          8 -> {
            // The value read so far is passed as previousValue, so a repeated key is decoded with
            // it instead of null.
            imageUrls = dec.decodeNullableSerializableElement(descriptor, 8, ImageUrlsSerializer, imageUrls)
            bitMask0 = (bitMask0 or 256)
          }
          9 -> {
            defaultLanguage = dec.decodeNullableSerializableElement(descriptor, 9, StringSerializer, defaultLanguage)
            bitMask0 = (bitMask0 or 512)
          }
          10 -> {
            usedLanguage = dec.decodeNullableSerializableElement(descriptor, 10, StringSerializer, usedLanguage)
            bitMask0 = (bitMask0 or 1024)
          }
          11 -> {
            isDeleted = dec.decodeBooleanElement(descriptor, 11)
            bitMask0 = (bitMask0 or 2048)
          }
          12 -> {
            name = dec.decodeNullableSerializableElement(descriptor, 12, StringSerializer, name)
            bitMask0 = (bitMask0 or 4096)
          }
          13 -> {
            place = dec.decodeNullableSerializableElement(descriptor, 13, StringSerializer, place)
            bitMask0 = (bitMask0 or 8192)
          }
          14 -> {
            description = dec.decodeStringElement(descriptor, 14)
            bitMask0 = (bitMask0 or 16384)
          }
          15 -> {
            startDate = dec.decodeStringElement(descriptor, 15)
            bitMask0 = (bitMask0 or 32768)
          }
          16 -> {
            endDate = dec.decodeStringElement(descriptor, 16)
            bitMask0 = (bitMask0 or 65536)
          }
          17 -> {
            timeZone = dec.decodeStringElement(descriptor, 17)
            bitMask0 = (bitMask0 or 131072)
          }
          18 -> {
            isFullDay = dec.decodeBooleanElement(descriptor, 18)
            bitMask0 = (bitMask0 or 262144)
          }
          19 -> {
            isShowParticipants = dec.decodeBooleanElement(descriptor, 19)
            bitMask0 = (bitMask0 or 524288)
          }
          20 -> {
            isRequestDefiniteAnswer = dec.decodeBooleanElement(descriptor, 20)
            bitMask0 = (bitMask0 or 1048576)
          }
          21 -> {
            attendingCount = dec.decodeIntElement(descriptor, 21)
            bitMask0 = (bitMask0 or 2097152)
          }
          22 -> {
            host = dec.decodeNullableSerializableElement(descriptor, 22, SenderItemResponseSerializer, host)
            bitMask0 = (bitMask0 or 4194304)
          }
          23 -> {
            isPublic = dec.decodeBooleanElement(descriptor, 23)
            bitMask0 = (bitMask0 or 8388608)
          }
          24 -> {
            // Uses the same cast child serializer as the sequential path, so both paths decode
            // status identically.
            status = dec.decodeNullableSerializableElement(descriptor, 24, childSerializers[24].value as DeserializationStrategy<EventStatus>, status)
            bitMask0 = (bitMask0 or 16777216)
          }
          25 -> {
            limitedParticipants = dec.decodeNullableSerializableElement(descriptor, 25, ParticipantsLimitSerializer, limitedParticipants)
            bitMask0 = (bitMask0 or 33554432)
          }
          26 -> {
            permissions = dec.decodeSerializableElement(descriptor, 26, ParticipationPermissionSerializer, permissions)
            bitMask0 = (bitMask0 or 67108864)
          }
          else -> {
            throw UnknownFieldException(decodeElementIndex)
          }
        }
      }
    }
    // Closes the structure opened by beginStructure after all elements are read and before the
    // model is built.
    dec.endStructure(descriptor)
    // bitMask0 goes first so the constructor can tell absent elements apart from defaulted locals.
    // For example, a missing "created" still leaves 0L in the local, but its bit 8 stays clear.
    return EventDetailsResponse(
      bitMask0,
      id,
      slug,
      typeName,
      created,
      modified,
      displayNameInitials,
      displayName,
      color,
      imageUrls,
      defaultLanguage,
      usedLanguage,
      isDeleted,
      name,
      place,
      description,
      startDate,
      endDate,
      timeZone,
      isFullDay,
      isShowParticipants,
      isRequestDefiniteAnswer,
      attendingCount,
      host,
      isPublic,
      status,
      limitedParticipants,
      permissions,
      null,
    )
  }
}
