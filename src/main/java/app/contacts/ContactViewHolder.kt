/*
 * Binds one contact list row in one of three layouts: a header-style contact row, a selectable
 * contact row with a checkbox, or a small avatar chip with a name. The constructor overload picks
 * the layout and fixes viewType. bind then dispatches on that value rather than on the item,
 * casting the item to the type that layout expects. Each bind records its item in boundItem, so
 * the contact property and the adapters' click handlers read whatever row is shown at that moment.
 */
package app.contacts

import androidx.databinding.ViewDataBinding
import android.util.TypedValue
import android.view.View
import app.contacts.picker.SelectableContactItem
import app.contacts.picker.SelectedContact
import app.databinding.AvatarHeaderBinding
import app.databinding.AvatarTextBinding
import app.databinding.ContactItemBinding
import app.images.AvatarImageLoader
import app.model2.Contact
import app.model2.ContactListItem
import ui.list.ItemViewHolder
import ui.list.ListItem

class ContactViewHolder : ItemViewHolder {

    /**
     * The last item passed to bind, or null for a null item; each bind replaces it, so it matches
     * the row currently shown.
     */
    var boundItem: ListItem? = null
    private val imageLoader: AvatarImageLoader
    private val binding: ViewDataBinding
    /**
     * 0 for the header binding, 1 for the contact item binding and 2 for the avatar text binding;
     * set once by the constructor and read by bind.
     */
    private val viewType: Int

    /** The row's view, which the adapters make clickable. */
    val containerView: View get() = itemView

    /** The contact of the bound row (a contact row or a selected-contact chip). */
    val contact: Contact?
        get() = when (val item = boundItem) {
            is ContactListItem -> item.contact
            is SelectedContact -> item.contact
            else -> null
        }

    constructor(binding: AvatarHeaderBinding, imageLoader: AvatarImageLoader) : super(binding.root) {
        this.viewType = 0
        this.binding = binding
        this.imageLoader = imageLoader
    }

    constructor(binding: ContactItemBinding, imageLoader: AvatarImageLoader) : super(binding.root) {
        this.viewType = 1
        this.binding = binding
        this.imageLoader = imageLoader
    }

    constructor(binding: AvatarTextBinding, imageLoader: AvatarImageLoader) : super(binding.root) {
        this.viewType = 2
        this.binding = binding
        this.imageLoader = imageLoader
    }

    /**
     * Expects the item type that matches viewType: ContactListItem for 0, SelectableContactItem
     * for 1 and SelectedContact otherwise. A non-null item of another type throws
     * ClassCastException, while null passes the casts.
     */
    override fun bind(item: ListItem?) {
        when (viewType) {
            0 -> {
                val contact = item as ContactListItem?
                val headerBinding = binding as AvatarHeaderBinding

                this.boundItem = contact
                val model = contact?.contact
                val textName = model?.displayName
                when {
                    // Either way the title ends up empty here: a missing name gives "", and a
                    // blank name trims to empty.
                    textName.isNullOrBlank() -> {
                        headerBinding.titleText.text = model?.displayName?.trim()?.toString() ?: ""
                    }
                    else -> headerBinding.titleText.text = textName.trim().toString()
                }
                // The header row has no time, so the field is cleared on every bind of a reused
                // view.
                headerBinding.timeText.text = ""

                val textView = headerBinding.subtitleText
                val subtitleText = model?.jobTitle
                when {
                    subtitleText.isNullOrBlank() -> {
                        textView.visibility = View.GONE
                    }
                    else -> {
                        textView.visibility = View.VISIBLE
                        textView.text = subtitleText
                    }
                }
                // The icon shows only for external workspace members; a null model hides it.
                headerBinding.iconView.visibility = if (model?.externalWorkspaceMember == true) View.VISIBLE else View.GONE
                // Without a model the avatar views are not reloaded and keep what they last
                // showed.
                if (model != null) {
                    headerBinding.avatar.let {
                        imageLoader.showContact(model, it.avatar, it.label)
                    }
                }
            }
            1 -> {
                val contact = item as SelectableContactItem?
                val itemBinding = binding as ContactItemBinding

                // boundItem is the item itself even when it has no contact; the views are filled
                // only when the contact is present.
                this.boundItem = contact?.let {
                    val model = it.contact
                    if(model != null){
                        val jobTitle = model.jobTitle
                        // Here firstName takes model.lastName and lastName takes model.firstName.
                        val firstName = model.lastName
                        val lastName = model.firstName
                        // If either name is blank, the title shows the trimmed display name and
                        // the time field is cleared. Otherwise the title shows the model's first
                        // name and the time field its last name, e.g. first "Ann" and last "Lee"
                        // give title "Ann" and time "Lee".
                        when {
                            lastName.isNullOrBlank() || firstName.isNullOrBlank() -> {
                                val displayName = model.displayName
                                val time = displayName?.trim()?.toString() ?: ""
                                itemBinding.contactInclude.titleText.text = time
                                itemBinding.contactInclude.timeText.text = ""
                            }
                            else -> {
                                itemBinding.contactInclude.titleText.text = lastName.trim().toString()
                                itemBinding.contactInclude.timeText.text = firstName.trim().toString()
                            }
                        }
                        val binding = itemBinding.contactInclude
                        val textView = binding.subtitleText
                        when {
                            // A blank job title hides the subtitle; its old text stays in the view
                            // but is not shown.
                            jobTitle.isNullOrBlank() -> {
                                textView.visibility = View.GONE
                            }
                            else -> {
                                textView.visibility = View.VISIBLE
                                textView.text = jobTitle
                            }
                        }
                        binding.iconView.visibility = if (model.externalWorkspaceMember) View.VISIBLE else View.GONE
                        binding.avatar.let {  imageLoader.showContact(model, it.avatar, it.label) }
                        // Set on each bind with a contact, so a reused row shows this item's
                        // selected flag rather than the previous one's.
                        itemBinding.checkBox.isChecked = it.selected
                    }
                    it
                }
            }
            else -> {
                // A null item is stored as null and leaves the chip's views untouched.
                val selected = item as SelectedContact?
                val textBinding = binding as AvatarTextBinding
                selected?.let {
                    val model = it.contact
                    textBinding.avatarBinding.let {
                        imageLoader.showContact(model,it.avatar,  it.label)
                        it.label.setTextSize(TypedValue.COMPLEX_UNIT_SP,14.0f)
                    }
                    // Falls back to the display name only when firstName is null; an empty first
                    // name is shown as it is.
                    textBinding.textView.text = model.firstName ?: model.displayName
                }
                this.boundItem = selected
            }
        }
    }
}
