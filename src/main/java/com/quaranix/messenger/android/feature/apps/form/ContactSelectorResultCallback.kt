package com.quaranix.messenger.android.feature.apps.form

import android.app.Activity
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback

/**
 * The form's result from the contact selector (SelectionResultAction kind 0 sets it): the users picked for each user
 * field ("contact_map", the checked ones kept) go back into the form's selection states, and the field the selector
 * was opened for ("selected_key_id") is validated with its required flag ("is_required_field"). A cancelled
 * selector changes nothing.
 */
class ContactSelectorResultCallback(private val fragment: FormAppFragment) : ActivityResultCallback<ActivityResult> {
    override fun onActivityResult(result: ActivityResult) {
        val data = result.data
        if (result.resultCode != Activity.RESULT_OK || data == null) return
        @Suppress("DEPRECATION")
        val map = data.getParcelableExtra<FormAppViewModel.ContactSelectionStateMap>("contact_map") ?: return
        val fieldId = data.getStringExtra("selected_key_id") ?: return
        val viewModel = fragment.viewModel
        viewModel.selectionStates.value = map.selections.mapValues { (_, items) -> items.filter { it.checked } }
        viewModel.validateUserField(data.getBooleanExtra("is_required_field", false), fieldId,
            viewModel.selectionStates.value[fieldId].orEmpty())
    }
}
