package contactlist

import android.app.Activity
import android.content.Intent
import app.deeplink.ScopedFragment

/**
 * The contacts list of the create-group screen. Its host activity hands it the results of the
 * screens it opened: the group-name screen answers RESULT_OK with the typed name ("groupName"),
 * which the list keeps so that the name screen opens with it again.
 */
open class ContactsFragment : ScopedFragment(0) {

    /** The group name last typed on the group-name screen, or null before it returned one. */
    var groupName: String? = null

    fun handleActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (resultCode == Activity.RESULT_OK) {
            data?.getStringExtra("groupName")?.let { groupName = it }
        }
    }
}
