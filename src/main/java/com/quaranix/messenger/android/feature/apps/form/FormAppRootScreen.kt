package com.quaranix.messenger.android.feature.apps.form

import android.content.Intent
import android.net.Uri
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Button
import androidx.compose.material.Divider
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateMapOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.unit.dp
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.findViewTreeViewModelStoreOwner
import androidx.fragment.app.findFragment
import app.form.compose.DispatchingFunction3
import app.form.ui.FormFieldActions
import app.form.ui.RecipientsSection
import app.home.viewmodel.FormAppViewModel2
import app.work.foreground.WorkForegroundTask
import kotlinx.coroutines.flow.update
import app.lifecycle2.UrlResolver
import app.form.ui.CheckboxField
import app.form.ui.CountedTextField
import app.form.ui.DatePickerField
import app.form.ui.EmptyStateCard
import app.form.ui.FieldLabel
import app.form.ui.HelpText
import app.form.ui.InputFieldWithHelper
import app.form.ui.MultiOptionField
import app.form.ui.SubmissionDialog
import app.form.ui.TextInputField
import app.model3.ErrorResult
import app.model3.IdleState
import app.model3.LoadingState
import app.model3.SuccessState
import com.quaranix.messenger.android.io.model.receive.AppResponse
import kotlinx.serialization.json.Json
import model.response.FormAppDataResponse
import model.response.FormAppFieldsResponseItem
import model.response.Option

/**
 * The form app screen's content: the form's title and description, one input per field and the
 * submit button, over the form data (sendState) and the field list (fetchState) that the fragment
 * requested. Field errors come from FormAppViewModel's validators, which the submit runs first;
 * the entries are sent only when every field passes. The fragment's layout scrolls it.
 */
@Composable
fun FormAppRootScreen(
    viewModel: FormAppViewModel2,
    conversationId: String?,
    evtaFen: AppResponse?,
    json: Json,
    urlResolver: UrlResolver
) {
    // The fragment's own FormAppViewModel: the view tree's store owner is the fragment.
    val view = LocalView.current
    val formViewModel = remember(view) {
        ViewModelProvider(view.findViewTreeViewModelStoreOwner()!!)[FormAppViewModel::class.java]
    }
    val sendState by viewModel.sendStateFlow.collectAsState()
    val fetchState by viewModel.fetchStateFlow.collectAsState()
    val submitState by viewModel.submitStateFlow.collectAsState()
    val translations by formViewModel.translationsFlow.collectAsState()
    val fieldStates by formViewModel.fieldStatesFlow.collectAsState()
    val checkBoxStates by formViewModel.checkBoxStatesFlow.collectAsState()
    val multiSelectStates by formViewModel.multiSelectStatesFlow.collectAsState()
    val userFieldErrorStates by formViewModel.userFieldErrorStatesFlow.collectAsState()
    val userSelections by formViewModel.selectionStates.collectAsState()
    val inputs = remember { mutableStateMapOf<String, String>() }
    val checks = remember { mutableStateMapOf<String, Boolean>() }
    val selections = remember { mutableStateMapOf<String, List<String>>() }
    val context = LocalContext.current

    // An error in either load wins over the content.
    val error = (fetchState as? ErrorResult ?: sendState as? ErrorResult)?.message
    if (error != null) {
        if (error.isNotBlank()) {
            Text(text = error, modifier = Modifier.padding(16.dp))
        }
        return
    }
    val formResponse = (sendState as? SuccessState<*>)?.data as? FormAppDataResponse ?: return
    val fields = ((fetchState as? SuccessState<*>)?.data as? List<*>)
        ?.filterIsInstance<FormAppFieldsResponseItem>() ?: return
    // The id the fragment loaded the form by (its app), else the loaded form's own.
    val appId = evtaFen?.id?.ifEmpty { null } ?: formResponse.id

    // The view model's own checks (hasFileField, unavailableReasons) read the loaded form.
    LaunchedEffect(fields, formResponse) {
        formViewModel.setFormData(fields, formResponse)
    }

    // A finished submit is tracked once per result; a success shows the submission dialog.
    var showSuccessDialog by remember { mutableStateOf(false) }
    LaunchedEffect(submitState) {
        if (submitState is SuccessState<*> || submitState is ErrorResult) {
            formViewModel.trackSubmit(
                appId,
                submitState is SuccessState<*>,
                (formResponse.settings.submitLimit.toIntOrNull() ?: 0) > 0
            )
            showSuccessDialog = submitState is SuccessState<*>
        }
    }

    // Closing the dialog clears the entries and loads the form afresh, for a further entry.
    if (showSuccessDialog) {
        SubmissionDialog(
            submissionText = translations.successDialogSubmissionText,
            adminMessageText = translations.successDialogAdminText,
            buttonText = translations.successDialogCloseButtonText,
            onDismiss = {
                showSuccessDialog = false
                inputs.clear()
                checks.clear()
                selections.clear()
                viewModel.submitState.value = IdleState
                if (conversationId != null) {
                    viewModel.submitForm(conversationId, appId)
                    viewModel.loadForm(conversationId, appId)
                }
            }
        )
    }

    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(16.dp),
        verticalArrangement = Arrangement.spacedBy(16.dp)
    ) {
        if (submitState is ErrorResult) {
            HelpText(isError = true, errorMessage = (submitState as ErrorResult).message)
        }
        Text(text = formResponse.settings.title, style = MaterialTheme.typography.h6)
        if (formResponse.settings.description.isNotBlank()) {
            Text(text = formResponse.settings.description)
        }
        Divider()

        // Forms with file fields, no fields or no right to add an entry are not filled in here:
        // the user is offered the form in the browser instead.
        val unavailable = fields.isEmpty() || fields.any { it.key == "file" } ||
            !formResponse.permissions.createEntry
        if (unavailable) {
            EmptyStateCard(
                title = if (fields.any { it.key == "file" }) translations.unsupportedFileFieldErrorTitle else formResponse.settings.title,
                description = when {
                    fields.isEmpty() -> translations.unConfiguredFormAppText
                    !formResponse.permissions.createEntry -> translations.formAlreadySubmittedText
                    else -> translations.unsupportedFileFieldErrorDescription
                },
                buttonText = translations.openBrowserButtonText,
                buttonClick = {
                    formViewModel.trackOpenInBrowser(appId, formViewModel.unavailableReasons())
                    // The app's page on the user's domain, as ActivityNavigator.buildAppUrl forms it.
                    val app = evtaFen ?: return@EmptyStateCard
                    val url = urlResolver.resolveUrl("/${app.senderType}s/${app.senderSlug}/apps/${app.key}/${app.slug}")
                    context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
                }
            )
            return@Column
        }

        fields.filter { it.hidden != true }.forEach { field ->
            val fieldId = field.id
            val label = field.name.toString()
            val settings = field.settings
            val requiredKeyword = translations.formTitleRequiredKeyword
            val common = fieldStates[fieldId] as? FormAppViewModel.CommonFieldState
            when (field.key) {
                "checkbox" -> {
                    val state = checkBoxStates[fieldId] as? FormAppViewModel.CheckBoxState
                    CheckboxField(
                        title = label,
                        helperText = field.help,
                        isError = state?.isError,
                        errorMessage = state?.errorMessage,
                        checked = checks[fieldId] ?: (settings?.preselect == true),
                        isRequired = field.required,
                        requiredKeyword = requiredKeyword,
                        onCheckedChange = { checks[fieldId] = it }
                    )
                }

                "options" -> {
                    val state = multiSelectStates[fieldId] as? FormAppViewModel.MultiSelectDropdownState
                    val selected = selections[fieldId].orEmpty()
                    MultiOptionField(
                        title = label,
                        helperText = field.help,
                        isRequired = field.required,
                        requiredKeyword = requiredKeyword,
                        placeholder = settings?.placeholder ?: translations.multiOptionsMenuSelectText,
                        options = settings?.options,
                        isError = state?.isError,
                        errorMessage = state?.errorMessage,
                        selectedOptions = selected,
                        onOptionToggle = { option ->
                            selections[fieldId] = if (option in selected) selected - option else selected + option
                        },
                        onOptionRemove = { option -> selections[fieldId] = selected - option }
                    )
                }

                "user" -> {
                    // Users are picked in the contact selector, which the fragment opens (DispatchingFunction3 kind 4)
                    // and whose picked users come back into the selection states; a chip's close removes its user.
                    val state = userFieldErrorStates[fieldId] as? FormAppViewModel.UserFieldErrorState
                    val fragment = remember(view) { view.findFragment<FormAppFragment>() }
                    val picked = userSelections[fieldId].orEmpty()
                    RecipientsSection(
                        title = label,
                        helperText = field.help,
                        buttonText = translations.formSelectUsersButtonText,
                        buttonClick = { id, _ -> DispatchingFunction3(fragment, 4)(id, settings?.multiple, field.required) },
                        selectedRecipients = picked.map { it.sender.displayName.orEmpty() },
                        isError = state?.isError,
                        errorMessage = state?.errorMessage,
                        isRequired = field.required,
                        requiredKeyword = requiredKeyword,
                        hasError = state?.isError,
                        fieldId = fieldId,
                        imageLoader = fragment.imageLoader,
                        imageUrlFormatter = urlResolver,
                        onRemoveUser = { name ->
                            picked.firstOrNull { it.sender.displayName.orEmpty() == name }
                                ?.let { FormFieldActions(formViewModel, fieldId, field, 1)(it) }
                        }
                    )
                }

                "link" -> TextInputField(
                    title = label,
                    helperText = field.help,
                    value = inputs[fieldId],
                    onValueChange = { inputs[fieldId] = it },
                    isRequired = field.required,
                    requiredKeyword = requiredKeyword,
                    isError = common?.isError,
                    errorMessage = common?.errorMessage,
                    placeholder = settings?.placeholder
                )

                "date" -> DatePickerField(
                    title = label,
                    helperText = field.help,
                    selectedDate = inputs[fieldId],
                    onDateSelected = { inputs[fieldId] = it },
                    isRequired = field.required,
                    requiredKeyword = requiredKeyword,
                    isError = common?.isError,
                    errorMessage = common?.errorMessage,
                    placeholder = settings?.placeholder
                )

                "number" -> InputFieldWithHelper(
                    modifier = Modifier,
                    title = label,
                    helperText = field.help,
                    isRequired = field.required,
                    requiredKeyword = requiredKeyword,
                    value = inputs[fieldId],
                    isError = common?.isError,
                    errorMessage = common?.errorMessage,
                    onValueChange = { inputs[fieldId] = it },
                    placeholder = settings?.placeholder
                )

                "text" -> {
                    val maxLength = settings?.maxlength?.toIntOrNull()
                    CountedTextField(
                        title = label,
                        helperText = field.help,
                        minLength = settings?.minlength?.toIntOrNull(),
                        maxLength = maxLength,
                        isRequired = field.required,
                        requiredKeyword = requiredKeyword,
                        isMultiline = settings?.multiline,
                        value = inputs[fieldId],
                        isError = common?.isError,
                        errorMessage = common?.errorMessage,
                        // Input beyond the maximum length is refused.
                        onValueChange = { input ->
                            if (maxLength == null || input.length <= maxLength) inputs[fieldId] = input
                        },
                        placeholder = settings?.placeholder
                    )
                }
            }
        }

        Button(
            modifier = Modifier.fillMaxWidth(),
            enabled = submitState !is LoadingState,
            onClick = {
                // The entries go into the view model's field states, which the form submit (WorkForegroundTask kind 3)
                // validates and sends; an untouched checkbox holds its preselect value.
                formViewModel.fieldStates.update { states ->
                    states + inputs.mapValues { (id, input) ->
                        (states[id] ?: FormAppViewModel.CommonFieldState()).copy(inputValue = input)
                    }
                }
                formViewModel.checkBoxStates.update { states ->
                    states + fields.filter { it.key == "checkbox" }.associate { field ->
                        field.id to (states[field.id] ?: FormAppViewModel.CheckBoxState())
                            .copy(inputValue = checks[field.id] ?: (field.settings?.preselect == true))
                    }
                }
                formViewModel.multiSelectStates.update { states ->
                    states + selections.mapValues { (id, picked) ->
                        (states[id] ?: FormAppViewModel.MultiSelectDropdownState()).copy(selectedOptions = picked.map { Option(it, it) })
                    }
                }
                WorkForegroundTask(formViewModel, conversationId, appId, viewModel, 3).invoke()
            }
        ) {
            Text(text = translations.formSubmitButtonText)
        }
    }
}
