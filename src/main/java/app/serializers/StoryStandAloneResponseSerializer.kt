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
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.LongSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonElementSerializer

@OptIn(InternalSerializationApi::class)
public object StoryStandAloneResponseSerializer : GeneratedSerializer<StoryStandAloneResponse> {
  /**
   * The element count of 33 and the order of addElement calls define the indices used in
   * childSerializers, deserialize and the seen masks; adding, removing or reordering an element
   * requires changing all of them together.
   */
  public override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.quaranix.messenger.android.io.model.receive.StoryStandAloneResponse", this, 33).apply {
    addElement("content", false)
    addElement("contents", false)
    addElement("channels", false)
    addElement("targetSegments", false)
    addElement("settings", false)
    addElement("teaserSettings", false)
    // The true flag marks an optional element: it may be absent from the input, and its missing
    // bit then does not count as an error.
    addElement("listeningSettings", true)
    addElement("approvals", false)
    addElement("storyContents", false)
    addElement("id", false)
    addElement("publishedAt", false)
    addElement("editedAt", true)
    addElement("title", false)
    addElement("excerpt", false)
    addElement("teaserMedia", false)
    addElement("image", true)
    addElement("state", false)
    addElement("created", false)
    addElement("modified", false)
    addElement("badges", false)
    addElement("authorId", false)
    addElement("editorId", true)
    addElement("publisher", false)
    addElement("scheduledAt", true)
    addElement("topics", false)
    addElement("approvalStatus", false)
    addElement("permissions", true)
    addElement("storyType", true)
    addElement("contentLanguages", false)
    addElement("advocacySettings", true)
    addElement("newsletterSettings", true)
    addElement("unpublishedAt", true)
    addElement("unpublishedBy", true)
  }

  /**
   * The array is indexed by element position and must line up with the descriptor. Positions that
   * take entries from $childSerializers (1, 2, 3, 7, 8, 14, 19, 24, 28) hold list types whose
   * serializers the class provides lazily; the others are referenced directly.
   */
  public override fun childSerializers(): Array<KSerializer<out Any?>> {
    val serializers = StoryStandAloneResponse.`$childSerializers`
    // Entries wrapped in .nullable correspond to nullable properties, so an explicit JSON null is
    // accepted for them, while non-nullable entries reject it.
    return arrayOf(StringSerializer, serializers[1].value, serializers[2].value, serializers[3].value, StorySettingsSerializer, StoryTeaserSettingsSerializer, ListeningSettingsSerializer.nullable, serializers[7].value, serializers[8].value, StringSerializer, LongSerializer, LongSerializer.nullable, StringSerializer, StringSerializer, serializers[14].value, TeaserMediaSerializer.nullable, StringSerializer, LongSerializer, LongSerializer, serializers[19].value, StringSerializer, StringSerializer.nullable, StoryPublisherSerializer, StringSerializer.nullable, serializers[24].value, StringSerializer, PermissionsSerializer.nullable, StringSerializer.nullable, serializers[28].value, JsonElementSerializer.nullable, JsonElementSerializer.nullable, LongSerializer.nullable, StringSerializer.nullable)
  }

  @Suppress("UNCHECKED_CAST")
  public override fun deserialize(decoder: Decoder): StoryStandAloneResponse {
    // beginStructure has to be paired with the endStructure call further down, which lets the
    // decoder check that the structure closed properly.
    val compositeDecoder = decoder.beginStructure(descriptor)
    val serializers = StoryStandAloneResponse.`$childSerializers`
    // Bit masks of the elements read: seen0 holds elements 0..31, seen1 element 32
    var seen0 = 0
    var seen1 = 0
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
    // Primitive Long fields start at 0 rather than null; whether an element was actually read is
    // tracked only through the seen masks, never through this value.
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
    // decodeSequentially returns true only when the format guarantees every element in descriptor
    // order, so indices are not read and every field is filled in a single pass.
    if (compositeDecoder.decodeSequentially()) {
      content = compositeDecoder.decodeStringElement(descriptor, 0)
      contents = compositeDecoder.decodeSerializableElement(descriptor, 1, serializers[1].value as DeserializationStrategy<List<JsonElement>>, null)
      channels = compositeDecoder.decodeSerializableElement(descriptor, 2, serializers[2].value as DeserializationStrategy<List<JsonElement>>, null)
      targetSegments = compositeDecoder.decodeSerializableElement(descriptor, 3, serializers[3].value as DeserializationStrategy<List<JsonElement>>, null)
      settings = compositeDecoder.decodeSerializableElement(descriptor, 4, StorySettingsSerializer, null)
      teaserSettings = compositeDecoder.decodeSerializableElement(descriptor, 5, StoryTeaserSettingsSerializer, null)
      listeningSettings = compositeDecoder.decodeNullableSerializableElement(descriptor, 6, ListeningSettingsSerializer, null)
      approvals = compositeDecoder.decodeSerializableElement(descriptor, 7, serializers[7].value as DeserializationStrategy<List<JsonElement>>, null)
      storyContents = compositeDecoder.decodeSerializableElement(descriptor, 8, serializers[8].value as DeserializationStrategy<List<JsonElement>>, null)
      id = compositeDecoder.decodeStringElement(descriptor, 9)
      publishedAt = compositeDecoder.decodeLongElement(descriptor, 10)
      editedAt = compositeDecoder.decodeNullableSerializableElement(descriptor, 11, LongSerializer, null)
      title = compositeDecoder.decodeStringElement(descriptor, 12)
      excerpt = compositeDecoder.decodeStringElement(descriptor, 13)
      teaserMedia = compositeDecoder.decodeSerializableElement(descriptor, 14, serializers[14].value as DeserializationStrategy<List<JsonElement>>, null)
      image = compositeDecoder.decodeNullableSerializableElement(descriptor, 15, TeaserMediaSerializer, null)
      state = compositeDecoder.decodeStringElement(descriptor, 16)
      created = compositeDecoder.decodeLongElement(descriptor, 17)
      modified = compositeDecoder.decodeLongElement(descriptor, 18)
      badges = compositeDecoder.decodeSerializableElement(descriptor, 19, serializers[19].value as DeserializationStrategy<List<JsonElement>>, null)
      authorId = compositeDecoder.decodeStringElement(descriptor, 20)
      editorId = compositeDecoder.decodeNullableSerializableElement(descriptor, 21, StringSerializer, null)
      publisher = compositeDecoder.decodeSerializableElement(descriptor, 22, StoryPublisherSerializer, null)
      scheduledAt = compositeDecoder.decodeNullableSerializableElement(descriptor, 23, StringSerializer, null)
      topics = compositeDecoder.decodeSerializableElement(descriptor, 24, serializers[24].value as DeserializationStrategy<List<String>>, null)
      approvalStatus = compositeDecoder.decodeStringElement(descriptor, 25)
      permissions = compositeDecoder.decodeNullableSerializableElement(descriptor, 26, PermissionsSerializer, null)
      storyType = compositeDecoder.decodeNullableSerializableElement(descriptor, 27, StringSerializer, null)
      contentLanguages = compositeDecoder.decodeSerializableElement(descriptor, 28, serializers[28].value as DeserializationStrategy<List<String>>, null)
      advocacySettings = compositeDecoder.decodeNullableSerializableElement(descriptor, 29, JsonElementSerializer, null)
      newsletterSettings = compositeDecoder.decodeNullableSerializableElement(descriptor, 30, JsonElementSerializer, null)
      unpublishedAt = compositeDecoder.decodeNullableSerializableElement(descriptor, 31, LongSerializer, null)
      unpublishedBy = compositeDecoder.decodeNullableSerializableElement(descriptor, 32, StringSerializer, null)
      // In sequential mode every element is read in order, so all 32 bits of seen0 are set (-1 is
      // all ones) and bit 0 of seen1 marks element 32. Leaving these at 0 would make the
      // constructor treat every field as absent.
      seen0 = -1
      seen1 = 1
    } else {
      loop@ while (true) {
        // Elements may arrive in any order, and a repeated key is decoded again, with the previous
        // value passed in as the old value for the serializer to merge or replace.
        when (val index = compositeDecoder.decodeElementIndex(descriptor)) {
          -1 -> break@loop
          0 -> { content = compositeDecoder.decodeStringElement(descriptor, 0); seen0 = seen0 or 0x1 }
          1 -> { contents = compositeDecoder.decodeSerializableElement(descriptor, 1, serializers[1].value as DeserializationStrategy<List<JsonElement>>, contents); seen0 = seen0 or 0x2 }
          2 -> { channels = compositeDecoder.decodeSerializableElement(descriptor, 2, serializers[2].value as DeserializationStrategy<List<JsonElement>>, channels); seen0 = seen0 or 0x4 }
          3 -> { targetSegments = compositeDecoder.decodeSerializableElement(descriptor, 3, serializers[3].value as DeserializationStrategy<List<JsonElement>>, targetSegments); seen0 = seen0 or 0x8 }
          4 -> { settings = compositeDecoder.decodeSerializableElement(descriptor, 4, StorySettingsSerializer, settings); seen0 = seen0 or 0x10 }
          5 -> { teaserSettings = compositeDecoder.decodeSerializableElement(descriptor, 5, StoryTeaserSettingsSerializer, teaserSettings); seen0 = seen0 or 0x20 }
          6 -> { listeningSettings = compositeDecoder.decodeNullableSerializableElement(descriptor, 6, ListeningSettingsSerializer, listeningSettings); seen0 = seen0 or 0x40 }
          7 -> { approvals = compositeDecoder.decodeSerializableElement(descriptor, 7, serializers[7].value as DeserializationStrategy<List<JsonElement>>, approvals); seen0 = seen0 or 0x80 }
          8 -> { storyContents = compositeDecoder.decodeSerializableElement(descriptor, 8, serializers[8].value as DeserializationStrategy<List<JsonElement>>, storyContents); seen0 = seen0 or 0x100 }
          9 -> { id = compositeDecoder.decodeStringElement(descriptor, 9); seen0 = seen0 or 0x200 }
          10 -> { publishedAt = compositeDecoder.decodeLongElement(descriptor, 10); seen0 = seen0 or 0x400 }
          11 -> { editedAt = compositeDecoder.decodeNullableSerializableElement(descriptor, 11, LongSerializer, editedAt); seen0 = seen0 or 0x800 }
          12 -> { title = compositeDecoder.decodeStringElement(descriptor, 12); seen0 = seen0 or 0x1000 }
          13 -> { excerpt = compositeDecoder.decodeStringElement(descriptor, 13); seen0 = seen0 or 0x2000 }
          14 -> { teaserMedia = compositeDecoder.decodeSerializableElement(descriptor, 14, serializers[14].value as DeserializationStrategy<List<JsonElement>>, teaserMedia); seen0 = seen0 or 0x4000 }
          15 -> { image = compositeDecoder.decodeNullableSerializableElement(descriptor, 15, TeaserMediaSerializer, image); seen0 = seen0 or 0x8000 }
          16 -> { state = compositeDecoder.decodeStringElement(descriptor, 16); seen0 = seen0 or 0x10000 }
          17 -> { created = compositeDecoder.decodeLongElement(descriptor, 17); seen0 = seen0 or 0x20000 }
          18 -> { modified = compositeDecoder.decodeLongElement(descriptor, 18); seen0 = seen0 or 0x40000 }
          19 -> { badges = compositeDecoder.decodeSerializableElement(descriptor, 19, serializers[19].value as DeserializationStrategy<List<JsonElement>>, badges); seen0 = seen0 or 0x80000 }
          20 -> { authorId = compositeDecoder.decodeStringElement(descriptor, 20); seen0 = seen0 or 0x100000 }
          21 -> { editorId = compositeDecoder.decodeNullableSerializableElement(descriptor, 21, StringSerializer, editorId); seen0 = seen0 or 0x200000 }
          22 -> { publisher = compositeDecoder.decodeSerializableElement(descriptor, 22, StoryPublisherSerializer, publisher); seen0 = seen0 or 0x400000 }
          23 -> { scheduledAt = compositeDecoder.decodeNullableSerializableElement(descriptor, 23, StringSerializer, scheduledAt); seen0 = seen0 or 0x800000 }
          24 -> { topics = compositeDecoder.decodeSerializableElement(descriptor, 24, serializers[24].value as DeserializationStrategy<List<String>>, topics); seen0 = seen0 or 0x1000000 }
          25 -> { approvalStatus = compositeDecoder.decodeStringElement(descriptor, 25); seen0 = seen0 or 0x2000000 }
          26 -> { permissions = compositeDecoder.decodeNullableSerializableElement(descriptor, 26, PermissionsSerializer, permissions); seen0 = seen0 or 0x4000000 }
          27 -> { storyType = compositeDecoder.decodeNullableSerializableElement(descriptor, 27, StringSerializer, storyType); seen0 = seen0 or 0x8000000 }
          28 -> { contentLanguages = compositeDecoder.decodeSerializableElement(descriptor, 28, serializers[28].value as DeserializationStrategy<List<String>>, contentLanguages); seen0 = seen0 or 0x10000000 }
          29 -> { advocacySettings = compositeDecoder.decodeNullableSerializableElement(descriptor, 29, JsonElementSerializer, advocacySettings); seen0 = seen0 or 0x20000000 }
          30 -> { newsletterSettings = compositeDecoder.decodeNullableSerializableElement(descriptor, 30, JsonElementSerializer, newsletterSettings); seen0 = seen0 or 0x40000000 }
          // Element 31 is the top bit of a 32-bit Int, so its mask is Int.MIN_VALUE (0x80000000)
          // rather than a positive literal.
          31 -> { unpublishedAt = compositeDecoder.decodeNullableSerializableElement(descriptor, 31, LongSerializer, unpublishedAt); seen0 = seen0 or Int.MIN_VALUE }
          // Element 32 falls past the 32 bits of seen0 and is bit 0 of seen1, so the mask here is
          // 1, not a shift of seen0.
          32 -> { unpublishedBy = compositeDecoder.decodeNullableSerializableElement(descriptor, 32, StringSerializer, unpublishedBy); seen1 = 1 }
          else -> throw UnknownFieldException(index)
        }
      }
    }
    compositeDecoder.endStructure(descriptor)
    // Passing the masks instead of checking them here moves the required-field check and the
    // defaults for optional elements into the class's synthetic constructor. The final null is the
    // serialization constructor marker.
    return StoryStandAloneResponse(seen0, seen1, content, contents, channels, targetSegments, settings, teaserSettings, listeningSettings, approvals, storyContents, id, publishedAt, editedAt, title, excerpt, teaserMedia, image, state, created, modified, badges, authorId, editorId, publisher, scheduledAt, topics, approvalStatus, permissions, storyType, contentLanguages, advocacySettings, newsletterSettings, unpublishedAt, unpublishedBy, null)
  }

  /**
   * Encoding goes through the class's write$Self, which writes elements in descriptor order and
   * may leave out optional ones that still hold their defaults.
   */
  public override fun serialize(encoder: Encoder, `value`: StoryStandAloneResponse) {
    val compositeEncoder = encoder.beginStructure(descriptor)
    StoryStandAloneResponse.`write$Self`(value, compositeEncoder, descriptor)
    compositeEncoder.endStructure(descriptor)
  }
}
