/*
 * Publishes form data to the parent fragment. send() stores the fields and the app data in the
 * fragment's view model. It then packs a submission-limit flag, the app id, the unavailable
 * reasons and the JSON-encoded fields into a Bundle. Finally it sets that Bundle as the
 * "mixpanel_tracking_data" fragment result.
 */
package app.formbinding

import android.os.Bundle
import com.quaranix.messenger.android.feature.apps.form.FormAppFragment
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.nullable
import model.response.FormAppDataResponse
import model.response.FormAppFieldsResponseItem

class FormAppResultSender(
    private val fieldData: List<FormAppFieldsResponseItem>?,
    private val appData: FormAppDataResponse?,
    private val fragment: FormAppFragment,
    private val appId: String?
) {
    fun send() {
        // Nothing is reported until both the fields and the app data are available.
        if (fieldData == null || appData == null) return
        with(fragment.viewModel) {
            formFieldsState.value = fieldData
            formAppState.value = appData
            val submissionLimit = formAppFlow.value?.settings?.submitLimit?.toInt()
            // This is true only for a limit above one: a missing limit or a limit of 1 gives
            // false, and a limit of 2 gives true.
            val limitByMultiple = submissionLimit?.let { it > 1 } ?: false
            val bundle = Bundle()
            bundle.putBoolean("submission_limit", limitByMultiple)
            bundle.putString("app_id", appId)
            bundle.putStringArrayList("form_app_state", ArrayList(unavailableReasons()))
            // The nullable list serializer lets a null flow value encode as JSON null instead of
            // failing.
            bundle.putString(
                "form_app_fields_data", fragment.jsonParser.encodeToString(
                    ListSerializer(FormAppFieldsResponseItem.serializer()).nullable,
                    formFieldsFlow.value
                )
            )
            fragment.parentFragmentManager.setFragmentResult("mixpanel_tracking_data", bundle)
        }
    }
}
