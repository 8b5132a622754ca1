/*
 * Shows a bottom sheet in one of two layouts, chosen by which constructor built it: a two-row
 * sheet for avatar or cover actions, or a three-row sheet for comment actions. Each constructor
 * stores its two callbacks in the untyped primaryListener and secondaryListener fields and sets
 * mode. onCreateDialog reads mode to pick the layout, and reads the two flags to pick row texts
 * and visibility. The private helpers cast the stored callbacks back to the type the matching
 * constructor supplied, so each helper works only in the mode it belongs to.
 */
package app.dialog

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import app.databinding.ThreeLayoutBinding
import app.databinding.TwoRowBinding
import app.news.CommentActionCallback
import app.news.FragmentClickListener
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

class BottomActionSheet : BottomSheetDialogFragment {

    // 0: avatar or cover actions, 1: comment actions
    private val mode: Int

    /**
     * Both flags are set once by a constructor and read only in onCreateDialog, and their effect
     * differs by mode.
     */
    private var showPrimary = false
    private var showSecondary = false

    /**
     * Holds a View.OnClickListener in mode 0 and a CommentActionCallback in mode 1; it is typed as
     * Any so both constructors can fill it.
     */
    @JvmField
    val primaryListener: Any
    @JvmField
    val secondaryListener: Any

    constructor(
        changeAvatarOrCoverClickListener: View.OnClickListener,
        removeAvatarOrCoverClickListener: View.OnClickListener,
        showPrimary: Boolean,
        showSecondary: Boolean,
    ) : super() {
        mode = 0
        primaryListener = changeAvatarOrCoverClickListener
        secondaryListener = removeAvatarOrCoverClickListener
        this.showPrimary = showPrimary
        this.showSecondary = showSecondary
    }

    constructor(
        showPrimary: Boolean,
        showSecondary: Boolean,
        deleteCommentClickListener: CommentActionCallback,
        reportCommentClickListener: CommentActionCallback,
    ) : super() {
        mode = 1
        this.showPrimary = showPrimary
        this.showSecondary = showSecondary
        primaryListener = deleteCommentClickListener
        secondaryListener = reportCommentClickListener
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        when (mode) {
            0 -> {
                val dialog = super.onCreateDialog(savedInstanceState) as BottomSheetDialog
                val primaryAction = TwoRowBinding.inflate(layoutInflater, null, false)

                with(primaryAction) {
                    // With showSecondary set, the texts come from one pair of string resources,
                    // otherwise from another pair; both rows get text either way.
                    if (showSecondary) {
                        primaryText.text = getString(2131951840)
                        secondaryText.text = getString(2131951835)
                    } else {
                        primaryText.text = getString(2131951841)
                        secondaryText.text = getString(2131951836)
                    }
                    primaryRow.setOnClickListener { primaryRow: View? -> changeAvatarOrCover(primaryRow) }
                    secondaryRow.setOnClickListener { secondaryRow: View? -> removeAvatarOrCover(secondaryRow) }
                    // In this mode showPrimary controls the second row, and the first row stays
                    // visible in every case.
                    if (!showPrimary) {
                        secondaryRow.visibility = View.GONE
                    }
                }

                dialog.setContentView(primaryAction.root)
                return dialog
            }
            else -> {
                val dialog = super.onCreateDialog(savedInstanceState) as BottomSheetDialog
                val inflater = LayoutInflater.from(context)
                val primaryAction = ThreeLayoutBinding.inflate(inflater, null, false)

                with(primaryAction) {
                    secondRow.apply {
                        visibility = if (showPrimary) View.VISIBLE else View.GONE
                        // Each row gets this sheet and an index, 0 for the second row and 1 for
                        // the third, rather than a stored callback.
                        setOnClickListener(FragmentClickListener(this@BottomActionSheet, 0))
                    }

                    thirdRow.apply {
                        visibility = if (showSecondary) View.VISIBLE else View.GONE
                        setOnClickListener(FragmentClickListener(this@BottomActionSheet, 1))
                    }
                }

                dialog.setContentView(primaryAction.root)
                return dialog
            }
        }
    }

    // region > private

    private fun changeAvatarOrCover(view: View?) {
        (primaryListener as View.OnClickListener).onClick(view)
    }

    private fun removeAvatarOrCover(view: View?) {
        (secondaryListener as View.OnClickListener).onClick(view)
    }

    /**
     * Casts secondaryListener to CommentActionCallback, so it succeeds only on a sheet built by
     * the second constructor; the view argument is not used.
     */
    private fun reportComment(view: View?) {
        (secondaryListener as CommentActionCallback).invoke()
    }

    private fun deleteComment(view: View?) {
        (primaryListener as CommentActionCallback).invoke()
    }

    // endregion
}
