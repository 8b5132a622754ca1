/*
 * Builds the sheet's view in code, without a layout file, as a vertical stack of plain text rows.
 * A title chosen by isAvatar comes first, then the pick row and, only when canRemove is set, the
 * remove row. Each action row runs its listener and then dismisses the sheet.
 */
package bottomsheet

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.quaranix.messenger.android.R

/**
 * The sheet that edits the profile's avatar ([isAvatar]) or cover image: one row picks a new image
 * ([onPick]), one removes the current image ([onRemove], shown only when [canRemove]).
 */
class EditAvatarOrCoverBottomSheetFragment(
    private val onPick: View.OnClickListener,
    private val onRemove: View.OnClickListener,
    private val canRemove: Boolean,
    private val isAvatar: Boolean,
) : BottomSheetDialogFragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = inflater.context
        // Converts 16 dp to pixels; at density 2.0 this gives 32 px on all four sides of every
        // row.
        val padding = (16 * resources.displayMetrics.density).toInt()
        val layout = LinearLayout(context).apply { orientation = LinearLayout.VERTICAL }
        fun row(text: Int, listener: View.OnClickListener) = TextView(context).apply {
            setText(text)
            setPadding(padding, padding, padding, padding)
            // The listener runs before dismiss, so it gets the tapped view while the sheet is
            // still showing.
            setOnClickListener {
                listener.onClick(it)
                dismiss()
            }
        }
        // The title gets no click listener, so tapping it leaves the sheet open.
        layout.addView(TextView(context).apply {
            setText(if (isAvatar) R.string.edit_avatar_title else R.string.edit_cover_title)
            setPadding(padding, padding, padding, padding)
        })
        layout.addView(row(R.string.edit_image_pick, onPick))
        if (canRemove) layout.addView(row(R.string.edit_image_remove, onRemove))
        return layout
    }
}
