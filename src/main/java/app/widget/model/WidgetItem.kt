package app.widget.model

import app.deeplink.UiModel
import app.model2.TimelineEntry
import app.model2.WidgetType

// parentId, key and slot are accepted (and null-checked) but not kept.
class WidgetItem(
    val id: String,
    val type: WidgetType,
    parentId: String,
    key: String,
    slot: String,
    val settings: TimelineEntry,
    val model: WidgetContent?
) : UiModel
