/*
 * Opens a form's contact picker. The selections passed in the intent are copied into mutable lists
 * and set on the view model's itemsByField. The Compose content is then drawn with the
 * multi-select and required flags read from the same intent.
 */
package com.quaranix.messenger.android.feature.apps.form.contactselector

import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import app.form.contacts.ContactSelectorContent
import app.form.contacts.ContactSelectorViewModel
import app.belrorel.SenderItem
import app.ui.InjectedActivity
import com.quaranix.messenger.android.feature.apps.form.FormAppViewModel

class ContactSelectorActivity : InjectedActivity(1) {

    val viewModel: Lazy<ContactSelectorViewModel> = viewModels()

    lateinit var currentKey: String
    private lateinit var contactMap: MutableMap<String, MutableList<SenderItem>>

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val contactSelectionStateMap = intent.getParcelableExtra<FormAppViewModel.ContactSelectionStateMap>(
            "contact_map"
        )
        // Without this extra the activity stops at once, before any content is set.
        currentKey = intent.getStringExtra("selected_key_id")
            ?: throw IllegalArgumentException("ContactSelectorActivity requires a USER_FIELD_ID extra.")

        val isMultiSelect = intent.getBooleanExtra("multi_select_status", false)
        val isRequired = intent.getBooleanExtra("is_required_field", false)

        // A missing parcel gives an empty map, and each list is copied, so the picker works on
        // copies rather than on the parcel's lists.
        contactMap = contactSelectionStateMap?.selections?.mapValues { (_, list) ->
            list.toMutableList()
        }?.toMutableMap() ?: mutableMapOf()

        //here we are sending all the combined contacts or receivers in contact-form
        viewModel.value.itemsByField.value = contactMap

        setContent {
            ContactSelectorContent(this, isMultiSelect, isRequired)
        }
    }
}
