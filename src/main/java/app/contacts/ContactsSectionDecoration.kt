/*
 * Draws a floating letter header over the contact list: shouldDecorate picks the rows that start a
 * new section, and onDecorateChild writes that row's letter into one shared ContactFieldView. Both
 * read the adapter's current list at the child's position as a ContactListItem.
 */
package app.contacts

import android.content.Context
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.chat2.FloatingViewDecoration
import app.lifecycle2.LifecycleListAdapter
import app.model2.ContactListItem

class ContactsSectionDecoration(context: Context, private val adapter: LifecycleListAdapter<*, *>) :
    FloatingViewDecoration() {
    private val headerView = ContactFieldView(context)

    override fun onDecorateChild(child: View, parent: RecyclerView) {
        val position = getViewPosition(child)
        if (position < 0) {
            return
        }
        val currentList = adapter.currentList

        // The uppercase first letter of the last name, or empty text for a null entry or a missing
        // last name.
        val contact = currentList?.get(position) as ContactListItem?
        val categoryText = contact?.contact?.lastName?.firstOrNull()?.toString()?.uppercase() ?: ""

        headerView.setText(categoryText)
    }

    override fun getDecorationView(): View {
        return headerView
    }

    override fun shouldDecorate(child: View, parent: RecyclerView): Boolean {
        val position = getViewPosition(child)
        if (position < 0) {
            return false
        }
        // always show the first header
        if (position == 0) return true
        val previousContact = adapter.currentList?.get(position - 1) as ContactListItem?
        val contact = adapter.currentList?.get(position) as ContactListItem?
        if (previousContact == null || contact == null) return false
        // Two neighbours without last names stay in one section.
        if (previousContact.contact?.lastName == null && contact.contact?.lastName == null) return false
        // same section while the previous last name starts with this one's first letter
        val previousPrefix = previousContact.contact?.lastName
        // A previous last name that starts with this one's first letter, ignoring case, keeps the
        // section: "Smith" then "stone" share "S", while "Adams" then "Baker" starts "B". A
        // missing current last name compares against an empty prefix and so never starts a section
        // here.
        if (!previousPrefix.isNullOrEmpty() && previousPrefix.startsWith(contact.contact?.lastName?.firstOrNull()?.toString() ?: "", true)) {
            return false
        }
        return true
    }
}
