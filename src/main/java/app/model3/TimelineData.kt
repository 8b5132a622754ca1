/*
 * Serializable timeline payload with message text, optional praise and poll options, and
 * attachment ids.
 */
package app.model3

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.haiilo.mobile.shared.data.model.TimelineData")
data class TimelineData(
    val message: String,
    val praise: KudosData? = null,

    val options: List<PollOptionData>? = null,
    val attachmentIds: List<String> = emptyList()
){

    companion object {
        /**
         * Blank message with no praise or options, so attachmentIds takes its empty-list default.
         */
        val EMPTY = TimelineData("", null, null)
    }
}
