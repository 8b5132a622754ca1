/*
 * Decodes story content blocks from JSON by inspecting each parsed block's "type" value before
 * choosing a concrete serializer. selectDeserializer maps six known type strings to their response
 * serializers and sends everything else to the unknown-block serializer.
 */
package app.model2

import com.quaranix.messenger.android.io.persistence.data.HeadlineBlockResponse
import com.quaranix.messenger.android.io.persistence.data.ImageBlockResponse
import com.quaranix.messenger.android.io.persistence.data.LinkBlockResponse
import com.quaranix.messenger.android.io.persistence.data.ListBlockResponse
import com.quaranix.messenger.android.io.persistence.data.ParagraphBlockResponse
import com.quaranix.messenger.android.io.persistence.data.PreviewBlockResponse
import com.quaranix.messenger.android.io.persistence.data.StoryContentBlockResponse
import com.quaranix.messenger.android.io.persistence.data.UnknownStoryContentBlockResponse
import kotlinx.serialization.DeserializationStrategy
import kotlinx.serialization.json.JsonContentPolymorphicSerializer
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.contentOrNull
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive

/**
 * Chooses the StoryContentBlockResponse subclass by the block's "type"; a missing or unknown type
 * decodes as UnknownStoryContentBlockResponse, so the raw block survives.
 */
object StoryContentBlockResponseSerializer :
    JsonContentPolymorphicSerializer<StoryContentBlockResponse>(StoryContentBlockResponse::class) {

    override fun selectDeserializer(element: JsonElement): DeserializationStrategy<StoryContentBlockResponse> {
        // jsonObject throws if the block is not a JSON object. A missing key or a JSON null gives
        // a null type, while an object or array value makes jsonPrimitive throw.
        val type = element.jsonObject["type"]?.jsonPrimitive?.contentOrNull
        // Matching is exact and case-sensitive, so "Paragraph" or a null type decodes as an
        // unknown block.
        return when (type) {
            "paragraph" -> ParagraphBlockResponse.serializer()
            "headline" -> HeadlineBlockResponse.serializer()
            "list" -> ListBlockResponse.serializer()
            "link" -> LinkBlockResponse.serializer()
            "image" -> ImageBlockResponse.serializer()
            "preview" -> PreviewBlockResponse.serializer()
            else -> UnknownStoryContentBlockResponse.serializer()
        }
    }
}
