/*
 * Converts TimelineData to and from any kotlinx.serialization format by walking a fixed table of
 * 27 optional elements. The descriptor built in the init block fixes each element's name and
 * index. childSerializers, deserialize and serialize all address elements by those same indices,
 * so the three must change together. Decoding either reads every element in order or loops over
 * whatever indices the format reports, records each seen index as a bit in an Int mask, and
 * substitutes a default for each unset bit. Encoding skips an element whose value equals that
 * default unless the format asks for defaults, so an omitted element decodes back to the same
 * value.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(InternalSerializationApi::class)

package app.model2

import com.quaranix.messenger.android.io.model.receive.PollWidgetOptionResponse
import kotlinx.serialization.serializer
import kotlinx.serialization.encoding.CompositeEncoder

import kotlinx.serialization.InternalSerializationApi
import app.serializers.PollDataResponseSerializer
import com.quaranix.messenger.android.io.model.receive.PollDataResponse
import kotlinx.serialization.DeserializationStrategy
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerializationStrategy
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.BooleanSerializer
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.LongSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer

/**
 * Single shared instance, so one object serves every TimelineData conversion; its state is the
 * descriptor and the lazy serializer array, both set during initialization.
 */
internal object TimelineDataSerializer: GeneratedSerializer<TimelineData>
{
    /**
     * Indexed like the descriptor elements, 0 to 26. Each Lazy looks up its serializer on the
     * first access to value and then caches it, so the lookup runs once per entry; the methods
     * below read entries 23 and 25, the two list types.
     */
    private val childLazies: Array<Lazy<KSerializer<*>>> = arrayOf(
        lazy { kotlinx.serialization.serializer<String>() },
        lazy { kotlinx.serialization.serializer<Boolean>() },
        lazy { kotlinx.serialization.serializer<TimelinePage>() },
        lazy { kotlinx.serialization.serializer<TimelinePage>() },
        lazy { kotlinx.serialization.serializer<ArticleTimelineData>() },
        lazy { kotlinx.serialization.serializer<EventContent>() },
        lazy { kotlinx.serialization.serializer<String>() },
        lazy { kotlinx.serialization.serializer<Boolean>() },
        lazy { kotlinx.serialization.serializer<String>() },
        lazy { kotlinx.serialization.serializer<String>() },
        lazy { kotlinx.serialization.serializer<String>() },
        lazy { kotlinx.serialization.serializer<String>() },
        lazy { kotlinx.serialization.serializer<String>() },
        lazy { kotlinx.serialization.serializer<Boolean>() },
        lazy { kotlinx.serialization.serializer<String>() },
        lazy { kotlinx.serialization.serializer<String>() },
        lazy { kotlinx.serialization.serializer<String>() },
        lazy { kotlinx.serialization.serializer<String>() },
        lazy { kotlinx.serialization.serializer<String>() },
        lazy { kotlinx.serialization.serializer<String>() },
        lazy { kotlinx.serialization.serializer<String>() },
        lazy { kotlinx.serialization.serializer<String>() },
        lazy { kotlinx.serialization.serializer<Long>() },
        lazy { kotlinx.serialization.serializer<List<TeaserMedia?>>() },
        lazy { kotlinx.serialization.serializer<PraiseData>() },
        lazy { kotlinx.serialization.serializer<List<com.quaranix.messenger.android.io.model.receive.PollWidgetOptionResponse?>>() },
        lazy { kotlinx.serialization.serializer<PollDataResponse>() },
    )

	/**
	 * Assigned once in init; deserialize and serialize both begin their structures with it, so it
	 * has to exist before either runs.
	 */
	override val descriptor: SerialDescriptor
	init
	{
		// 27 is the element count. It must equal the number of addElement calls below and the
		// length of the childSerializers array, and it bounds the indices 0 to 26 used in every
		// method. Passing this links the descriptor back to this serializer.
		val serialDesc = PluginGeneratedSerialDescriptor("com.quaranix.messenger.android.io.persistence.data.TimelineData", this, 27)
		// The second argument marks the element optional, so input may omit it and deserialize
		// fills the gap from the default chosen by its mask check. Call order assigns the indices:
		// message is 0 and pollData is 26.
		serialDesc.addElement("message", true)
		serialDesc.addElement("edited", true)
		serialDesc.addElement("page", true)
		serialDesc.addElement("workspace", true)
		serialDesc.addElement("article", true)
		serialDesc.addElement("event", true)
		serialDesc.addElement("content", true)
		serialDesc.addElement("readConfirmation", true)
		// The serial names for indices 8 to 10 differ from the properties they fill: type goes to
		// surveyType, link goes to surveyLink and cta goes to surveyButtonText.
		serialDesc.addElement("type", true)
		serialDesc.addElement("link", true)
		serialDesc.addElement("cta", true)
		serialDesc.addElement("messageTranslation", true)
		serialDesc.addElement("originalMessage", true)
		// Index 13 is the one non-nullable element. It is read and written with the primitive
		// boolean calls rather than through a nullable serializer.
		serialDesc.addElement("isTranslationDisplayed", true)
		serialDesc.addElement("title", true)
		serialDesc.addElement("titleTranslation", true)
		serialDesc.addElement("originalTitle", true)
		serialDesc.addElement("contentTranslation", true)
		serialDesc.addElement("originalContent", true)
		serialDesc.addElement("excerpt", true)
		serialDesc.addElement("excerptTranslation", true)
		serialDesc.addElement("originalExcerpt", true)
		serialDesc.addElement("editedAt", true)
		serialDesc.addElement("teaserMedia", true)
		serialDesc.addElement("praise", true)
		serialDesc.addElement("options", true)
		serialDesc.addElement("pollData", true)
		descriptor = serialDesc
	}

	/**
	 * Supplies the serializer for each index in descriptor order, for formats that inspect element
	 * serializers. Every entry except index 13 is wrapped in nullable, so an explicit null in the
	 * input is accepted for those elements.
	 */
	override fun childSerializers(): Array<KSerializer<*>>
	{
		// Entries 23 and 25 are list serializers taken from childLazies by index.
		// Those indices must stay aligned with teaserMedia and options.
		val serialezers = childLazies
		// The nullability of each entry here must agree with how deserialize and serialize handle
		// the same index.
		return arrayOf(
			StringSerializer.nullable,
			BooleanSerializer.nullable,
			TimelinePageSerializer.nullable,
			TimelinePageSerializer.nullable,
			ArticleTimelineDataSerializer.nullable,
			SharedEventDataSerializer.nullable,
			StringSerializer.nullable,
			BooleanSerializer.nullable,
			StringSerializer.nullable,
			StringSerializer.nullable,
			StringSerializer.nullable,
			StringSerializer.nullable,
			StringSerializer.nullable,
			BooleanSerializer,
			StringSerializer.nullable,
			StringSerializer.nullable,
			StringSerializer.nullable,
			StringSerializer.nullable,
			StringSerializer.nullable,
			StringSerializer.nullable,
			StringSerializer.nullable,
			StringSerializer.nullable,
			LongSerializer.nullable,
			(serialezers[23].value as KSerializer<List<TeaserMedia?>>).nullable,
			PraiseDataSerializer.nullable,
			(serialezers[25].value as KSerializer<List<com.quaranix.messenger.android.io.model.receive.PollWidgetOptionResponse?>>).nullable,
			PollDataResponseSerializer.nullable
		)
	}

	/**
	 * Reads one TimelineData from the decoder. mask1 records which indices actually arrived, and
	 * the final constructor call chooses, bit by bit, between the decoded value and a fixed
	 * default.
	 */
	override fun deserialize(decoder: Decoder): TimelineData
	{
		val serialDesc = descriptor
		// Must be paired with the endStructure call after the last element read.
		val composite = decoder.beginStructure(serialDesc)
		val serialezers = childLazies
		// These locals are declared without initializers; both branches below assign every one of
		// them before the constructor call reads them.
		var message: String?
		var edited: Boolean?
		var page: TimelinePage?
		var workspace: TimelinePage?
		var article: ArticleTimelineData?
		var event: EventContent?
		var content: String?
		var readConfirmation: Boolean?
		var surveyType: String?
		var surveyLink: String?
		var surveyButtonText: String?
		var messageTranslation: String?
		var originalMessage: String?
		var isTranslationDisplayed: Boolean
		var title: String?
		var titleTranslation: String?
		var originalTitle: String?
		var contentTranslation: String?
		var originalContent: String?
		var excerpt: String?
		var excerptTranslation: String?
		var originalExcerpt: String?
		var editedAt: Long?
		var teaserMedia: List<TeaserMedia?>?
		var praise: PraiseData?
		var options: List<PollWidgetOptionResponse?>?
		var pollData: PollDataResponse?
		var mask1 = 0

		// True only when the format guarantees that every element is present in descriptor order.
		// In that case each index is read once, without asking decodeElementIndex.
		if (composite.decodeSequentially())
		{
			// optimized path
			@Suppress("UNCHECKED_CAST")
			message = composite.decodeNullableSerializableElement(serialDesc, 0, StringSerializer, null)
			edited = composite.decodeNullableSerializableElement(serialDesc, 1, BooleanSerializer, null)
			page = composite.decodeNullableSerializableElement(serialDesc, 2, TimelinePageSerializer, null)
			workspace = composite.decodeNullableSerializableElement(serialDesc, 3, TimelinePageSerializer, null)
			article = composite.decodeNullableSerializableElement(serialDesc, 4, ArticleTimelineDataSerializer, null)
			event = composite.decodeNullableSerializableElement(serialDesc, 5, SharedEventDataSerializer, null)
			content = composite.decodeNullableSerializableElement(serialDesc, 6, StringSerializer, null)
			readConfirmation = composite.decodeNullableSerializableElement(serialDesc, 7, BooleanSerializer, null)
			surveyType = composite.decodeNullableSerializableElement(serialDesc, 8, StringSerializer, null)
			surveyLink = composite.decodeNullableSerializableElement(serialDesc, 9, StringSerializer, null)
			surveyButtonText = composite.decodeNullableSerializableElement(serialDesc, 10, StringSerializer, null)
			messageTranslation = composite.decodeNullableSerializableElement(serialDesc, 11, StringSerializer, null)
			originalMessage = composite.decodeNullableSerializableElement(serialDesc, 12, StringSerializer, null)
			// Element 13 uses decodeBooleanElement, so the input has to supply a real boolean
			// here; null is not accepted.
			isTranslationDisplayed = composite.decodeBooleanElement(serialDesc, 13)
			title = composite.decodeNullableSerializableElement(serialDesc, 14, StringSerializer, null)
			titleTranslation = composite.decodeNullableSerializableElement(serialDesc, 15, StringSerializer, null)
			originalTitle = composite.decodeNullableSerializableElement(serialDesc, 16, StringSerializer, null)
			contentTranslation = composite.decodeNullableSerializableElement(serialDesc, 17, StringSerializer, null)
			originalContent = composite.decodeNullableSerializableElement(serialDesc, 18, StringSerializer, null)
			excerpt = composite.decodeNullableSerializableElement(serialDesc, 19, StringSerializer, null)
			excerptTranslation = composite.decodeNullableSerializableElement(serialDesc, 20, StringSerializer, null)
			originalExcerpt = composite.decodeNullableSerializableElement(serialDesc, 21, StringSerializer, null)
			editedAt = composite.decodeNullableSerializableElement(serialDesc, 22, LongSerializer, null)
			// The list serializer comes from childLazies[23]. The cast is unchecked, so the entry
			// at that index must really handle List<TeaserMedia?>.
			teaserMedia = composite.decodeNullableSerializableElement(serialDesc, 23, serialezers[23].value as DeserializationStrategy<List<TeaserMedia?>>, null)
			praise = composite.decodeNullableSerializableElement(serialDesc, 24, PraiseDataSerializer, null)
			options = composite.decodeNullableSerializableElement(serialDesc, 25, serialezers[25].value as DeserializationStrategy<List<PollWidgetOptionResponse?>>, null)
			pollData = composite.decodeNullableSerializableElement(serialDesc, 26, PollDataResponseSerializer, null)
			// all 27 elements present
			mask1 = 0x7ffffff
		}
		else
		{
			// Loop path: the format returns element indices in whatever order and subset the input
			// holds.
			var done = false
			// These starting values are placeholders. An index that never arrives leaves its bit
			// clear, and the constructor call replaces the variable with its declared default, so
			// an absent message becomes an empty string rather than null.
			message = null
			edited = null
			page = null
			workspace = null
			article = null
			event = null
			content = null
			readConfirmation = null
			surveyType = null
			surveyLink = null
			surveyButtonText = null
			messageTranslation = null
			originalMessage = null
			// false rather than null because index 13 is a non-nullable Boolean.
			isTranslationDisplayed = false
			title = null
			titleTranslation = null
			originalTitle = null
			contentTranslation = null
			originalContent = null
			excerpt = null
			excerptTranslation = null
			originalExcerpt = null
			editedAt = null
			teaserMedia = null
			praise = null
			options = null
			pollData = null

			// Runs until decodeElementIndex reports DECODE_DONE. An index seen twice is decoded
			// again and sets its bit again, which changes nothing in the mask because OR is
			// idempotent.
			while (!done)
			{
				// Any index above 26, or any negative code other than DECODE_DONE, falls to the
				// else branch and raises UnknownFieldException carrying that index.
				when (val i = composite.decodeElementIndex(serialDesc))
				{
					CompositeDecoder.DECODE_DONE -> done = true
					// Passing the current value lets the decoder use it as the previous value if
					// the index repeats. The also block sets bit 0 (1 shl 0 = 1), which the
					// constructor call tests with mask1 and 1.
					0 -> message = composite.decodeNullableSerializableElement(serialDesc, 0, StringSerializer, message).also { mask1 = mask1 or (1 shl 0) }
					1 -> edited = composite.decodeNullableSerializableElement(serialDesc, 1, BooleanSerializer, edited).also { mask1 = mask1 or (1 shl 1) }
					2 -> page = composite.decodeNullableSerializableElement(serialDesc, 2, TimelinePageSerializer, page).also { mask1 = mask1 or (1 shl 2) }
					3 -> workspace = composite.decodeNullableSerializableElement(serialDesc, 3, TimelinePageSerializer, workspace).also { mask1 = mask1 or (1 shl 3) }
					4 -> article = composite.decodeNullableSerializableElement(serialDesc, 4, ArticleTimelineDataSerializer, article).also { mask1 = mask1 or (1 shl 4) }
					5 -> event = composite.decodeNullableSerializableElement(serialDesc, 5, SharedEventDataSerializer, event).also { mask1 = mask1 or (1 shl 5) }
					6 -> content = composite.decodeNullableSerializableElement(serialDesc, 6, StringSerializer, content).also { mask1 = mask1 or (1 shl 6) }
					7 -> readConfirmation = composite.decodeNullableSerializableElement(serialDesc, 7, BooleanSerializer, readConfirmation).also { mask1 = mask1 or (1 shl 7) }
					8 -> surveyType = composite.decodeNullableSerializableElement(serialDesc, 8, StringSerializer, surveyType).also { mask1 = mask1 or (1 shl 8) }
					9 -> surveyLink = composite.decodeNullableSerializableElement(serialDesc, 9, StringSerializer, surveyLink).also { mask1 = mask1 or (1 shl 9) }
					10 -> surveyButtonText = composite.decodeNullableSerializableElement(serialDesc, 10, StringSerializer, surveyButtonText).also { mask1 = mask1 or (1 shl 10) }
					11 -> messageTranslation = composite.decodeNullableSerializableElement(serialDesc, 11, StringSerializer, messageTranslation).also { mask1 = mask1 or (1 shl 11) }
					12 -> originalMessage = composite.decodeNullableSerializableElement(serialDesc, 12, StringSerializer, originalMessage).also { mask1 = mask1 or (1 shl 12) }
					// Bit 13 is 1 shl 13 = 8192, the same constant the constructor call checks for
					// isTranslationDisplayed.
					13 -> isTranslationDisplayed = composite.decodeBooleanElement(serialDesc, 13).also { mask1 = mask1 or (1 shl 13) }
					14 -> title = composite.decodeNullableSerializableElement(serialDesc, 14, StringSerializer, title).also { mask1 = mask1 or (1 shl 14) }
					15 -> titleTranslation = composite.decodeNullableSerializableElement(serialDesc, 15, StringSerializer, titleTranslation).also { mask1 = mask1 or (1 shl 15) }
					16 -> originalTitle = composite.decodeNullableSerializableElement(serialDesc, 16, StringSerializer, originalTitle).also { mask1 = mask1 or (1 shl 16) }
					17 -> contentTranslation = composite.decodeNullableSerializableElement(serialDesc, 17, StringSerializer, contentTranslation).also { mask1 = mask1 or (1 shl 17) }
					18 -> originalContent = composite.decodeNullableSerializableElement(serialDesc, 18, StringSerializer, originalContent).also { mask1 = mask1 or (1 shl 18) }
					19 -> excerpt = composite.decodeNullableSerializableElement(serialDesc, 19, StringSerializer, excerpt).also { mask1 = mask1 or (1 shl 19) }
					20 -> excerptTranslation = composite.decodeNullableSerializableElement(serialDesc, 20, StringSerializer, excerptTranslation).also { mask1 = mask1 or (1 shl 20) }
					21 -> originalExcerpt = composite.decodeNullableSerializableElement(serialDesc, 21, StringSerializer, originalExcerpt).also { mask1 = mask1 or (1 shl 21) }
					22 -> editedAt = composite.decodeNullableSerializableElement(serialDesc, 22, LongSerializer, editedAt).also { mask1 = mask1 or (1 shl 22) }
					// This is the same index 23 lookup as on the sequential path; the cast must
					// match the list type of teaserMedia.
					23 -> teaserMedia = composite.decodeNullableSerializableElement(serialDesc, 23, serialezers[23].value as DeserializationStrategy<List<TeaserMedia?>>, teaserMedia).also { mask1 = mask1 or (1 shl 23) }
					24 -> praise = composite.decodeNullableSerializableElement(serialDesc, 24, PraiseDataSerializer, praise).also { mask1 = mask1 or (1 shl 24) }
					25 -> options = composite.decodeNullableSerializableElement(serialDesc, 25, serialezers[25].value as DeserializationStrategy<List<PollWidgetOptionResponse?>>, options).also { mask1 = mask1 or (1 shl 25) }
					26 -> pollData = composite.decodeNullableSerializableElement(serialDesc, 26, PollDataResponseSerializer, pollData).also { mask1 = mask1 or (1 shl 26) }
					else -> throw UnknownFieldException(i)
				}
			}
		}

		// Ends the structure only after every element has been read or DECODE_DONE has been seen.
		composite.endStructure(serialDesc)
		// Each argument keeps the decoded value when its bit is set and otherwise takes a default.
		// For example, input holding only title (bit 14, 16384) and editedAt (bit 22, 4194304)
		// gives mask1 = 4210688. Those two come from the input, message becomes an empty string,
		// edited and readConfirmation become false, and the rest become null or an empty string.
		// On the sequential path mask1 is 0x7ffffff, which is 2^27 - 1, so every argument takes
		// its decoded value.
		return TimelineData(
		    message = if (mask1 and 1 != 0) message else "",
		    edited = if (mask1 and 2 != 0) edited else false,
		    page = if (mask1 and 4 != 0) page else null,
		    workspace = if (mask1 and 8 != 0) workspace else null,
		    article = if (mask1 and 16 != 0) article else null,
		    event = if (mask1 and 32 != 0) event else null,
		    content = if (mask1 and 64 != 0) content else null,
		    readConfirmation = if (mask1 and 128 != 0) readConfirmation else false,
		    surveyType = if (mask1 and 256 != 0) surveyType else null,
		    surveyLink = if (mask1 and 512 != 0) surveyLink else null,
		    surveyButtonText = if (mask1 and 1024 != 0) surveyButtonText else null,
		    messageTranslation = if (mask1 and 2048 != 0) messageTranslation else null,
		    originalMessage = if (mask1 and 4096 != 0) originalMessage else "",
		    isTranslationDisplayed = if (mask1 and 8192 != 0) isTranslationDisplayed else false,
		    title = if (mask1 and 16384 != 0) title else null,
		    titleTranslation = if (mask1 and 32768 != 0) titleTranslation else null,
		    originalTitle = if (mask1 and 65536 != 0) originalTitle else null,
		    contentTranslation = if (mask1 and 131072 != 0) contentTranslation else null,
		    originalContent = if (mask1 and 262144 != 0) originalContent else "",
		    excerpt = if (mask1 and 524288 != 0) excerpt else "",
		    excerptTranslation = if (mask1 and 1048576 != 0) excerptTranslation else "",
		    originalExcerpt = if (mask1 and 2097152 != 0) originalExcerpt else "",
		    editedAt = if (mask1 and 4194304 != 0) editedAt else null,
		    teaserMedia = if (mask1 and 8388608 != 0) teaserMedia else null,
		    praise = if (mask1 and 16777216 != 0) praise else null,
		    options = if (mask1 and 33554432 != 0) options else null,
		    pollData = if (mask1 and 67108864 != 0) pollData else null,
		)
	}

	/**
	 * Writes value element by element in descriptor order. An element is written when
	 * shouldEncodeElementDefault asks for defaults, or when its value differs from the default
	 * deserialize would substitute. Skipping an element therefore loses nothing on a round trip.
	 */
	override fun serialize(encoder: Encoder, value: TimelineData)
	{
		val serialDesc = descriptor
		val composite = encoder.beginStructure(serialDesc)
		val serialezers = childLazies
		// message is compared with an empty string, the value deserialize uses when index 0 is
		// absent. A null message differs from that default, so it is written as an explicit null.
		if (composite.shouldEncodeElementDefault(serialDesc, 0) || value.message != "") composite.encodeNullableSerializableElement(serialDesc, 0, StringSerializer, value.message)
		// A null edited differs from false and is written; only false is skipped, matching the
		// decode default.
		if (composite.shouldEncodeElementDefault(serialDesc, 1) || value.edited != false) composite.encodeNullableSerializableElement(serialDesc, 1, BooleanSerializer, value.edited)
		if (composite.shouldEncodeElementDefault(serialDesc, 2) || value.page != null) composite.encodeNullableSerializableElement(serialDesc, 2, TimelinePageSerializer, value.page)
		if (composite.shouldEncodeElementDefault(serialDesc, 3) || value.workspace != null) composite.encodeNullableSerializableElement(serialDesc, 3, TimelinePageSerializer, value.workspace)
		if (composite.shouldEncodeElementDefault(serialDesc, 4) || value.article != null) composite.encodeNullableSerializableElement(serialDesc, 4, ArticleTimelineDataSerializer, value.article)
		if (composite.shouldEncodeElementDefault(serialDesc, 5) || value.event != null) composite.encodeNullableSerializableElement(serialDesc, 5, SharedEventDataSerializer, value.event)
		if (composite.shouldEncodeElementDefault(serialDesc, 6) || value.content != null) composite.encodeNullableSerializableElement(serialDesc, 6, StringSerializer, value.content)
		if (composite.shouldEncodeElementDefault(serialDesc, 7) || value.readConfirmation != false) composite.encodeNullableSerializableElement(serialDesc, 7, BooleanSerializer, value.readConfirmation)
		if (composite.shouldEncodeElementDefault(serialDesc, 8) || value.surveyType != null) composite.encodeNullableSerializableElement(serialDesc, 8, StringSerializer, value.surveyType)
		if (composite.shouldEncodeElementDefault(serialDesc, 9) || value.surveyLink != null) composite.encodeNullableSerializableElement(serialDesc, 9, StringSerializer, value.surveyLink)
		if (composite.shouldEncodeElementDefault(serialDesc, 10) || value.surveyButtonText != null) composite.encodeNullableSerializableElement(serialDesc, 10, StringSerializer, value.surveyButtonText)
		if (composite.shouldEncodeElementDefault(serialDesc, 11) || value.messageTranslation != null) composite.encodeNullableSerializableElement(serialDesc, 11, StringSerializer, value.messageTranslation)
		if (composite.shouldEncodeElementDefault(serialDesc, 12) || value.originalMessage != "") composite.encodeNullableSerializableElement(serialDesc, 12, StringSerializer, value.originalMessage)
		// Index 13 is written only when it is true or when defaults are requested, matching the
		// false default on decode.
		if (composite.shouldEncodeElementDefault(serialDesc, 13) || value.isTranslationDisplayed) composite.encodeBooleanElement(serialDesc, 13, value.isTranslationDisplayed)
		if (composite.shouldEncodeElementDefault(serialDesc, 14) || value.title != null) composite.encodeNullableSerializableElement(serialDesc, 14, StringSerializer, value.title)
		if (composite.shouldEncodeElementDefault(serialDesc, 15) || value.titleTranslation != null) composite.encodeNullableSerializableElement(serialDesc, 15, StringSerializer, value.titleTranslation)
		if (composite.shouldEncodeElementDefault(serialDesc, 16) || value.originalTitle != null) composite.encodeNullableSerializableElement(serialDesc, 16, StringSerializer, value.originalTitle)
		if (composite.shouldEncodeElementDefault(serialDesc, 17) || value.contentTranslation != null) composite.encodeNullableSerializableElement(serialDesc, 17, StringSerializer, value.contentTranslation)
		if (composite.shouldEncodeElementDefault(serialDesc, 18) || value.originalContent != "") composite.encodeNullableSerializableElement(serialDesc, 18, StringSerializer, value.originalContent)
		// Indices 18 to 21 also treat an empty string as the default. An empty excerpt is omitted,
		// while a null excerpt is written.
		if (composite.shouldEncodeElementDefault(serialDesc, 19) || value.excerpt != "") composite.encodeNullableSerializableElement(serialDesc, 19, StringSerializer, value.excerpt)
		if (composite.shouldEncodeElementDefault(serialDesc, 20) || value.excerptTranslation != "") composite.encodeNullableSerializableElement(serialDesc, 20, StringSerializer, value.excerptTranslation)
		if (composite.shouldEncodeElementDefault(serialDesc, 21) || value.originalExcerpt != "") composite.encodeNullableSerializableElement(serialDesc, 21, StringSerializer, value.originalExcerpt)
		if (composite.shouldEncodeElementDefault(serialDesc, 22) || value.editedAt != null) composite.encodeNullableSerializableElement(serialDesc, 22, LongSerializer, value.editedAt)
		// Uses the same childLazies entry as deserialize for index 23, cast to its writing side.
		if (composite.shouldEncodeElementDefault(serialDesc, 23) || value.teaserMedia != null) composite.encodeNullableSerializableElement(serialDesc, 23, serialezers[23].value as SerializationStrategy<List<TeaserMedia?>>, value.teaserMedia)
		if (composite.shouldEncodeElementDefault(serialDesc, 24) || value.praise != null) composite.encodeNullableSerializableElement(serialDesc, 24, PraiseDataSerializer, value.praise)
		// Same reliance for index 25 and List<PollWidgetOptionResponse?>.
		if (composite.shouldEncodeElementDefault(serialDesc, 25) || value.options != null) composite.encodeNullableSerializableElement(serialDesc, 25, serialezers[25].value as SerializationStrategy<List<PollWidgetOptionResponse?>>, value.options)
		if (composite.shouldEncodeElementDefault(serialDesc, 26) || value.pollData != null) composite.encodeNullableSerializableElement(serialDesc, 26, PollDataResponseSerializer, value.pollData)
		// Must follow the last element write, closing the structure begun by beginStructure.
		composite.endStructure(serialDesc)
	}
}
