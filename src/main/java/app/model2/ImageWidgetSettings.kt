/*
 * Serializable widget settings that override hideMobile and key from WidgetSettings and add
 * nullable image, url and link fields, plus mutable width and height.
 */
package app.model2

import kotlinx.serialization.Serializable

@Serializable
data class ImageWidgetSettings(
  override val hideMobile: Boolean = false,
  override val key: String = "",
  val imageId: String? = null,
  val imageSenderId: String? = null,
  val url: String? = null,
  var width: Float? = null,
  var height: Float? = null,
  val linkTarget: Boolean? = null
) : WidgetSettings()
