/*
 * Reads the fragment view model's form state for the response's app and, when the response key is
 * "form" and that state holds the app id, passes the submission limit, form state and fields to
 * onOpenFormApp; the formAppsState argument is not read.
 */
package com.quaranix.messenger.android.feature.home.news

import com.quaranix.messenger.android.io.model.receive.AppResponse

/**
 * Tracks the opening of a form app together with its current form state.
 */
class FormAppTrackingContinuation(
    private val newsFeedsFragment: NewsFeedsFragment,
    private val response: AppResponse
) : suspend (Map<String, FeedsViewModel.MixPanelTrackingData>) -> Unit {

    override suspend fun invoke(formAppsState: Map<String, FeedsViewModel.MixPanelTrackingData>) {
        val appId = response.id
        val isSubmissionAllowed = response.key == "form"
        if (isSubmissionAllowed && newsFeedsFragment.viewModel.form2AppsState.value.containsKey(
                appId
            )
        ) {
            val formAppFieldsMap = newsFeedsFragment.viewModel.form2AppsState.value
            // If the entry maps to null, the limit falls back to false and the state and fields
            // lists below fall back to empty lists.
            val submissionLimit = formAppFieldsMap[appId]?.submissionLimit ?: false
            val formState = formAppFieldsMap[appId]?.formAppState?.toList() ?: emptyList()
            val formFields = formAppFieldsMap[appId]?.fieldsDataList ?: emptyList()
            newsFeedsFragment.viewModel.onOpenFormApp(
                appId,
                submissionLimit,
                formState,
                formFields
            )
        }
    }
}
