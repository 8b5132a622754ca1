/*
 * Widget linked to a parent, with a slot, priority, settings and an optional revision number.
 */
package app.model2

data class Widget(
    val id: String,
    val parentId: String,
    val parentType: String,
    val type: WidgetType,
    val key: String,
    val slot: String,
    val priority: Int,
    val settings: TimelineEntry,
    val revisionNumber: Int?,
)
