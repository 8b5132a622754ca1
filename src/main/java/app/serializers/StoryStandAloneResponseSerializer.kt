/*
 * Converts StoryStandAloneResponse to and from any kotlinx.serialization format as a structure of
 * 33 elements, indexed 0 to 32. The file-level annotations let it call internal library members
 * such as GeneratedSerializer, throwMissingFieldException and UnknownFieldException. The lazily
 * built descriptor fixes each element's name, index and optional flag, and childSerializers
 * supplies one serializer per index. deserialize and writeSelf address elements by those same
 * indices. Decoding gathers values into locals, records a bit for each element read, checks those
 * bits against a required mask, then sets absent optional elements to null; encoding writes
 * required elements in index order and skips null optional ones unless the format asks for
 * defaults.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class)

package app.serializers

import app.messenger.serializers.StoryPublisherSerializer
import app.messenger.serializers.StorySettingsSerializer
import app.messenger.serializers.StoryTeaserSettingsSerializer
import app.model2.TeaserMedia
import app.model2.TeaserMediaSerializer
import com.quaranix.messenger.android.io.model.receive.ListeningSettings
import com.quaranix.messenger.android.io.model.receive.Permissions
import com.quaranix.messenger.android.io.model.receive.StoryStandAloneResponse
import com.quaranix.messenger.android.io.model.send.StoryPublisher
import com.quaranix.messenger.android.io.model.send.StorySettings
import com.quaranix.messenger.android.io.model.send.StoryTeaserSettings
import kotlinx.serialization.DeserializationStrategy
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import com.quaranix.messenger.android.io.model.receive.Content
import com.quaranix.messenger.android.io.model.send.StoryChannel
import com.quaranix.messenger.android.io.model.receive.StoryContent
import kotlinx.serialization.serializer
import kotlinx.serialization.encoding.CompositeEncoder
import kotlinx.serialization.SerializationStrategy

/**
 * Implements GeneratedSerializer, so besides descriptor, serialize and deserialize it must provide
 * childSerializers, one serializer per element index. As an object it is a single shared instance,
 * and its only state is the lazy descriptor and the lazy serializer table.
 */
@OptIn(InternalSerializationApi::class)
public object StoryStandAloneResponseSerializer : GeneratedSerializer<StoryStandAloneResponse> {
    /**
     * One lazily resolved serializer per element index 0..32, looked up by reified type through
     * serializer<T>(). Each lazy runs at most once, on first use. childSerializers and deserialize
     * take the list serializers from here by index, so the entry order must follow the
     * descriptor's element order.
     */
    private val modelChildSerializers: Array<Lazy<KSerializer<*>>> = arrayOf(
        lazy { serializer<String>() },
        lazy { serializer<List<Content>>() },
        lazy { serializer<List<StoryChannel>>() },
        lazy { serializer<List<String>>() },
        lazy { serializer<StorySettings>() },
        lazy { serializer<StoryTeaserSettings>() },
        lazy { serializer<ListeningSettings>() },
        lazy { serializer<List<JsonElement>>() },
        lazy { serializer<List<StoryContent>>() },
        lazy { serializer<String>() },
        lazy { serializer<Long>() },
        lazy { serializer<Long>() },
        lazy { serializer<String>() },
        lazy { serializer<String>() },
        lazy { serializer<List<TeaserMedia>>() },
        lazy { serializer<TeaserMedia>() },
        lazy { serializer<String>() },
        lazy { serializer<Long>() },
        lazy { serializer<Long>() },
        lazy { serializer<List<String>>() },
        lazy { serializer<String>() },
        lazy { serializer<String>() },
        lazy { serializer<StoryPublisher>() },
        lazy { serializer<String>() },
        lazy { serializer<List<JsonElement>>() },
        lazy { serializer<String>() },
        lazy { serializer<Permissions>() },
        lazy { serializer<String>() },
        lazy { serializer<List<String>>() },
        lazy { serializer<JsonElement>() },
        lazy { serializer<JsonElement>() },
        lazy { serializer<Long>() },
        lazy { serializer<String>() },
    )

  /**
   * Built on first access, which normally happens in beginStructure from serialize or deserialize.
   * Elements are added in call order, so each element's position here is its index everywhere
   * else. The names are the keys a format such as Json reads and writes. Every element line calls
   * childSerializers() again, and each call builds a new array.
   */
  public override val descriptor: SerialDescriptor by lazy { buildClassSerialDescriptor("com.quaranix.messenger.android.io.model.receive.StoryStandAloneResponse") {
    element("content", childSerializers()[0].descriptor, isOptional = false)
    element("contents", childSerializers()[1].descriptor, isOptional = false)
    element("channels", childSerializers()[2].descriptor, isOptional = false)
    element("targetSegments", childSerializers()[3].descriptor, isOptional = false)
    element("settings", childSerializers()[4].descriptor, isOptional = false)
    element("teaserSettings", childSerializers()[5].descriptor, isOptional = false)
    // Index 6 is the first element marked optional; it takes its descriptor from the nullable
    // ListeningSettings serializer, so the element descriptor is nullable as well.
    element("listeningSettings", childSerializers()[6].descriptor, isOptional = true)
    element("approvals", childSerializers()[7].descriptor, isOptional = false)
    element("storyContents", childSerializers()[8].descriptor, isOptional = false)
    element("id", childSerializers()[9].descriptor, isOptional = false)
    element("publishedAt", childSerializers()[10].descriptor, isOptional = false)
    // editedAt is optional at index 11, so deserialize tracks it with bit 1 shl 11, which is 0x800
    // or 2048.
    element("editedAt", childSerializers()[11].descriptor, isOptional = true)
    element("title", childSerializers()[12].descriptor, isOptional = false)
    element("excerpt", childSerializers()[13].descriptor, isOptional = false)
    element("teaserMedia", childSerializers()[14].descriptor, isOptional = false)
    element("image", childSerializers()[15].descriptor, isOptional = true)
    element("state", childSerializers()[16].descriptor, isOptional = false)
    element("created", childSerializers()[17].descriptor, isOptional = false)
    element("modified", childSerializers()[18].descriptor, isOptional = false)
    element("badges", childSerializers()[19].descriptor, isOptional = false)
    element("authorId", childSerializers()[20].descriptor, isOptional = false)
    element("editorId", childSerializers()[21].descriptor, isOptional = true)
    element("publisher", childSerializers()[22].descriptor, isOptional = false)
    element("scheduledAt", childSerializers()[23].descriptor, isOptional = true)
    element("topics", childSerializers()[24].descriptor, isOptional = false)
    element("approvalStatus", childSerializers()[25].descriptor, isOptional = false)
    element("permissions", childSerializers()[26].descriptor, isOptional = true)
    element("storyType", childSerializers()[27].descriptor, isOptional = true)
    element("contentLanguages", childSerializers()[28].descriptor, isOptional = false)
    element("advocacySettings", childSerializers()[29].descriptor, isOptional = true)
    element("newsletterSettings", childSerializers()[30].descriptor, isOptional = true)
    element("unpublishedAt", childSerializers()[31].descriptor, isOptional = true)
    // Index 32 is the 33rd element, one more than an Int has bits, so deserialize keeps its seen
    // bit in a second mask.
    element("unpublishedBy", childSerializers()[32].descriptor, isOptional = true)
  } }

  /**
   * Returns a fresh array on each call, with one serializer per index in descriptor order. Scalar
   * and object elements get their serializer directly, elements marked optional get the nullable
   * wrapper, and list elements come from the lazy table. The descriptor and writeSelf both index
   * into this array, so moving an entry changes the element it describes and encodes.
   */
  public override fun childSerializers(): Array<KSerializer<out Any?>> {
    val serializers = modelChildSerializers
    return arrayOf(String.serializer(), serializers[1].value, serializers[2].value, serializers[3].value, StorySettingsSerializer, StoryTeaserSettingsSerializer, ListeningSettingsSerializer.nullable, serializers[7].value, serializers[8].value, String.serializer(), Long.serializer(), Long.serializer().nullable, String.serializer(), String.serializer(), serializers[14].value, TeaserMediaSerializer.nullable, String.serializer(), Long.serializer(), Long.serializer(), serializers[19].value, String.serializer(), String.serializer().nullable, StoryPublisherSerializer, String.serializer().nullable, serializers[24].value, String.serializer(), PermissionsSerializer.nullable, String.serializer().nullable, serializers[28].value, JsonElement.serializer().nullable, JsonElement.serializer().nullable, Long.serializer().nullable, String.serializer().nullable)
  }

  /**
   * Reads elements either straight through in fixed order or by asking the decoder for each next
   * index. It records each arrival in seen0 and seen1, checks the required bits, and then builds
   * the response, replacing each unread optional element with null.
   */
  @Suppress("UNCHECKED_CAST")
  public override fun deserialize(decoder: Decoder): StoryStandAloneResponse {
    // beginStructure forces the lazy descriptor and returns the composite decoder that every
    // element read below goes through; it is paired with endStructure after the reads.
    val compositeDecoder = decoder.beginStructure(descriptor)
    // Only the list elements take their serializer from the lazy table in this method; every other
    // element uses its serializer object or a decode*Element call directly.
    val serializers = modelChildSerializers
    // Bit masks of the elements read: seen0 holds elements 0..31, seen1 element 32
    var seen0 = 0
    var seen1 = 0
    // Each element has a local that starts as null, or as 0L for the three primitive longs, and
    // holds the value until construction. List locals share one declared element type and are cast
    // to the constructor's parameter types at the end; because of type erasure those casts do not
    // check the elements.
    var content: String? = null
    var contents: List<JsonElement>? = null
    var channels: List<JsonElement>? = null
    var targetSegments: List<JsonElement>? = null
    var settings: StorySettings? = null
    var teaserSettings: StoryTeaserSettings? = null
    var listeningSettings: ListeningSettings? = null
    var approvals: List<JsonElement>? = null
    var storyContents: List<JsonElement>? = null
    var id: String? = null
    var publishedAt = 0L
    var editedAt: Long? = null
    var title: String? = null
    var excerpt: String? = null
    var teaserMedia: List<JsonElement>? = null
    var image: TeaserMedia? = null
    var state: String? = null
    var created = 0L
    var modified = 0L
    var badges: List<JsonElement>? = null
    var authorId: String? = null
    var editorId: String? = null
    var publisher: StoryPublisher? = null
    var scheduledAt: String? = null
    var topics: List<String>? = null
    var approvalStatus: String? = null
    var permissions: Permissions? = null
    var storyType: String? = null
    var contentLanguages: List<String>? = null
    var advocacySettings: JsonElement? = null
    var newsletterSettings: JsonElement? = null
    var unpublishedAt: Long? = null
    var unpublishedBy: String? = null
    // decodeSequentially returns true only when the format promises that all elements come in
    // descriptor order with none skipped. Every index 0..32 is then read once, without
    // decodeElementIndex. Json returns false, so JSON input takes the loop below.
    if (compositeDecoder.decodeSequentially()) {
      content = compositeDecoder.decodeStringElement(descriptor, 0)
      // previousValue is null on this path because each element is read exactly once.
      contents = compositeDecoder.decodeSerializableElement(descriptor, 1, serializers[1].value as DeserializationStrategy<List<JsonElement>>, null)
      channels = compositeDecoder.decodeSerializableElement(descriptor, 2, serializers[2].value as DeserializationStrategy<List<JsonElement>>, null)
      targetSegments = compositeDecoder.decodeSerializableElement(descriptor, 3, serializers[3].value as DeserializationStrategy<List<JsonElement>>, null)
      settings = compositeDecoder.decodeSerializableElement(descriptor, 4, StorySettingsSerializer, null)
      teaserSettings = compositeDecoder.decodeSerializableElement(descriptor, 5, StoryTeaserSettingsSerializer, null)
      // Nullable elements go through decodeNullableSerializableElement with the plain serializer,
      // which allows the stored value to be null.
      listeningSettings = compositeDecoder.decodeNullableSerializableElement(descriptor, 6, ListeningSettingsSerializer, null)
      approvals = compositeDecoder.decodeSerializableElement(descriptor, 7, serializers[7].value as DeserializationStrategy<List<JsonElement>>, null)
      storyContents = compositeDecoder.decodeSerializableElement(descriptor, 8, serializers[8].value as DeserializationStrategy<List<JsonElement>>, null)
      id = compositeDecoder.decodeStringElement(descriptor, 9)
      publishedAt = compositeDecoder.decodeLongElement(descriptor, 10)
      // A nullable long is read as a serializable element with Long.serializer(), because
      // decodeLongElement returns a non-null Long.
      editedAt = compositeDecoder.decodeNullableSerializableElement(descriptor, 11, Long.serializer(), null)
      title = compositeDecoder.decodeStringElement(descriptor, 12)
      excerpt = compositeDecoder.decodeStringElement(descriptor, 13)
      teaserMedia = compositeDecoder.decodeSerializableElement(descriptor, 14, serializers[14].value as DeserializationStrategy<List<JsonElement>>, null)
      image = compositeDecoder.decodeNullableSerializableElement(descriptor, 15, TeaserMediaSerializer, null)
      state = compositeDecoder.decodeStringElement(descriptor, 16)
      created = compositeDecoder.decodeLongElement(descriptor, 17)
      modified = compositeDecoder.decodeLongElement(descriptor, 18)
      badges = compositeDecoder.decodeSerializableElement(descriptor, 19, serializers[19].value as DeserializationStrategy<List<JsonElement>>, null)
      authorId = compositeDecoder.decodeStringElement(descriptor, 20)
      editorId = compositeDecoder.decodeNullableSerializableElement(descriptor, 21, String.serializer(), null)
      publisher = compositeDecoder.decodeSerializableElement(descriptor, 22, StoryPublisherSerializer, null)
      scheduledAt = compositeDecoder.decodeNullableSerializableElement(descriptor, 23, String.serializer(), null)
      topics = compositeDecoder.decodeSerializableElement(descriptor, 24, serializers[24].value as DeserializationStrategy<List<String>>, null)
      approvalStatus = compositeDecoder.decodeStringElement(descriptor, 25)
      permissions = compositeDecoder.decodeNullableSerializableElement(descriptor, 26, PermissionsSerializer, null)
      storyType = compositeDecoder.decodeNullableSerializableElement(descriptor, 27, String.serializer(), null)
      contentLanguages = compositeDecoder.decodeSerializableElement(descriptor, 28, serializers[28].value as DeserializationStrategy<List<String>>, null)
      advocacySettings = compositeDecoder.decodeNullableSerializableElement(descriptor, 29, JsonElement.serializer(), null)
      newsletterSettings = compositeDecoder.decodeNullableSerializableElement(descriptor, 30, JsonElement.serializer(), null)
      unpublishedAt = compositeDecoder.decodeNullableSerializableElement(descriptor, 31, Long.serializer(), null)
      unpublishedBy = compositeDecoder.decodeNullableSerializableElement(descriptor, 32, String.serializer(), null)
      // -1 sets all 32 bits of seen0 and 1 sets bit 0 of seen1. The missing-field check then
      // passes, and every optional element keeps the value just read, including a null.
      seen0 = -1
      seen1 = 1
    } else {
      // Key-driven path: the decoder reports element indices in input order. That order can be
      // anything, and any element, required or optional, may be absent. Each branch stores the
      // value and ORs in the bit 1 shl index.
      loop@ while (true) {
        // decodeElementIndex maps the next key to its descriptor index, and -1
        // (CompositeDecoder.DECODE_DONE) ends the structure. Any other index outside 0..32 reaches
        // the else branch and throws UnknownFieldException.
        when (val index = compositeDecoder.decodeElementIndex(descriptor)) {
          -1 -> break@loop
          // Strings and longs read with decode*Element take no earlier value, so if a key repeats
          // the later value overwrites the earlier one.
          0 -> { content = compositeDecoder.decodeStringElement(descriptor, 0); seen0 = seen0 or 0x1 }
          // Serializable elements pass the value read so far as previousValue, so if a key
          // repeats, the decoder may combine it with the earlier value. The bit is 1 shl index,
          // here 0x2 for index 1.
          1 -> { contents = compositeDecoder.decodeSerializableElement(descriptor, 1, serializers[1].value as DeserializationStrategy<List<JsonElement>>, contents); seen0 = seen0 or 0x2 }
          2 -> { channels = compositeDecoder.decodeSerializableElement(descriptor, 2, serializers[2].value as DeserializationStrategy<List<JsonElement>>, channels); seen0 = seen0 or 0x4 }
          3 -> { targetSegments = compositeDecoder.decodeSerializableElement(descriptor, 3, serializers[3].value as DeserializationStrategy<List<JsonElement>>, targetSegments); seen0 = seen0 or 0x8 }
          4 -> { settings = compositeDecoder.decodeSerializableElement(descriptor, 4, StorySettingsSerializer, settings); seen0 = seen0 or 0x10 }
          5 -> { teaserSettings = compositeDecoder.decodeSerializableElement(descriptor, 5, StoryTeaserSettingsSerializer, teaserSettings); seen0 = seen0 or 0x20 }
          6 -> { listeningSettings = compositeDecoder.decodeNullableSerializableElement(descriptor, 6, ListeningSettingsSerializer, listeningSettings); seen0 = seen0 or 0x40 }
          7 -> { approvals = compositeDecoder.decodeSerializableElement(descriptor, 7, serializers[7].value as DeserializationStrategy<List<JsonElement>>, approvals); seen0 = seen0 or 0x80 }
          8 -> { storyContents = compositeDecoder.decodeSerializableElement(descriptor, 8, serializers[8].value as DeserializationStrategy<List<JsonElement>>, storyContents); seen0 = seen0 or 0x100 }
          9 -> { id = compositeDecoder.decodeStringElement(descriptor, 9); seen0 = seen0 or 0x200 }
          // Index 10 gives 1 shl 10 = 0x400; the same rule yields every literal in this when.
          10 -> { publishedAt = compositeDecoder.decodeLongElement(descriptor, 10); seen0 = seen0 or 0x400 }
          11 -> { editedAt = compositeDecoder.decodeNullableSerializableElement(descriptor, 11, Long.serializer(), editedAt); seen0 = seen0 or 0x800 }
          12 -> { title = compositeDecoder.decodeStringElement(descriptor, 12); seen0 = seen0 or 0x1000 }
          13 -> { excerpt = compositeDecoder.decodeStringElement(descriptor, 13); seen0 = seen0 or 0x2000 }
          14 -> { teaserMedia = compositeDecoder.decodeSerializableElement(descriptor, 14, serializers[14].value as DeserializationStrategy<List<JsonElement>>, teaserMedia); seen0 = seen0 or 0x4000 }
          15 -> { image = compositeDecoder.decodeNullableSerializableElement(descriptor, 15, TeaserMediaSerializer, image); seen0 = seen0 or 0x8000 }
          16 -> { state = compositeDecoder.decodeStringElement(descriptor, 16); seen0 = seen0 or 0x10000 }
          17 -> { created = compositeDecoder.decodeLongElement(descriptor, 17); seen0 = seen0 or 0x20000 }
          18 -> { modified = compositeDecoder.decodeLongElement(descriptor, 18); seen0 = seen0 or 0x40000 }
          19 -> { badges = compositeDecoder.decodeSerializableElement(descriptor, 19, serializers[19].value as DeserializationStrategy<List<JsonElement>>, badges); seen0 = seen0 or 0x80000 }
          20 -> { authorId = compositeDecoder.decodeStringElement(descriptor, 20); seen0 = seen0 or 0x100000 }
          21 -> { editorId = compositeDecoder.decodeNullableSerializableElement(descriptor, 21, String.serializer(), editorId); seen0 = seen0 or 0x200000 }
          22 -> { publisher = compositeDecoder.decodeSerializableElement(descriptor, 22, StoryPublisherSerializer, publisher); seen0 = seen0 or 0x400000 }
          23 -> { scheduledAt = compositeDecoder.decodeNullableSerializableElement(descriptor, 23, String.serializer(), scheduledAt); seen0 = seen0 or 0x800000 }
          24 -> { topics = compositeDecoder.decodeSerializableElement(descriptor, 24, serializers[24].value as DeserializationStrategy<List<String>>, topics); seen0 = seen0 or 0x1000000 }
          25 -> { approvalStatus = compositeDecoder.decodeStringElement(descriptor, 25); seen0 = seen0 or 0x2000000 }
          26 -> { permissions = compositeDecoder.decodeNullableSerializableElement(descriptor, 26, PermissionsSerializer, permissions); seen0 = seen0 or 0x4000000 }
          27 -> { storyType = compositeDecoder.decodeNullableSerializableElement(descriptor, 27, String.serializer(), storyType); seen0 = seen0 or 0x8000000 }
          28 -> { contentLanguages = compositeDecoder.decodeSerializableElement(descriptor, 28, serializers[28].value as DeserializationStrategy<List<String>>, contentLanguages); seen0 = seen0 or 0x10000000 }
          29 -> { advocacySettings = compositeDecoder.decodeNullableSerializableElement(descriptor, 29, JsonElement.serializer(), advocacySettings); seen0 = seen0 or 0x20000000 }
          30 -> { newsletterSettings = compositeDecoder.decodeNullableSerializableElement(descriptor, 30, JsonElement.serializer(), newsletterSettings); seen0 = seen0 or 0x40000000 }
          // Index 31 is the sign bit, so its mask is written as Int.MIN_VALUE (0x80000000) rather
          // than as a positive literal.
          31 -> { unpublishedAt = compositeDecoder.decodeNullableSerializableElement(descriptor, 31, Long.serializer(), unpublishedAt); seen0 = seen0 or Int.MIN_VALUE }
          // Index 32 does not fit in seen0 and sets bit 0 of seen1 instead. A plain assignment is
          // enough because it is the only bit seen1 carries.
          32 -> { unpublishedBy = compositeDecoder.decodeNullableSerializableElement(descriptor, 32, String.serializer(), unpublishedBy); seen1 = 1 }
          else -> throw UnknownFieldException(index)
        }
      }
    }
    // endStructure runs before the missing-field check, so the decoder finishes the object, for
    // JSON through its closing brace, before the check can throw.
    compositeDecoder.endStructure(descriptor)
    // Throws MissingFieldException naming each element whose bit is set in the constant but clear
    // in seen0, so the method goes on only if all those elements were read. seen1 is not passed,
    // so element 32 is never reported as missing here.
    throwMissingFieldException(seen0, 325023679, descriptor)
    // Elements marked required are cast to non-null types and rely on the check above. Each
    // optional element is passed only if its bit is set, and otherwise as null. Example: image is
    // index 15, so the test is seen0 and 32768 (1 shl 15); input without an image key leaves that
    // bit clear, and image becomes null.
    return StoryStandAloneResponse(
        content = content as String,
        contents = contents as List<Content>,
        channels = channels as List<StoryChannel>,
        targetSegments = targetSegments as List<String>,
        settings = settings as StorySettings,
        teaserSettings = teaserSettings as StoryTeaserSettings,
        listeningSettings = if (seen0 and 64 != 0) listeningSettings else null,
        approvals = approvals as List<JsonElement>,
        storyContents = storyContents as List<StoryContent>,
        id = id as String,
        publishedAt = publishedAt,
        editedAt = if (seen0 and 2048 != 0) editedAt else null,
        title = title as String,
        excerpt = excerpt as String,
        teaserMedia = teaserMedia as List<TeaserMedia>,
        image = if (seen0 and 32768 != 0) image else null,
        state = state as String,
        created = created,
        modified = modified,
        badges = badges as List<String>,
        authorId = authorId as String,
        editorId = if (seen0 and 2097152 != 0) editorId else null,
        publisher = publisher as StoryPublisher,
        scheduledAt = if (seen0 and 8388608 != 0) scheduledAt else null,
        topics = topics as List<JsonElement>,
        approvalStatus = approvalStatus as String,
        permissions = if (seen0 and 67108864 != 0) permissions else null,
        storyType = if (seen0 and 134217728 != 0) storyType else null,
        contentLanguages = contentLanguages as List<String>,
        advocacySettings = if (seen0 and 536870912 != 0) advocacySettings else null,
        newsletterSettings = if (seen0 and 1073741824 != 0) newsletterSettings else null,
        unpublishedAt = if (seen0 and Int.MIN_VALUE != 0) unpublishedAt else null,
        unpublishedBy = if (seen1 and 1 != 0) unpublishedBy else null,
    )
  }

  /**
   * Opens the structure, lets writeSelf write every element by index, then closes it. writeSelf
   * has to run between the two calls because it writes into the composite encoder that
   * beginStructure returns.
   */
  public override fun serialize(encoder: Encoder, `value`: StoryStandAloneResponse) {
    val compositeEncoder = encoder.beginStructure(descriptor)
    writeSelf(value, compositeEncoder, descriptor)
    compositeEncoder.endStructure(descriptor)
  }

    /**
     * Writes elements in ascending index order, using the same index for the descriptor and the
     * serializer array. Required elements are always written. Each optional nullable element is
     * written only when it is non-null or when shouldEncodeElementDefault says the format wants
     * defaults, as Json does with encodeDefaults on. Example: with a null editorId and defaults
     * off, index 21 is skipped and the key is missing from the output, which deserialize reads
     * back as null.
     */
    @Suppress("UNCHECKED_CAST")
    private fun writeSelf(value: StoryStandAloneResponse, output: CompositeEncoder, serialDesc: SerialDescriptor) {
        // Fetched once per call, so the unchecked casts below pick serializers by the descriptor's
        // indices; serializers[6], for instance, is the nullable ListeningSettings serializer.
        val serializers = childSerializers()
        output.encodeStringElement(serialDesc, 0, value.content)
        output.encodeSerializableElement(serialDesc, 1, serializers[1] as SerializationStrategy<List<Content>>, value.contents)
        output.encodeSerializableElement(serialDesc, 2, serializers[2] as SerializationStrategy<List<StoryChannel>>, value.channels)
        output.encodeSerializableElement(serialDesc, 3, serializers[3] as SerializationStrategy<List<String>>, value.targetSegments)
        output.encodeSerializableElement(serialDesc, 4, serializers[4] as SerializationStrategy<StorySettings>, value.settings)
        output.encodeSerializableElement(serialDesc, 5, serializers[5] as SerializationStrategy<StoryTeaserSettings>, value.teaserSettings)
        // The non-null test keeps a null value out of the output. When shouldEncodeElementDefault
        // is true, a null is written explicitly through the nullable serializer.
        if (output.shouldEncodeElementDefault(serialDesc, 6) || value.listeningSettings != null) {
            output.encodeNullableSerializableElement(serialDesc, 6, serializers[6] as SerializationStrategy<ListeningSettings>, value.listeningSettings)
        }
        output.encodeSerializableElement(serialDesc, 7, serializers[7] as SerializationStrategy<List<JsonElement>>, value.approvals)
        output.encodeSerializableElement(serialDesc, 8, serializers[8] as SerializationStrategy<List<StoryContent>>, value.storyContents)
        output.encodeStringElement(serialDesc, 9, value.id)
        // Primitive longs go through encodeLongElement and are always written, since they have no
        // absent state.
        output.encodeLongElement(serialDesc, 10, value.publishedAt)
        if (output.shouldEncodeElementDefault(serialDesc, 11) || value.editedAt != null) {
            output.encodeNullableSerializableElement(serialDesc, 11, serializers[11] as SerializationStrategy<Long>, value.editedAt)
        }
        output.encodeStringElement(serialDesc, 12, value.title)
        output.encodeStringElement(serialDesc, 13, value.excerpt)
        output.encodeSerializableElement(serialDesc, 14, serializers[14] as SerializationStrategy<List<TeaserMedia>>, value.teaserMedia)
        if (output.shouldEncodeElementDefault(serialDesc, 15) || value.image != null) {
            output.encodeNullableSerializableElement(serialDesc, 15, serializers[15] as SerializationStrategy<TeaserMedia>, value.image)
        }
        output.encodeStringElement(serialDesc, 16, value.state)
        output.encodeLongElement(serialDesc, 17, value.created)
        output.encodeLongElement(serialDesc, 18, value.modified)
        output.encodeSerializableElement(serialDesc, 19, serializers[19] as SerializationStrategy<List<String>>, value.badges)
        output.encodeStringElement(serialDesc, 20, value.authorId)
        if (output.shouldEncodeElementDefault(serialDesc, 21) || value.editorId != null) {
            output.encodeNullableSerializableElement(serialDesc, 21, serializers[21] as SerializationStrategy<String>, value.editorId)
        }
        output.encodeSerializableElement(serialDesc, 22, serializers[22] as SerializationStrategy<StoryPublisher>, value.publisher)
        if (output.shouldEncodeElementDefault(serialDesc, 23) || value.scheduledAt != null) {
            output.encodeNullableSerializableElement(serialDesc, 23, serializers[23] as SerializationStrategy<String>, value.scheduledAt)
        }
        output.encodeSerializableElement(serialDesc, 24, serializers[24] as SerializationStrategy<List<JsonElement>>, value.topics)
        output.encodeStringElement(serialDesc, 25, value.approvalStatus)
        if (output.shouldEncodeElementDefault(serialDesc, 26) || value.permissions != null) {
            output.encodeNullableSerializableElement(serialDesc, 26, serializers[26] as SerializationStrategy<Permissions>, value.permissions)
        }
        if (output.shouldEncodeElementDefault(serialDesc, 27) || value.storyType != null) {
            output.encodeNullableSerializableElement(serialDesc, 27, serializers[27] as SerializationStrategy<String>, value.storyType)
        }
        output.encodeSerializableElement(serialDesc, 28, serializers[28] as SerializationStrategy<List<String>>, value.contentLanguages)
        if (output.shouldEncodeElementDefault(serialDesc, 29) || value.advocacySettings != null) {
            output.encodeNullableSerializableElement(serialDesc, 29, serializers[29] as SerializationStrategy<JsonElement>, value.advocacySettings)
        }
        if (output.shouldEncodeElementDefault(serialDesc, 30) || value.newsletterSettings != null) {
            output.encodeNullableSerializableElement(serialDesc, 30, serializers[30] as SerializationStrategy<JsonElement>, value.newsletterSettings)
        }
        if (output.shouldEncodeElementDefault(serialDesc, 31) || value.unpublishedAt != null) {
            output.encodeNullableSerializableElement(serialDesc, 31, serializers[31] as SerializationStrategy<Long>, value.unpublishedAt)
        }
        // Index 32, the element that decoding tracks in seen1, follows the same rule: it is left
        // out when null unless the format wants defaults.
        if (output.shouldEncodeElementDefault(serialDesc, 32) || value.unpublishedBy != null) {
            output.encodeNullableSerializableElement(serialDesc, 32, serializers[32] as SerializationStrategy<String>, value.unpublishedBy)
        }
    }
}
