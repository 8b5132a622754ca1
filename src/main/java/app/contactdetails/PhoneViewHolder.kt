/*
 * Holds one phone row's binding and the sheet that receives its taps, typed as
 * OnPhoneClickListener.
 */
package app.contactdetails

import androidx.recyclerview.widget.RecyclerView
import app.databinding.SingleTextAbstractBinding

class PhoneViewHolder(
    val binding: SingleTextAbstractBinding, onPhoneClick: CallContactBottomSheet
) : RecyclerView.ViewHolder(binding.root) {
    val onPhoneClickListener: OnPhoneClickListener = onPhoneClick
}
