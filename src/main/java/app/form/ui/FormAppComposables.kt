package app.form.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.LinearProgressIndicator
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.lifecycle2.UrlResolver
import app.model3.CurrentUserState
import app.model3.SuccessState
import coil.ImageLoader
import com.quaranix.messenger.android.feature.apps.form.FormAppViewModel
import com.quaranix.messenger.android.feature.apps.form.FormAppViewModel.FormAppTranslationsUiModel
import components.FormCard
import model.response.FormAppDataResponse
import model.response.FormAppFieldsResponseItem

/** The form's title and, where it has one, its description. */
@Composable
fun FormAppTitleAndSubtitle(title: String, description: String) {
    Column(verticalArrangement = Arrangement.spacedBy(8.dp)) {
        Text(text = title, style = MaterialTheme.typography.h6)
        if (description.isNotBlank()) Text(text = description)
    }
}

/** A form with no fields: its title, the not-configured note and the way to the form in the browser. */
@Composable
fun FormAppUnconfiguredContent(uiClick: () -> Unit, translations: FormAppTranslationsUiModel, formTitle: String, description: String) {
    FormAppNotice(uiClick, translations.unConfiguredFormAppText, translations.openBrowserButtonText, true, formTitle, description)
}

/** A form that the user may not add an entry to (the submission limit reached): the same, with its note. */
@Composable
fun FormAppContent(uiClick: () -> Unit, translations: FormAppTranslationsUiModel, isLoading: Boolean, formTitle: String, description: String) {
    FormAppNotice(uiClick, translations.formAlreadySubmittedText, translations.openBrowserButtonText, !isLoading, formTitle, description)
}

@Composable
private fun FormAppNotice(uiClick: () -> Unit, note: String, buttonText: String, enabled: Boolean, formTitle: String, description: String) {
    Column(Modifier.fillMaxWidth().padding(16.dp), verticalArrangement = Arrangement.spacedBy(16.dp)) {
        FormAppTitleAndSubtitle(formTitle, description)
        MessageCard(note)
        TextButton(onClick = uiClick, enabled = enabled) { Text(text = buttonText) }
    }
}

/** Shown while an entry is being sent (FormStateObserver's loading flag). */
@Composable
fun FormAppDivider(modifier: Modifier?) {
    LinearProgressIndicator(modifier = (modifier ?: Modifier).fillMaxWidth())
}

/**
 * The form once both its data ([sendState]) and its fields ([state]) have loaded: the fields in one card, then the
 * link to the form's page in the browser in another.
 */
@Composable
fun FormAppScreen(
    viewModel: FormAppViewModel,
    state: CurrentUserState,
    sendState: CurrentUserState,
    url: String?,
    uiClick: () -> Unit,
    translations: FormAppTranslationsUiModel,
    isLoading: Boolean,
    onUserButtonClick: (String, Boolean?, Boolean?) -> Unit,
    coilImageLoader: ImageLoader,
    imageUrlFormatter: UrlResolver,
    formCallback: () -> Any?,
) {
    @Suppress("UNCHECKED_CAST")
    val commonFieldStates = viewModel.fieldStates.collectAsState() as State<Map<String, FormAppViewModel.CommonFieldState>>
    @Suppress("UNCHECKED_CAST")
    val checkBoxStates = viewModel.checkBoxStates.collectAsState() as State<Map<String, FormAppViewModel.CheckBoxState>>
    @Suppress("UNCHECKED_CAST")
    val multiSelectStates = viewModel.multiSelectStates.collectAsState() as State<Map<String, FormAppViewModel.MultiSelectDropdownState>>
    @Suppress("UNCHECKED_CAST")
    val userFieldErrorStates = viewModel.userFieldErrorStates.collectAsState() as State<Map<String, FormAppViewModel.UserFieldErrorState>>
    val selections by viewModel.selectionStates.collectAsState()
    // Each user field shows its picked users by name.
    val userFieldSelections = rememberUpdatedState(selections.mapValues { (_, users) -> users.map { it.sender.displayName.orEmpty() } })
    Column {
        if (sendState is SuccessState<*> && state is SuccessState<*>) {
            @Suppress("UNCHECKED_CAST")
            FormCard(Modifier.padding(16.dp, 32.dp, 16.dp, 0.dp)) {
                FormContent(
                    isLoading, translations, sendState.data as FormAppDataResponse,
                    state.data as List<FormAppFieldsResponseItem>, { formCallback() }, viewModel, onUserButtonClick,
                    coilImageLoader, imageUrlFormatter, commonFieldStates, checkBoxStates, multiSelectStates,
                    userFieldSelections, userFieldErrorStates
                )
            }
            FormCard(Modifier.padding(16.dp)) {
                TextButton(onClick = {
                    url?.let { viewModel.trackOpenInBrowser(it, viewModel.unavailableReasons()) }
                    uiClick()
                }) {
                    Text(text = translations.formExternalLinkButtonText)
                }
            }
        }
    }
}
