/*
 * Featured post decoded from a serialized payload; image and authorId become null when the payload
 * omits them.
 */
package com.quaranix.messenger.android.io.model.receive

import androidx.annotation.Keep
import com.quaranix.messenger.android.io.model.send.StoryPublisher
import kotlinx.serialization.Serializable
import app.model2.Page
import app.model2.TeaserMedia

@Serializable
@Keep
data class FeaturedPostResponse(
    val id: String,
    val title: String,
    val image: TeaserMedia? = null,
    val authorId: String? = null,
    val publisher: StoryPublisher,
    val contentLanguages: List<String>
) {
    /**
     * Body properties are left out of equals, hashCode and copy.
     */
    var contactResponse: ContactResponse? = null
    var page: Page? = null
}
