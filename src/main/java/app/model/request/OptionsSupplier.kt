@file:OptIn(kotlinx.serialization.InternalSerializationApi::class)

package app.model.request

import kotlinx.serialization.SealedClassSerializer
import model.response.BlogArticleItem
import model.response.EventItem
import model.response.FileItem
import model.response.FormFieldBase
import model.response.PageItem
import model.response.TimelineItem
import model.response.UserItem
import model.response.WikiArticleItem
import model.response.WorkspaceItem

/**
 * The lazily built serializers of the response models, told apart by number as the models' static
 * initialisers ask for them: 19 is the search-result data, one of the eight search item types.
 */
class OptionsSupplier(private val id: Int) : () -> Any {
    override fun invoke(): Any = when (id) {
        19 -> SealedClassSerializer(
            "com.haiilo.mobile.shared.data.model.response.GlobalSearchDataResponseBase",
            FormFieldBase::class,
            arrayOf(BlogArticleItem::class, EventItem::class, FileItem::class, PageItem::class, TimelineItem::class, UserItem::class, WikiArticleItem::class, WorkspaceItem::class),
            arrayOf(BlogArticleItem.serializer(), EventItem.serializer(), FileItem.serializer(), PageItem.serializer(), TimelineItem.serializer(), UserItem.serializer(), WikiArticleItem.serializer(), WorkspaceItem.serializer()),
        )
        else -> throw IllegalArgumentException("No serializer supplier $id")
    }
}
