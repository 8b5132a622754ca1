/*
 * Shows a bottom sheet that lists the entries of options, one icon-and-text row each. The rows are
 * built only in onCreateDialog, so options must be assigned before the dialog is created.
 * onDestroyView resets options to empty.
 */
package app.chat2

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import app.databinding.IconTextBinding3
import app.databinding.LinearLayoutBinding as LinearLayoutBinding2
import app.lifecycle2.DimensionUtils
import app.lifecycle2.MultiClickListener
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

class ItemOptionsBottomSheet : BottomSheetDialogFragment() {

    var options: List<ItemOption> = emptyList()

    override fun onCreateDialog(bundle: Bundle?): Dialog {
        val dialog = super.onCreateDialog(bundle) as BottomSheetDialog
        
        val binding = LinearLayoutBinding2.inflate(layoutInflater, null, false)
        val rootView = binding.rootLayout
        
        dialog.setContentView(rootView)

        options.forEach { option ->
            val context = rootView.context
            
            // Each option gets a fresh MessageLinearLayout, and the row binding attaches to it
            // through the true flag before the row is added to rootView.
            val optionView = MessageLinearLayout(context, null, 0)
            val optionBinding = IconTextBinding3.inflate(LayoutInflater.from(context), optionView, true)

            optionBinding.iconView.setImageResource(option.icon)
            val titleView = optionBinding.titleView
            titleView.setTextAppearance(option.style)
            titleView.text = context.getString(option.textResource)

            optionView.setOnClickListener(
                MultiClickListener(8, rootView, option, this)
            )

            rootView.addView(optionView)
        }

        // Peek height scales with the row count: three options pass 3 * 64 = 192 to
        // DimensionUtils.toPixels, and an empty list passes 0.
        dialog.behavior.setPeekHeight(DimensionUtils.toPixels(options.size * 64))

        return dialog
    }

    override fun onDestroyView() {
        super.onDestroyView()
        options = emptyList()
    }
}
