/*
 * A serializable link preview record in which every field is nullable and defaults to null, except
 * position, which defaults to 0. A missing key therefore decodes to that default instead of
 * failing.
 */
package model.response

import kotlinx.serialization.Serializable

@Serializable
data class LinkPreviewResponse2(
    val id: String? = null,
    val title: String? = null,
    val description: String? = null,
    val url: String? = null,
    val tld: String? = null,
    val `internal`: Boolean? = null,
    val senderId: String? = null,
    val imageBlobUid: String? = null,
    val contentType: String? = null,
    val name: String? = null,
    val imageUrl: String? = null,
    val thumbnailUrl: String? = null,
    val iconUrl: String? = null,
    val type: String? = null,
    val position: Int? = 0,
) {
   /**
    * The printed label is LinkPreviewResponse, not the class name, and every field is printed in
    * declaration order, nulls included.
    */
   override fun toString(): String =
       "LinkPreviewResponse(id=$id, title=$title, description=$description, url=$url, tld=$tld" +
           ", internal=${`internal`}, senderId=$senderId, imageBlobUid=$imageBlobUid, contentType=$contentType, name=$name" +
           ", imageUrl=$imageUrl, thumbnailUrl=$thumbnailUrl, iconUrl=$iconUrl, type=$type, position=$position)"

   companion object
}
