/*
 * Converts FeaturedPostResponse objects to and from kotlinx.serialization formats through an
 * eight-element class descriptor. Element indices 0 to 7 tie together the descriptor,
 * childSerializers, deserialize and writeSelf, so their order must stay the same in all four.
 * Reading fills local variables and records each decoded element in a bit mask, then requires id,
 * title, publisher and contentLanguages before calling the constructor. contactResponse and page
 * are assigned to the built object afterwards rather than passed to the constructor. Writing
 * always emits the four required elements, and emits each nullable one only when it is non-null or
 * the format asks for defaults.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class)

package app.serializers

import app.messenger.serializers.StoryPublisherSerializer
import app.model2.Page
import app.model2.PageSerializer
import app.model2.TeaserMedia
import app.model2.TeaserMediaSerializer
import com.quaranix.messenger.android.io.model.receive.ContactResponse
import com.quaranix.messenger.android.io.model.receive.FeaturedPostResponse
import com.quaranix.messenger.android.io.model.send.StoryPublisher
import kotlinx.serialization.DeserializationStrategy
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.serializer
import kotlinx.serialization.encoding.CompositeEncoder
import kotlinx.serialization.SerializationStrategy

@OptIn(InternalSerializationApi::class)
@Suppress("DuplicatedCode", "UNUSED_PARAMETER", "ConvertToStringTemplate", "REDUNDANT_VISIBILITY_MODIFIER", "UNCHECKED_CAST")
object FeaturedPostResponseSerializer : kotlinx.serialization.internal.GeneratedSerializer<FeaturedPostResponse> {
    /**
     * Entry 5 supplies the List<String> serializer for contentLanguages. The lazy wrapper creates
     * it on first access and then reuses it in childSerializers and deserialize.
     */
    private val modelChildSerializers: Array<Lazy<KSerializer<*>>> = arrayOf(
        lazy { serializer<String>() },
        lazy { serializer<String>() },
        lazy { serializer<TeaserMedia>() },
        lazy { serializer<String>() },
        lazy { serializer<StoryPublisher>() },
        lazy { serializer<List<String>>() },
        lazy { serializer<ContactResponse>() },
        lazy { serializer<Page>() },
    )

  /**
   * Assigned in the init block below. That block must stay after modelChildSerializers, because
   * building the descriptor calls childSerializers, which reads that array.
   */
  override val descriptor: kotlinx.serialization.descriptors.SerialDescriptor
  init {
    // The names, order and isOptional flags here define the keys a format expects. Elements 2, 3,
    // 6 and 7 may be absent on input; the others are checked through the bit mask in deserialize.
    descriptor = buildClassSerialDescriptor("com.quaranix.messenger.android.io.model.receive.FeaturedPostResponse") {
      element("id", childSerializers()[0].descriptor, isOptional = false)
      element("title", childSerializers()[1].descriptor, isOptional = false)
      element("image", childSerializers()[2].descriptor, isOptional = true)
      element("authorId", childSerializers()[3].descriptor, isOptional = true)
      element("publisher", childSerializers()[4].descriptor, isOptional = false)
      element("contentLanguages", childSerializers()[5].descriptor, isOptional = false)
      element("contactResponse", childSerializers()[6].descriptor, isOptional = true)
      element("page", childSerializers()[7].descriptor, isOptional = true)
    }
  }
  /**
   * Returns a new array on every call, so the descriptor build above creates it eight times and
   * every writeSelf call creates it once more. The nullable wrappers at indices 2, 3, 6 and 7 let
   * those elements carry null.
   */
  override fun childSerializers(): kotlin.Array<KSerializer<*>> {
    val childSerializers = modelChildSerializers
    return arrayOf(
      String.serializer(),
      String.serializer(),
      TeaserMediaSerializer.nullable,
      String.serializer().nullable,
      StoryPublisherSerializer,
      childSerializers[5]!!.value,
      ContactResponseSerializer.nullable,
      PageSerializer.nullable
    )
  }
  @Suppress("UNCHECKED_CAST")
  override fun deserialize(decoder: kotlinx.serialization.encoding.Decoder): FeaturedPostResponse {
    val dec = decoder.beginStructure(descriptor)
    // lazily created serializer for contentLanguages
    val childSerializers = modelChildSerializers
    var id: kotlin.String? = null
    var title: kotlin.String? = null
    var image: TeaserMedia? = null
    var authorId: kotlin.String? = null
    var publisher: StoryPublisher? = null
    var contentLanguages: kotlin.collections.List<kotlin.String>? = null
    var contactResponse: ContactResponse? = null
    var page: Page? = null
    // Bit n is set once element n has been read. For example, reading id, title, image, publisher
    // and contentLanguages gives 1+2+4+16+32 = 55.
    var bitMask0 = 0
    // A format that reports sequential decoding supplies every element in index order, so all
    // eight are read in one pass without asking for indices.
    if (dec.decodeSequentially()) {
      id = dec.decodeStringElement(descriptor, 0)
      bitMask0 = 0b1
      title = dec.decodeStringElement(descriptor, 1)
      bitMask0 = bitMask0 or 0b10
      image = dec.decodeNullableSerializableElement(descriptor, 2, TeaserMediaSerializer, image)
      bitMask0 = bitMask0 or 0b100
      authorId = dec.decodeNullableSerializableElement(descriptor, 3, String.serializer(), authorId)
      bitMask0 = bitMask0 or 0b1000
      publisher = dec.decodeSerializableElement(descriptor, 4, StoryPublisherSerializer, publisher)
      bitMask0 = bitMask0 or 0b10000
      // The cast is needed because the lazy array is typed as KSerializer<*>.
      contentLanguages = dec.decodeSerializableElement(descriptor, 5, childSerializers[5]!!.value as DeserializationStrategy<kotlin.collections.List<kotlin.String>>, contentLanguages)
      bitMask0 = bitMask0 or 0b100000
      contactResponse = dec.decodeNullableSerializableElement(descriptor, 6, ContactResponseSerializer, contactResponse)
      bitMask0 = bitMask0 or 0b1000000
      page = dec.decodeNullableSerializableElement(descriptor, 7, PageSerializer, page)
      bitMask0 = bitMask0 or 0b10000000
    }
    else {
      var done = false
      while (!done) {
        // Indices arrive in whatever order the input holds them. -1 ends the loop, and any index
        // not listed below throws UnknownFieldException.
        val i = dec.decodeElementIndex(descriptor)
        when(i) {
          0 -> {
            id = dec.decodeStringElement(descriptor, 0)
            bitMask0 = bitMask0 or 0b1
          }
          1 -> {
            title = dec.decodeStringElement(descriptor, 1)
            bitMask0 = bitMask0 or 0b10
          }
          2 -> {
            image = dec.decodeNullableSerializableElement(descriptor, 2, TeaserMediaSerializer, image)
            bitMask0 = bitMask0 or 0b100
          }
          3 -> {
            authorId = dec.decodeNullableSerializableElement(descriptor, 3, String.serializer(), authorId)
            bitMask0 = bitMask0 or 0b1000
          }
          4 -> {
            publisher = dec.decodeSerializableElement(descriptor, 4, StoryPublisherSerializer, publisher)
            bitMask0 = bitMask0 or 0b10000
          }
          5 -> {
            contentLanguages = dec.decodeSerializableElement(descriptor, 5, childSerializers[5]!!.value as DeserializationStrategy<kotlin.collections.List<kotlin.String>>, contentLanguages)
            bitMask0 = bitMask0 or 0b100000
          }
          6 -> {
            contactResponse = dec.decodeNullableSerializableElement(descriptor, 6, ContactResponseSerializer, contactResponse)
            bitMask0 = bitMask0 or 0b1000000
          }
          7 -> {
            page = dec.decodeNullableSerializableElement(descriptor, 7, PageSerializer, page)
            bitMask0 = bitMask0 or 0b10000000
          }
          -1 -> {
            done = true
          }
          else -> throw UnknownFieldException(i)
        }
      }
    }
    // endStructure runs before the required-field check, so a missing element is reported only
    // after the whole object has been consumed.
    dec.endStructure(descriptor)
    // 51 is 0b110011, the bits of id, title, publisher and contentLanguages. With the mask of 55
    // above the check passes. Input lacking contentLanguages gives 1+2+16 = 19, so bit 32 is clear
    // and a MissingFieldException naming that element is thrown.
    throwMissingFieldException(bitMask0, 51, descriptor)
    // The casts hold because the mask check has just confirmed that the four required locals were
    // assigned.
    return FeaturedPostResponse(
        id = id as String,
        title = title as String,
        image = if (bitMask0 and 4 != 0) image else null,
        authorId = if (bitMask0 and 8 != 0) authorId else null,
        publisher = publisher as StoryPublisher,
        contentLanguages = contentLanguages as List<String>,
    ).also {
        // Only elements that were present are assigned, so an absent contactResponse or page
        // leaves whatever value the constructed object already holds.
        if (bitMask0 and 64 != 0) it.contactResponse = contactResponse
        if (bitMask0 and 128 != 0) it.page = page
    }
  }
  override fun serialize(encoder: kotlinx.serialization.encoding.Encoder, value: FeaturedPostResponse): kotlin.Unit {
    val dec = encoder.beginStructure(descriptor)
    writeSelf(value, dec, descriptor)
    dec.endStructure(descriptor)
  }

    @Suppress("UNCHECKED_CAST")
    private fun writeSelf(value: FeaturedPostResponse, output: CompositeEncoder, serialDesc: SerialDescriptor) {
        // Indices into this array must match the element indices used in the calls below.
        val serializers = childSerializers()
        output.encodeStringElement(serialDesc, 0, value.id)
        output.encodeStringElement(serialDesc, 1, value.title)
        // A null image is skipped unless the format asks for default values. Reading then leaves
        // image null because bit 4 stays clear. The same rule applies to elements 3, 6 and 7.
        if (output.shouldEncodeElementDefault(serialDesc, 2) || value.image != null) {
            output.encodeNullableSerializableElement(serialDesc, 2, serializers[2] as SerializationStrategy<TeaserMedia>, value.image)
        }
        if (output.shouldEncodeElementDefault(serialDesc, 3) || value.authorId != null) {
            output.encodeNullableSerializableElement(serialDesc, 3, serializers[3] as SerializationStrategy<String>, value.authorId)
        }
        // publisher and contentLanguages are written unconditionally because deserialize requires
        // them.
        output.encodeSerializableElement(serialDesc, 4, serializers[4] as SerializationStrategy<StoryPublisher>, value.publisher)
        output.encodeSerializableElement(serialDesc, 5, serializers[5] as SerializationStrategy<List<String>>, value.contentLanguages)
        if (output.shouldEncodeElementDefault(serialDesc, 6) || value.contactResponse != null) {
            output.encodeNullableSerializableElement(serialDesc, 6, serializers[6] as SerializationStrategy<ContactResponse>, value.contactResponse)
        }
        if (output.shouldEncodeElementDefault(serialDesc, 7) || value.page != null) {
            output.encodeNullableSerializableElement(serialDesc, 7, serializers[7] as SerializationStrategy<Page>, value.page)
        }
    }
}
