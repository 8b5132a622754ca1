/*
 * Converts EventDetailsResponse to and from a kotlinx.serialization structure of 27 indexed
 * elements through the GeneratedSerializer contract. The descriptor names each element and marks
 * which may be absent. childSerializers supplies one serializer per index. serialize opens a
 * structure and hands off to writeSelf. deserialize reads elements either in fixed order or by
 * index, recording each read index as a bit so it can reject missing required fields and fill
 * defaults for missing optional ones. Indices 0 to 26 must agree across the descriptor,
 * childSerializers, deserialize and writeSelf; reordering one without the others sends values to
 * the wrong fields.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class)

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
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.serializer
import kotlinx.serialization.encoding.CompositeEncoder
import kotlinx.serialization.SerializationStrategy

/**
 * Holds no per-call state, only lazily built caches, so the single instance can be shared across
 * callers.
 */
@OptIn(InternalSerializationApi::class)
object EventDetailsResponseSerializer :
  GeneratedSerializer<EventDetailsResponse> {
    /**
     * Serializers by element index, each resolved from its reified type on first access and then
     * cached by the Lazy. childSerializers and deserialize take the EventStatus serializer from
     * slot 24, so that slot must stay at index 24 and resolve to EventStatus.
     */
    private val modelChildSerializers: Array<Lazy<KSerializer<*>>> = arrayOf(
        lazy { serializer<String>() },
        lazy { serializer<String>() },
        lazy { serializer<String>() },
        lazy { serializer<Long>() },
        lazy { serializer<Long>() },
        lazy { serializer<String>() },
        lazy { serializer<String>() },
        lazy { serializer<String>() },
        lazy { serializer<ImageUrls>() },
        lazy { serializer<String>() },
        lazy { serializer<String>() },
        lazy { serializer<Boolean>() },
        lazy { serializer<String>() },
        lazy { serializer<String>() },
        lazy { serializer<String>() },
        lazy { serializer<String>() },
        lazy { serializer<String>() },
        lazy { serializer<String>() },
        lazy { serializer<Boolean>() },
        lazy { serializer<Boolean>() },
        lazy { serializer<Boolean>() },
        lazy { serializer<Int>() },
        lazy { serializer<SenderItemResponse>() },
        lazy { serializer<Boolean>() },
        lazy { serializer<EventStatus>() },
        lazy { serializer<ParticipantsLimit>() },
        lazy { serializer<ParticipationPermission>() },
    )

  /**
   * Built once, on first access. Each element call invokes childSerializers() again and takes the
   * descriptor at the same index, so an element's type always comes from that array. The optional
   * elements are those childSerializers wraps with .nullable; limitedParticipants is also
   * optional, but when absent it falls back to ParticipantsLimit.EMPTY rather than null. The
   * serial name is the model's fully qualified class name.
   */
  override val descriptor: SerialDescriptor by lazy { buildClassSerialDescriptor("com.quaranix.messenger.android.io.model.receive.EventDetailsResponse") {
      element("id", childSerializers()[0].descriptor, isOptional = false)
      element("slug", childSerializers()[1].descriptor, isOptional = false)
      element("typeName", childSerializers()[2].descriptor, isOptional = false)
      element("created", childSerializers()[3].descriptor, isOptional = false)
      element("modified", childSerializers()[4].descriptor, isOptional = false)
      element("displayNameInitials", childSerializers()[5].descriptor, isOptional = false)
      element("displayName", childSerializers()[6].descriptor, isOptional = false)
      element("color", childSerializers()[7].descriptor, isOptional = false)
      element("imageUrls", childSerializers()[8].descriptor, isOptional = true)
      element("defaultLanguage", childSerializers()[9].descriptor, isOptional = true)
      element("usedLanguage", childSerializers()[10].descriptor, isOptional = true)
      element("deleted", childSerializers()[11].descriptor, isOptional = false)
      element("name", childSerializers()[12].descriptor, isOptional = true)
      element("place", childSerializers()[13].descriptor, isOptional = true)
      element("description", childSerializers()[14].descriptor, isOptional = false)
      element("startDate", childSerializers()[15].descriptor, isOptional = false)
      element("endDate", childSerializers()[16].descriptor, isOptional = false)
      element("timezone", childSerializers()[17].descriptor, isOptional = false)
      element("fullDay", childSerializers()[18].descriptor, isOptional = false)
      element("showParticipants", childSerializers()[19].descriptor, isOptional = false)
      element("requestDefiniteAnswer", childSerializers()[20].descriptor, isOptional = false)
      element("attendingCount", childSerializers()[21].descriptor, isOptional = false)
      element("host", childSerializers()[22].descriptor, isOptional = true)
      element("public", childSerializers()[23].descriptor, isOptional = false)
      element("status", childSerializers()[24].descriptor, isOptional = true)
      element("limitedParticipants", childSerializers()[25].descriptor, isOptional = true)
      // The serial name keeps the leading underscore, while the model property is
      // participationPermission; this element is required and not nullable.
      element("_permissions", childSerializers()[26].descriptor, isOptional = false)
    } }

  /**
   * Returns a new array on each call, in element-index order, with .nullable on the elements that
   * may be encoded as null. writeSelf casts entries of this array to typed strategies without a
   * compile-time check, so an entry placed at the wrong index is not caught until encoding.
   */
  override fun childSerializers(): Array<KSerializer<*>> {
    val serializers = modelChildSerializers
    return arrayOf(
      String.serializer(),
      String.serializer(),
      String.serializer(),
      Long.serializer(),
      Long.serializer(),
      String.serializer(),
      String.serializer(),
      String.serializer(),
      ImageUrlsSerializer.nullable,
      String.serializer().nullable,
      String.serializer().nullable,
      Boolean.serializer(),
      String.serializer().nullable,
      String.serializer().nullable,
      String.serializer(),
      String.serializer(),
      String.serializer(),
      String.serializer(),
      Boolean.serializer(),
      Boolean.serializer(),
      Boolean.serializer(),
      Int.serializer(),
      SenderItemResponseSerializer.nullable,
      Boolean.serializer(),
      (serializers[24].value as KSerializer<EventStatus>).nullable,
      ParticipantsLimitSerializer.nullable,
      ParticipationPermissionSerializer,
    )
  }

  /**
   * Brackets writeSelf between beginStructure and endStructure with the same descriptor, which is
   * the pairing formats need to open and close the object.
   */
  override fun serialize(
    encoder: Encoder,
    value: EventDetailsResponse,
  ) {
    val output = encoder.beginStructure(descriptor)
    writeSelf(value, output, descriptor)
    output.endStructure(descriptor)
  }

  /**
   * Builds one EventDetailsResponse from a structure. Required fields are checked only after
   * reading, through the bit mask: if any required bit is clear, throwMissingFieldException throws
   * before the constructor runs. Optional fields whose bit is clear get null, or
   * ParticipantsLimit.EMPTY for limitedParticipants, whatever their local variable holds.
   */
  @Suppress("UNCHECKED_CAST")
  override fun deserialize(decoder: Decoder): EventDetailsResponse {
    val descriptor = this.descriptor
    // One bit per element index that was read
    var bitMask0 = 0
    // These starting values never reach the result on their own. A required element left unread
    // makes the mask check throw, and an optional one left unread is replaced by its fallback.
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
    // Local alias, so both status decodes below use the cached EventStatus serializer from slot
    // 24.
    val childSerializers = modelChildSerializers
    // Formats that report sequential decoding deliver every element in index order with none
    // skipped, so each element is read once by fixed index and no index loop is needed.
    if (dec.decodeSequentially()) {
      id = dec.decodeStringElement(descriptor, 0)
      slug = dec.decodeStringElement(descriptor, 1)
      typeName = dec.decodeStringElement(descriptor, 2)
      created = dec.decodeLongElement(descriptor, 3)
      modified = dec.decodeLongElement(descriptor, 4)
      displayNameInitials = dec.decodeStringElement(descriptor, 5)
      displayName = dec.decodeStringElement(descriptor, 6)
      color = dec.decodeStringElement(descriptor, 7)
      // The last argument is the previous value; nothing has been read yet in this branch, so it
      // is null.
      imageUrls = dec.decodeNullableSerializableElement(descriptor, 8, ImageUrlsSerializer, null)
      defaultLanguage = dec.decodeNullableSerializableElement(descriptor, 9, String.serializer(), null)
      usedLanguage = dec.decodeNullableSerializableElement(descriptor, 10, String.serializer(), null)
      isDeleted = dec.decodeBooleanElement(descriptor, 11)
      name = dec.decodeNullableSerializableElement(descriptor, 12, String.serializer(), null)
      place = dec.decodeNullableSerializableElement(descriptor, 13, String.serializer(), null)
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
      permissions = dec.decodeSerializableElement(descriptor, 26, ParticipationPermissionSerializer, null)
      // All 27 bits set: 134217727 is 2^27 - 1. The required-field check then passes, and every
      // optional field keeps the value just read.
      bitMask0 = 134217727
    } else {
      // Elements may arrive in any order, and some may be missing. decodeElementIndex names each
      // element in turn until it returns -1 for end of structure.
      var complete = true
      while (complete) {
        val decodeElementIndex = dec.decodeElementIndex(descriptor)
        when (decodeElementIndex) {
          -1 -> {
            complete = false
          }
          // Each branch stores the value and sets bit 1 shl index; for example, index 3 sets 8 and
          // index 21 sets 2097152.
          0 -> {
            id = dec.decodeStringElement(descriptor, 0)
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
          // The current value is passed as the previous value, which a format may use if the same
          // element appears twice. Index 8 sets bit 256.
          8 -> {
            imageUrls = dec.decodeNullableSerializableElement(descriptor, 8, ImageUrlsSerializer, imageUrls)
            bitMask0 = (bitMask0 or 256)
          }
          9 -> {
            defaultLanguage = dec.decodeNullableSerializableElement(descriptor, 9, String.serializer(), defaultLanguage)
            bitMask0 = (bitMask0 or 512)
          }
          10 -> {
            usedLanguage = dec.decodeNullableSerializableElement(descriptor, 10, String.serializer(), usedLanguage)
            bitMask0 = (bitMask0 or 1024)
          }
          11 -> {
            isDeleted = dec.decodeBooleanElement(descriptor, 11)
            bitMask0 = (bitMask0 or 2048)
          }
          12 -> {
            name = dec.decodeNullableSerializableElement(descriptor, 12, String.serializer(), name)
            bitMask0 = (bitMask0 or 4096)
          }
          13 -> {
            place = dec.decodeNullableSerializableElement(descriptor, 13, String.serializer(), place)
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
            // Any index the descriptor doesn't define, other than -1, stops decoding here.
            throw UnknownFieldException(decodeElementIndex)
          }
        }
      }
    }
    // Closes the structure before validating, so a missing-field error is raised only after the
    // whole object has been consumed.
    dec.endStructure(descriptor)
    // 79677695 is the mask of the required indices 0-7, 11, 14-21, 23 and 26: 255 + 2048 + 4177920
    // + 8388608 + 67108864. If any of these bits is absent from bitMask0, this throws and names
    // the missing elements from the descriptor. For example, input without description leaves bit
    // 16384 clear and fails here.
    throwMissingFieldException(bitMask0, 79677695, descriptor)
    // Required values are cast to non-null types, which is sound because the check above proved
    // each was read. In the optional tests, bitMask0 and 256 != 0 means (bitMask0 and 256) != 0,
    // since infix and binds tighter than !=. The EMPTY fallback for limitedParticipants mirrors
    // writeSelf, which skips that element when it equals EMPTY.
    return EventDetailsResponse(
        id = id as String,
        slug = slug as String,
        typeName = typeName as String,
        created = created,
        modified = modified,
        displayNameInitials = displayNameInitials as String,
        displayName = displayName as String,
        color = color as String,
        imageUrls = if (bitMask0 and 256 != 0) imageUrls else null,
        defaultLanguage = if (bitMask0 and 512 != 0) defaultLanguage else null,
        usedLanguage = if (bitMask0 and 1024 != 0) usedLanguage else null,
        deleted = isDeleted,
        name = if (bitMask0 and 4096 != 0) name else null,
        place = if (bitMask0 and 8192 != 0) place else null,
        description = description as String,
        startDate = startDate as String,
        endDate = endDate as String,
        timezone = timeZone as String,
        fullDay = isFullDay,
        showParticipants = isShowParticipants,
        requestDefiniteAnswer = isRequestDefiniteAnswer,
        attendingCount = attendingCount,
        host = if (bitMask0 and 4194304 != 0) host else null,
        isPublic = isPublic,
        status = if (bitMask0 and 16777216 != 0) status else null,
        limitedParticipants = if (bitMask0 and 33554432 != 0) limitedParticipants else ParticipantsLimit.EMPTY,
        participationPermission = permissions as ParticipationPermission,
    )
  }

    /**
     * Writes required elements unconditionally. Each optional element is written only when the
     * encoder asks for defaults or the value differs from what deserialize would fill in when it
     * is absent: null, or ParticipantsLimit.EMPTY for index 25. Leaving an element out therefore
     * changes nothing when the output is read back.
     */
    @Suppress("UNCHECKED_CAST")
    private fun writeSelf(value: EventDetailsResponse, output: CompositeEncoder, serialDesc: SerialDescriptor) {
        // Typed strategies come from a new childSerializers() array and are cast by index, so each
        // index here must match both the descriptor and that array.
        val serializers = childSerializers()
        output.encodeStringElement(serialDesc, 0, value.id)
        output.encodeStringElement(serialDesc, 1, value.slug)
        output.encodeStringElement(serialDesc, 2, value.typeName)
        output.encodeLongElement(serialDesc, 3, value.created)
        output.encodeLongElement(serialDesc, 4, value.modified)
        output.encodeStringElement(serialDesc, 5, value.displayNameInitials)
        output.encodeStringElement(serialDesc, 6, value.displayName)
        output.encodeStringElement(serialDesc, 7, value.color)
        if (output.shouldEncodeElementDefault(serialDesc, 8) || value.imageUrls != null) {
            output.encodeNullableSerializableElement(serialDesc, 8, serializers[8] as SerializationStrategy<ImageUrls>, value.imageUrls)
        }
        if (output.shouldEncodeElementDefault(serialDesc, 9) || value.defaultLanguage != null) {
            output.encodeNullableSerializableElement(serialDesc, 9, serializers[9] as SerializationStrategy<String>, value.defaultLanguage)
        }
        if (output.shouldEncodeElementDefault(serialDesc, 10) || value.usedLanguage != null) {
            output.encodeNullableSerializableElement(serialDesc, 10, serializers[10] as SerializationStrategy<String>, value.usedLanguage)
        }
        output.encodeBooleanElement(serialDesc, 11, value.deleted)
        if (output.shouldEncodeElementDefault(serialDesc, 12) || value.name != null) {
            output.encodeNullableSerializableElement(serialDesc, 12, serializers[12] as SerializationStrategy<String>, value.name)
        }
        if (output.shouldEncodeElementDefault(serialDesc, 13) || value.place != null) {
            output.encodeNullableSerializableElement(serialDesc, 13, serializers[13] as SerializationStrategy<String>, value.place)
        }
        output.encodeStringElement(serialDesc, 14, value.description)
        output.encodeStringElement(serialDesc, 15, value.startDate)
        output.encodeStringElement(serialDesc, 16, value.endDate)
        output.encodeStringElement(serialDesc, 17, value.timezone)
        output.encodeBooleanElement(serialDesc, 18, value.fullDay)
        output.encodeBooleanElement(serialDesc, 19, value.showParticipants)
        output.encodeBooleanElement(serialDesc, 20, value.requestDefiniteAnswer)
        output.encodeIntElement(serialDesc, 21, value.attendingCount)
        if (output.shouldEncodeElementDefault(serialDesc, 22) || value.host != null) {
            output.encodeNullableSerializableElement(serialDesc, 22, serializers[22] as SerializationStrategy<SenderItemResponse>, value.host)
        }
        output.encodeBooleanElement(serialDesc, 23, value.isPublic)
        if (output.shouldEncodeElementDefault(serialDesc, 24) || value.status != null) {
            output.encodeNullableSerializableElement(serialDesc, 24, serializers[24] as SerializationStrategy<EventStatus>, value.status)
        }
        // Unlike the other optional elements, the skip test compares against
        // ParticipantsLimit.EMPTY rather than null, matching the fallback deserialize applies when
        // index 25 is absent.
        if (output.shouldEncodeElementDefault(serialDesc, 25) || value.limitedParticipants != ParticipantsLimit.EMPTY) {
            output.encodeNullableSerializableElement(serialDesc, 25, serializers[25] as SerializationStrategy<ParticipantsLimit>, value.limitedParticipants)
        }
        // _permissions is required, so it is written on every call with the non-nullable
        // serializer from slot 26.
        output.encodeSerializableElement(serialDesc, 26, serializers[26] as SerializationStrategy<ParticipationPermission>, value.participationPermission)
    }
}
