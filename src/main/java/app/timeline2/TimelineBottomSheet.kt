package app.timeline2

import android.app.Dialog
import android.os.Bundle
import android.view.View
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import app.databinding.ActionRowBinding
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import app.moreoptions.MoreOptionItem
import app.model2.TimelineItem
import com.quaranix.messenger.android.io.model.receive.TimelineItemType

class TimelineBottomSheet : BottomSheetDialogFragment() {
    lateinit var binding: ActionRowBinding
    var showPinOption: Boolean = false
    var showEditOption: Boolean = false
    var showDeleteOption: Boolean = false
    lateinit var moreOptionItem: MoreOptionItem
    lateinit var callback: MoreOptionListener

    /** A sheet that the system recreates (after a rotation or a process restore) has no item or callback, so it closes. */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (!::callback.isInitialized) dismiss()
    }

    /**
     * The option flags must be set before the dialog is created, which showWithOptions does before
     * calling show.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState) as BottomSheetDialog
        binding = ActionRowBinding.inflate(layoutInflater, null, false)
        dialog.setContentView(binding.root)

        // The second row is always clickable; the others are hidden unless their flag is true.
        binding.secondRow.setOnClickListener(
            BottomSheetClickListener(this, 0),
        )
        if (showEditOption) {
            binding.fourthRow.setOnClickListener(
                BottomSheetClickListener(this, 1),
            )
        } else {
            binding.fourthRow.visibility = View.GONE
        }
        if (showDeleteOption) {
            binding.firstRow.setOnClickListener(BottomSheetClickListener(this, 2))
        } else {
            binding.firstRow.visibility = View.GONE
        }
        if (showPinOption) {
            binding.thirdRow.setOnClickListener(BottomSheetClickListener(this, 3))
        } else {
            binding.thirdRow.visibility = View.GONE
        }

        return dialog
    }

    /**
     * Shows the sheet with pin and delete always off and edit optional.
     */
    fun show(
        fragmentManager: FragmentManager,
        moreOptionItem: MoreOptionItem,
        showEditOption: Boolean = false,
        callback: MoreOptionListener,
    ) {
        showWithOptions(
            fragmentManager,
            moreOptionItem = moreOptionItem,
            showPinOption = false,
            showEditOption = showEditOption,
            showDeleteOption = false,
            callback,
        )
    }

    fun showWithOptions(
        fragmentManager: FragmentManager,
        moreOptionItem: MoreOptionItem,
        showPinOption: Boolean,
        showEditOption: Boolean,
        showDeleteOption: Boolean,
        callback: MoreOptionListener,
    ) {
        // Fields are assigned before show so onCreateDialog reads the current values; callback and
        // moreOptionItem are lateinit and would throw if the dialog were created without them.
        this.callback = callback
        this.moreOptionItem = moreOptionItem
        this.showPinOption = showPinOption
        this.showEditOption = showEditOption
        this.showDeleteOption = showDeleteOption
        this.show(fragmentManager, "TimelineBottomSheet")
    }

    companion object {
        /**
         * Opens [item]'s sheet as a header's more icon does on any screen (MergedActionClickListener kind 12): delete
         * where the item's permissions allow it, never for wiki, blog or story items; report with the CREATE_REPORTS
         * permission among the user's [permissions], for an item not over its report threshold, never for a story.
         */
        fun showFor(activity: FragmentActivity, item: TimelineItem, permissions: Set<String>, callback: MoreOptionListener) {
            val type = item.itemType
            val canDelete = item.permissions?.delete == true && type != TimelineItemType.WIKI && type != TimelineItemType.BLOG &&
                type != TimelineItemType.STORY_POST
            val isReportable = "CREATE_REPORTS" in permissions && item.reportThresholdExceeded == false &&
                type != TimelineItemType.STORY_POST
            TimelineBottomSheet().showWithOptions(activity.supportFragmentManager,
                object : MoreOptionItem { override val id = item.id }, false, isReportable, canDelete, callback)
        }
    }
}
