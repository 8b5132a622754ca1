package app.model2

import com.quaranix.messenger.android.io.model.EventStatus

// Bottom sheet item with enum status
data class BottomSheetItem(
    val title: String,
    val type: EventStatus,
    val icon: Int
)
