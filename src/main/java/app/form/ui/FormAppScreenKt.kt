/*
 * Collects form state from two view models and chooses what to render once both the send state and
 * the fetch state have succeeded. With no fields it shows an unconfigured view, without create
 * permission a content-only view, and otherwise the full form. Three remembered flags are handed
 * to FormStateObserver, which is relaunched on every submit state. The flags then decide whether
 * the success dialog, the divider and the submit tracking appear. Dismissing the dialog goes
 * through FormResetAction, which also receives the dialog flag.
 */
package app.form.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import app.home.viewmodel.FormAppViewModel2
import app.model3.SuccessState
import app.work.foreground.WorkForegroundTask
import com.quaranix.messenger.android.feature.apps.form.FormAppViewModel
import coil.ImageLoader
import app.lifecycle2.UrlResolver
import model.response.FormAppDataResponse
import model.response.FormAppFieldsResponseItem

@Composable
fun FormAppScreen(
    formAppSharedViewModel: FormAppViewModel2,
    formAppViewModel: FormAppViewModel,
    appCircle: String?,
    url: String?,
    unConfiguredFormUiClick: () -> Unit,
    onUserButtonClick: (String, Boolean?, Boolean?) -> Unit,
    coilImageLoader: ImageLoader,
    imageUrlFormatter: UrlResolver,
) {
    // Each collectAsState recomposes this function whenever its flow emits, so every branch below
    // is re-evaluated on any change in these five sources.
    val sendState by formAppSharedViewModel.sendStateFlow.collectAsState()
    val fetchState by formAppSharedViewModel.fetchStateFlow.collectAsState()
    val translations by formAppViewModel.translationsFlow.collectAsState()
    val submitState by formAppSharedViewModel.submitStateFlow.collectAsState()
    val submitting by formAppViewModel.submittingFlow.collectAsState()
    // These flags survive recomposition but start again as false whenever the screen re-enters
    // composition.
    val showSuccessDialog = remember { mutableStateOf(false) }
    val showDivider = remember { mutableStateOf(false) }
    val submitRequested = remember { mutableStateOf(false) }

    // Until both states are SuccessState nothing at all is emitted; no loading or error view is
    // drawn here.
    if (sendState is SuccessState<*> && fetchState is SuccessState<*>) {
        // The casts throw ClassCastException if a success carries another payload type, and the
        // list cast is unchecked, so wrong element types fail only when used.
        val formResponse = (sendState as SuccessState<*>).data as FormAppDataResponse
        @Suppress("UNCHECKED_CAST")
        val fields = (fetchState as SuccessState<*>).data as List<FormAppFieldsResponseItem>
        val settings = formResponse.settings
        // An empty field list is checked before the permission, so it wins even when createEntry
        // is false.
        if (fields.isEmpty()) {
            FormAppUnconfiguredContent(
                uiClick = unConfiguredFormUiClick,
                translations = translations,
                formTitle = settings.title,
                description = settings.description,
            )
            // Keyed on url, the tracking runs once when this branch enters composition and again
            // only if url changes; a null url skips it.
            LaunchedEffect(url) {
                url?.let { formUrl ->
                    formAppViewModel.trackOpenInBrowser(formUrl, formAppViewModel.unavailableReasons())
                }
            }
        } else if (!formResponse.permissions.createEntry) {
            // Without createEntry permission the content view is shown with no field list, only
            // the title, description and loading flag.
            FormAppContent(
                uiClick = unConfiguredFormUiClick,
                translations = translations,
                isLoading = submitting,
                formTitle = settings.title,
                description = settings.description,
            )
            // This is the same once-per-url tracking as in the unconfigured branch.
            LaunchedEffect(url) {
                url?.let { formUrl ->
                    formAppViewModel.trackOpenInBrowser(formUrl, formAppViewModel.unavailableReasons())
                }
            }
        } else {
            // Remembering keeps one WorkForegroundTask across recompositions, and it is rebuilt
            // only when one of the four keys changes.
            val formCallback = remember(appCircle, formAppViewModel, url, formAppSharedViewModel) {
                WorkForegroundTask(formAppViewModel, appCircle, url, formAppSharedViewModel, 3)
            }
            // The named parameters differ from this function's, so this resolves to another
            // FormAppScreen overload rather than recursing.
            FormAppScreen(
                viewModel = formAppViewModel,
                state = fetchState,
                sendState = sendState,
                url = url,
                uiClick = unConfiguredFormUiClick,
                translations = translations,
                isLoading = submitting,
                onUserButtonClick = onUserButtonClick,
                coilImageLoader = coilImageLoader,
                imageUrlFormatter = imageUrlFormatter,
                formCallback = formCallback,
            )
        }

        // Each new submitState restarts the effect, and the observer gets a fresh state wrapping
        // the current value rather than the collected state itself.
        LaunchedEffect(key1 = submitState) {
            FormStateObserver(mutableStateOf(submitState), showDivider, showSuccessDialog, submitRequested, null)
                .invoke(this, null)
        }

        // onDismiss is remembered on five keys, so the dialog keeps one callback instance until
        // one of those values changes.
        if (showSuccessDialog.value == true) {
            SubmissionDialog(
                submissionText = translations.successDialogSubmissionText,
                adminMessageText = translations.successDialogAdminText,
                buttonText = translations.successDialogCloseButtonText,
                onDismiss = remember(appCircle, url, formResponse, formAppViewModel, formAppSharedViewModel) {
                    FormResetAction(url, formResponse, formAppViewModel, formAppSharedViewModel, appCircle, showSuccessDialog)
                },
            )
        }

        if (showDivider.value == true) {
            FormAppDivider(null)
        }

        // Tracking runs once each time a submit was requested while the divider is hidden.
        if (submitRequested.value == true && !showDivider.value) {
            // The effect is keyed on url, so it fires on entering this condition, not on each
            // recomposition. submissionLimit is true only for a limit above zero: 0 gives false, 3
            // gives true.
            LaunchedEffect(url) {
                url?.let { formUrl ->
                    formAppViewModel.trackSubmit(
                        appId = formUrl,
                        success = false,
                        submissionLimit = formResponse.settings.submitLimit.toInt() > 0,
                    )
                }
            }
        }
    }
}
