/*
 * Links one message id to one attachment id as an immutable value with data-class equality and
 * copy.
 */
package app.model2

import kotlinx.serialization.builtins.MapSerializer
import kotlinx.serialization.builtins.serializer

data class MessageAttachment(
    val messageId: String,
    val attachmentId: String
) {
  companion object {
    init {
      lazy {
        MapSerializer(String.serializer(), ArticleTargetSerializer)
      }
    }
  }
}
