/*
 * Maps a wire string to its TargetTypeEnum entry by comparing it with each listed entry's value in
 * turn, and exposes the enum's own serializer.
 */
package app.serializers

import com.quaranix.messenger.android.io.model.receive.TargetTypeEnum
import kotlinx.serialization.KSerializer

object TargetTypeParser {
    @JvmStatic
    fun fromValue(value: String): TargetTypeEnum {
        // The first matching branch wins. A string equal to none of the six values, compared
        // case-sensitively, raises IllegalArgumentException.
        return when (value) {
            TargetTypeEnum.BLOG_ARTICLE.value -> TargetTypeEnum.BLOG_ARTICLE
            TargetTypeEnum.TIMELINE_ITEM.value -> TargetTypeEnum.TIMELINE_ITEM
            TargetTypeEnum.COMMENT.value -> TargetTypeEnum.COMMENT
            TargetTypeEnum.WIKI_ARTICLE.value -> TargetTypeEnum.WIKI_ARTICLE
            TargetTypeEnum.FILE.value -> TargetTypeEnum.FILE
            TargetTypeEnum.USER.value -> TargetTypeEnum.USER
            else -> throw IllegalArgumentException("Unknown targetType")
        }
    }
    fun serializer(): KSerializer<TargetTypeEnum> =
        TargetTypeEnum.serializer()
}
