/*
 * Links a content id to optional segment and membership lists, and offers one shared empty
 * instance.
 */
package com.quaranix.messenger.android.io.model.receive

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

@Serializable
@Keep
data class StoryTargetItemResponse(val contentId: String,
                                   val segments: List<SegmentsItemResponse>? = null,
                                   val memberOf: List<String>? = null) {

    companion object {
        /**
         * Built once on first access and reused after that.
         */
        val EMPTY by lazy {
            StoryTargetItemResponse("",
                emptyList(),
                emptyList())
        }
    }
}
