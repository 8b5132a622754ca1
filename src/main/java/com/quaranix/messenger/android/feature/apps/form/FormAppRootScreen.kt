package com.quaranix.messenger.android.feature.apps.form

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Button
import androidx.compose.material.Checkbox
import androidx.compose.material.Divider
import androidx.compose.material.MaterialTheme
import androidx.compose.material.OutlinedTextField
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateMapOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.unit.dp
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.findViewTreeViewModelStoreOwner
import app.home.viewmodel.FormAppViewModel2
import app.home.viewmodel.SubmitFormFieldsAction
import app.lifecycle2.UrlResolver
import app.model.request.FormAppPostRequest
import app.model3.ErrorResult
import app.model3.LoadingState
import app.model3.SuccessState
import com.quaranix.messenger.android.io.model.receive.AppResponse
import kotlinx.coroutines.launch
import kotlinx.serialization.json.Json
import model.response.CheckBoxFormField
import model.response.FormAppDataResponse
import model.response.FormAppFieldsResponseItem
import model.response.NumberFormField
import model.response.Option
import model.response.TextFormField
import model.response.Value

/**
 * The form app screen's content: the form's title and description, one input per field and the
 * submit button, over the form data (sendState) and the field list (fetchState) that the fragment
 * requested. Field errors come from FormAppViewModel's validators, which the submit runs first;
 * the entries are sent only when every field passes.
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
    val inputs = remember { mutableStateMapOf<String, String>() }
    val checks = remember { mutableStateMapOf<String, Boolean>() }
    val selections = remember { mutableStateMapOf<String, List<String>>() }
    val scope = rememberCoroutineScope()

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
    val appId = formResponse.id.ifEmpty { evtaFen?.id.orEmpty() }

    // A finished submit is tracked once per result.
    LaunchedEffect(submitState) {
        if (submitState is SuccessState<*> || submitState is ErrorResult) {
            formViewModel.trackSubmit(
                appId,
                submitState is SuccessState<*>,
                (formResponse.settings.submitLimit.toIntOrNull() ?: 0) > 0
            )
        }
    }

    Column(
        modifier = Modifier
            .fillMaxWidth()
            .verticalScroll(rememberScrollState())
            .padding(16.dp),
        verticalArrangement = Arrangement.spacedBy(16.dp)
    ) {
        when (val state = submitState) {
            is SuccessState<*> -> Text(text = translations.formSuccessfulSubmissionText)
            is ErrorResult -> Text(text = state.message, color = MaterialTheme.colors.error)
            else -> Unit
        }
        Text(text = formResponse.settings.title, style = MaterialTheme.typography.h6)
        if (formResponse.settings.description.isNotBlank()) {
            Text(text = formResponse.settings.description)
        }
        Divider()

        // Forms with file fields, no fields or no right to add an entry are not filled in here.
        val unavailable = fields.isEmpty() || fields.any { it.key == "file" } ||
            !formResponse.permissions.createEntry
        if (unavailable) {
            Text(
                text = when {
                    fields.isEmpty() -> translations.unConfiguredFormAppText
                    !formResponse.permissions.createEntry -> translations.formAlreadySubmittedText
                    else -> translations.unsupportedFileFieldErrorDescription
                }
            )
            LaunchedEffect(appId) {
                formViewModel.trackOpenInBrowser(appId, formViewModel.unavailableReasons())
            }
            return@Column
        }

        fields.filter { it.hidden != true }.forEach { field ->
            val fieldId = field.id
            val label = field.name.toString() +
                if (field.required == true) " " + translations.formTitleRequiredKeyword else ""
            when (field.key) {
                "checkbox" -> {
                    val state = checkBoxStates[fieldId] as? FormAppViewModel.CheckBoxState
                    Row(verticalAlignment = Alignment.CenterVertically) {
                        Checkbox(
                            checked = checks[fieldId] ?: (field.settings?.preselect == true),
                            onCheckedChange = { checks[fieldId] = it }
                        )
                        Text(text = label)
                    }
                    FieldHelp(field.help, state?.isError, state?.errorMessage)
                }

                "options" -> {
                    val state = multiSelectStates[fieldId] as? FormAppViewModel.MultiSelectDropdownState
                    val selected = selections[fieldId].orEmpty()
                    Text(text = label)
                    field.settings?.options.orEmpty().forEach { option ->
                        Row(verticalAlignment = Alignment.CenterVertically) {
                            Checkbox(
                                checked = option in selected,
                                onCheckedChange = { checked ->
                                    selections[fieldId] = if (checked) selected + option else selected - option
                                }
                            )
                            Text(text = option)
                        }
                    }
                    FieldHelp(field.help, state?.isError, state?.errorMessage)
                }

                "user" -> {
                    // Users are picked in the contact selector, which the fragment opens.
                    val state = userFieldErrorStates[fieldId] as? FormAppViewModel.UserFieldErrorState
                    Text(text = label)
                    FieldHelp(field.help, state?.isError, state?.errorMessage)
                }

                "text", "link", "number", "date" -> {
                    val state = fieldStates[fieldId] as? FormAppViewModel.CommonFieldState
                    OutlinedTextField(
                        value = inputs[fieldId].orEmpty(),
                        onValueChange = { input ->
                            val maxLength = field.settings?.maxlength?.toIntOrNull()
                            if (maxLength == null || input.length <= maxLength) {
                                inputs[fieldId] = input
                            }
                        },
                        modifier = Modifier.fillMaxWidth(),
                        label = { Text(text = label) },
                        placeholder = {
                            Text(text = field.settings?.placeholder ?: if (field.key == "date") "MM/dd/yyyy" else "")
                        },
                        singleLine = field.settings?.multiline != true,
                        isError = state?.isError == true
                    )
                    FieldHelp(field.help, state?.isError, state?.errorMessage)
                }
            }
        }

        Button(
            modifier = Modifier.fillMaxWidth(),
            enabled = submitState !is LoadingState,
            onClick = {
                // Every field is validated, so all errors show at once.
                val results = fields.filter { it.hidden != true }.map { field ->
                    val id = field.id
                    val settings = field.settings
                    when (field.key) {
                        "text" -> formViewModel.validateText(
                            id,
                            inputs[id].orEmpty(),
                            settings?.minlength?.toIntOrNull(),
                            settings?.maxlength?.toIntOrNull(),
                            field.required
                        )
                        "link" -> formViewModel.validateUrl(inputs[id].orEmpty(), id, field.required)
                        "number" -> formViewModel.validateNumber(
                            id,
                            inputs[id]?.toBigIntegerOrNull(),
                            settings?.min?.toBigIntegerOrNull(),
                            settings?.max?.toBigIntegerOrNull(),
                            field.required
                        )
                        "date" -> formViewModel.validateDate(inputs[id].orEmpty(), id, field.required)
                        "checkbox" -> formViewModel.validateCheckBox(
                            checks[id] ?: (settings?.preselect == true),
                            field.required,
                            id
                        )
                        "options" -> formViewModel.validateMultiSelect(
                            field.required,
                            id,
                            selections[id].orEmpty().map { Option(it, it) }
                        )
                        "user" -> formViewModel.validateUserField(field.required, id, emptyList())
                        else -> true
                    }
                }
                if (results.all { it } && conversationId != null) {
                    val values = fields.mapNotNull { field ->
                        val id = field.id
                        when (field.key) {
                            "text", "link" -> Value(id, inputs[id]?.let { TextFormField(it) })
                            "number" -> Value(id, inputs[id]?.toIntOrNull()?.let { NumberFormField(it) })
                            "checkbox" -> Value(
                                id,
                                CheckBoxFormField(checks[id] ?: (field.settings?.preselect == true))
                            )
                            // Dates are typed as MM/dd/yyyy and sent as midnight UTC.
                            "date" -> Value(id, inputs[id]?.let { toIsoDate(it) }?.let { TextFormField(it) })
                            else -> null
                        }
                    }
                    viewModel.submitState.value = LoadingState
                    scope.launch {
                        SubmitFormFieldsAction(viewModel, conversationId, appId, FormAppPostRequest(values)).run()
                    }
                }
            }
        ) {
            Text(text = translations.formSubmitButtonText)
        }
    }
}

/** The field's help text, or its error message in place of it. */
@Composable
private fun FieldHelp(help: String?, isError: Boolean?, errorMessage: String?) {
    if (isError == true) {
        Text(text = errorMessage.orEmpty(), color = MaterialTheme.colors.error, style = MaterialTheme.typography.caption)
    } else if (!help.isNullOrEmpty()) {
        Text(text = help, style = MaterialTheme.typography.caption)
    }
}

private fun toIsoDate(input: String): String? =
    try {
        java.time.LocalDate.parse(input, java.time.format.DateTimeFormatter.ofPattern("MM/dd/yyyy", java.util.Locale.US))
            .atStartOfDay(java.time.ZoneOffset.UTC)
            .toInstant()
            .toString()
    } catch (e: java.time.format.DateTimeParseException) {
        null
    }
