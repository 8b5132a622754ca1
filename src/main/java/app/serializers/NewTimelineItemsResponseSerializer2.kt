/*
 * Builds a serializer for NewTimelineItemsResponse of any item type by passing the item serializer
 * to NewTimelineItemsResponseSerializer and casting the result to the typed KSerializer.
 */
package app.serializers

import com.quaranix.messenger.android.io.model.receive.NewTimelineItemsResponse
import kotlinx.serialization.KSerializer

class NewTimelineItemsResponseSerializer2 {
    fun <T> serializer(typeSerial0: KSerializer<T>): KSerializer<NewTimelineItemsResponse<T>> {
        @Suppress("UNCHECKED_CAST")
        return NewTimelineItemsResponseSerializer(typeSerial0) as KSerializer<NewTimelineItemsResponse<T>>
    }
}
