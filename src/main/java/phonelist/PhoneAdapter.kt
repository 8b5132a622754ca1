/*
 * Shows a list of phone number strings, one row each. setItems replaces the whole list and redraws
 * every row. Each bound row sends a tap on its number to the holder's phone click listener, and
 * the holder is built with the sheet.
 */
package phonelist

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.contactdetails.CallContactBottomSheet
import app.contactdetails.PhoneViewHolder
import app.databinding.SingleTextAbstractBinding

/** The call sheet's list of the contact's phone numbers; a tapped number goes to the sheet's listener. */
class PhoneAdapter(private val sheet: CallContactBottomSheet) : RecyclerView.Adapter<PhoneViewHolder>() {
    private var items: List<String> = emptyList()

    fun setItems(phones: List<String>?) {
        // A null list is stored as empty, so the list shows no rows.
        items = phones.orEmpty()
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PhoneViewHolder =
        PhoneViewHolder(SingleTextAbstractBinding.inflate(LayoutInflater.from(parent.context), parent, false), sheet)

    override fun onBindViewHolder(holder: PhoneViewHolder, position: Int) {
        val phone = items[position]
        holder.binding.label.text = phone
        // The listener is set again on every bind, so a reused holder reports the number now at
        // its position.
        holder.itemView.setOnClickListener { holder.onPhoneClickListener.onPhoneClick(phone) }
    }
}
