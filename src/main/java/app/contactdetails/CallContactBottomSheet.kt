/*
 * Shows the contact's phone numbers in a bottom sheet list. A tap on a number passes it to the
 * listener given at construction and closes the sheet, and a tap on the header text also closes
 * it.
 */
package app.contactdetails

import android.app.Dialog
import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import app.databinding.HeaderListBinding
import phonelist.PhoneAdapter

class CallContactBottomSheet(private val onPhoneClick: OnPhoneClickListener) :
    BottomSheetDialogFragment(), OnPhoneClickListener {

    /**
     * Set this before the sheet is shown: onCreateDialog reads it once to fill the adapter, so
     * later changes do not reach the list.
     */
    var phones: List<String>? = mutableListOf()

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState) as BottomSheetDialog
        val binding = HeaderListBinding.inflate(layoutInflater, null, false)
        val adapter = PhoneAdapter(this)
        binding.list.adapter = adapter
        val layoutManager = LinearLayoutManager(binding.list.context)
        binding.list.layoutManager = layoutManager
        adapter.setItems(phones)
        binding.headerText.setOnClickListener { dialog.dismiss() }
        dialog.setContentView(binding.root)
        return dialog
    }

    override fun onPhoneClick(phone: String) {
        onPhoneClick.onPhoneClick(phone)
        dialog?.dismiss()
    }
}
