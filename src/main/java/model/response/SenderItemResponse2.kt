/*
 * Describes a sender, serialized under a fixed fully qualified serial name instead of this class's
 * own name.
 */
package model.response

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.haiilo.mobile.shared.data.model.response.SenderItemResponse")
data class SenderItemResponse2(
    val id: String,
    val slug: String,
    val created: Long,
    val modified: Long,
    val displayName: String? = null,
    val displayNameInitials: String? = null,
    val color: String? = null,
    val `public`: Boolean,
    val imageUrls: ImageUrls2,
    val typeName: String? = null,
    val externalWorkspaceMember: Boolean? = null
) {

    /**
     * Builds a public sender from imageUrls alone, using empty strings, zero timestamps and
     * externalWorkspaceMember false instead of the null defaults.
     */
    constructor(
        imageUrls: ImageUrls2,
    ) : this("", "", 0, 0, "", "", "", true, imageUrls, "", false)

}
