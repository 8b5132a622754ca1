package app.chat.ui

import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.divider.MaterialDividerItemDecoration

/**
 * The divider between a list's rows, inset by [insetStart] and [insetEnd] pixels (the channel list
 * starts its dividers after the avatar); no divider follows the last row.
 */
class FooterItemDecoration(context: Context, insetStart: Int, insetEnd: Int) :
    MaterialDividerItemDecoration(context, LinearLayoutManager.VERTICAL) {
    init {
        dividerInsetStart = insetStart
        dividerInsetEnd = insetEnd
        isLastItemDecorated = false
    }
}
