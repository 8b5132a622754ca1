package app.form.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Divider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.image.ImageLoader
import app.lifecycle2.UrlResolver
import app.ui.components.BaseButton
import app.ui.theme.TextStyles
import com.quaranix.messenger.android.R
import com.quaranix.messenger.android.feature.apps.form.FormAppViewModel
import com.quaranix.messenger.android.feature.apps.form.FormAppViewModel.CheckBoxState
import com.quaranix.messenger.android.feature.apps.form.FormAppViewModel.CommonFieldState
import com.quaranix.messenger.android.feature.apps.form.FormAppViewModel.FormAppTranslationsUiModel
import com.quaranix.messenger.android.feature.apps.form.FormAppViewModel.MultiSelectDropdownState
import com.quaranix.messenger.android.feature.apps.form.FormAppViewModel.UserFieldErrorState
import model.response.FormAppDataResponse
import model.response.FormAppFieldsResponseItem

/**
 * Renders the form title, one input per field in list order, and the submit button. Every field
 * reads its value, error flag and error message from the state map for its type, keyed by field
 * id, and sends edits back to the view model with the field itself.
 */
@Composable
fun FormContent(
    submitted: Boolean,
    formTranslations: FormAppTranslationsUiModel,
    formStyle: FormAppDataResponse,
    formFields: List<FormAppFieldsResponseItem>,
    onSubmit: () -> Unit,
    viewModel: FormAppViewModel,
    onSelectUsers: (String, Boolean) -> Unit,
    mentionableUsersRepository: ImageLoader,
    mentionableUsersApiRepository: UrlResolver,
    commonFieldStates: State<Map<String, CommonFieldState>>,
    checkBoxStates: State<Map<String, CheckBoxState>>,
    multiSelectedDropdownStates: State<Map<String, MultiSelectDropdownState>>,
    userFieldSelections: State<Map<String, List<String>>>,
    userFieldErrorStates: State<Map<String, UserFieldErrorState>>,
) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(16.dp),
        verticalArrangement = Arrangement.spacedBy(16.dp),
        horizontalAlignment = Alignment.Start,
    ) {

        // The success message sits above the form, while the fields stay visible and editable
        // after submission.
        if (submitted) {
            FormSuccessMessage(text = formTranslations.formSuccessfulSubmissionText)
        }

        formStyle.settings.let { settings ->
            FormAppTitleAndSubtitle(
                title = settings.title,
                description = settings.description
            )
        }

        Divider(
            modifier = Modifier.fillMaxWidth(),
            color = colorResource(R.color.BaseWhite),
            thickness = 1.dp,
        )

        formFields.forEach { field ->
            val fieldKey = field.key
            val fieldId = field.id
            // A null name becomes the text "null" through toString, so the label is never null.
            val label = field.name.toString()
            val fieldSettings = field.settings

            // Field types not listed here render nothing, so an unknown key is silently skipped
            // rather than failing the whole form.
            when (fieldKey) {
                "checkbox" -> {
                    // Keyed on Unit, so the preselect value is written once when this field first
                    // enters composition, not on every recomposition; a later toggle by the user
                    // is not overwritten unless the field leaves and re-enters composition.
                    LaunchedEffect(Unit) {
                        CheckBoxToggle(viewModel = viewModel, fieldId = fieldId).invoke()
                    }

                    CheckboxField(
                        label = label,
                        description = field.help,
                        isError = checkBoxStates.value[fieldId]?.isError,
                        errorMessage = checkBoxStates.value[fieldId]?.errorMessage,
                        isChecked = checkBoxStates.value[fieldId]?.inputValue ?: false,
                        isMandatory = field.required,
                        requiredKeyword = formTranslations.formTitleRequiredKeyword,
                        onClick = { checked ->
                            viewModel.updateCheckBoxValue(fieldId, checked, field)
                        }
                    )
                }

                "options" -> {
                    MultiOptionField(
                        labelText = label,
                        captionText = field.help,
                        isMandatory = field.required,
                        requiredKeyword = formTranslations.formTitleRequiredKeyword,
                        placeholderText = fieldSettings?.placeholder,
                        options = fieldSettings?.options,
                        isError = multiSelectedDropdownStates.value[fieldId]?.isError,
                        errorMessage = multiSelectedDropdownStates.value[fieldId]?.errorMessage,
                        selectedOptions = multiSelectedDropdownStates.value[fieldId]?.selectedOptions,
                        formFieldActions = { expanded ->
                            viewModel.onDropdownStateChanged(fieldId, expanded, field)
                        },
                        onOptionChanged = { options ->
                            viewModel.updateSelectedOptions(fieldId, options, field)
                        }
                    )
                }

                "link" -> {
                    // Link fields share the common field state map with date and number fields,
                    // keyed by field id.
                    TextInputField(
                        labelText = label,
                        captionText = field.help,
                        value = commonFieldStates.value[fieldId]?.inputValue,
                        onTextChanged = { input ->
                            viewModel.updateCommonFieldValue(fieldId, input, field)
                        },
                        isMandatory = field.required,
                        requiredKeyword = formTranslations.formTitleRequiredKeyword,
                        isError = commonFieldStates.value[fieldId]?.isError,
                        errorMessage = commonFieldStates.value[fieldId]?.errorMessage,
                        placeholderText = fieldSettings?.placeholder,
                    )
                }

                "date" -> {
                    DatePickerField(
                        labelText = label,
                        captionText = field.help,
                        value = commonFieldStates.value[fieldId]?.inputValue,
                        onTextChanged = { input ->
                            viewModel.updateCommonFieldValue(fieldId, input, field)
                        },
                        isMandatory = field.required,
                        requiredKeyword = formTranslations.formTitleRequiredKeyword,
                        isError = commonFieldStates.value[fieldId]?.isError,
                        errorMessage = commonFieldStates.value[fieldId]?.errorMessage,
                        placeholderText = fieldSettings?.placeholder,
                    )
                }

                "number" -> {
                    InputFieldWithHelper(
                        null,
                        labelText = label,
                        captionText = field.help,
                        value = commonFieldStates.value[fieldId]?.inputValue,
                        isError = commonFieldStates.value[fieldId]?.isError,
                        errorMessage = commonFieldStates.value[fieldId]?.errorMessage,
                        onTextChanged = { input ->
                            viewModel.updateCommonFieldValue(fieldId, input, field)
                        },
                        isMandatory = field.required,
                        requiredKeyword = formTranslations.formTitleRequiredKeyword,
                        placeholderText = fieldSettings?.placeholder,
                    )
                }

                "text" -> {
                    // A missing or non-numeric length setting becomes null, which leaves that
                    // bound unchecked instead of throwing; for example "abc" gives null while "20"
                    // gives 20.
                    val minLength = fieldSettings?.minlength?.toIntOrNull()
                    val maxLength = fieldSettings?.maxlength?.toIntOrNull()
                    CountedTextField(
                        labelText = label,
                        captionText = field.help,
                        minLength = minLength,
                        maxLength = maxLength,
                        isMandatory = field.required,
                        requiredKeyword = formTranslations.formTitleRequiredKeyword,
                        allowMultiline = fieldSettings?.multiline,
                        value = commonFieldStates.value[fieldId]?.inputValue,
                        isError = commonFieldStates.value[fieldId]?.isError,
                        errorMessage = commonFieldStates.value[fieldId]?.errorMessage,
                        onTextChanged = { input ->
                            viewModel.updateTextFieldValue(fieldId, input, minLength, maxLength, field)
                        },

                        placeholderText = fieldSettings?.placeholder,
                    )
                }

                "user" -> {
                    RecipientsSection(
                        null,
                        labelText = label,
                        captionText = field.help,
                        selectButtonText = formTranslations.formSelectUsersButtonText,
                        onSelectUsers = { id, multiple -> onSelectUsers(id, multiple) },
                        selectedTokens = userFieldSelections.value[fieldId] ?: emptyList(),
                        isError = userFieldErrorStates.value[fieldId]?.isError,
                        errorMessage = userFieldErrorStates.value[fieldId]?.errorMessage,
                        isMandatory = field.required,
                        requiredKeyword = formTranslations.formTitleRequiredKeyword,
                        isMultiEnabled = fieldSettings?.multiple ?: false,
                        fieldId = fieldId,
                        mentionableUsersRepository = mentionableUsersRepository,
                        mentionableUsersApiRepository = mentionableUsersApiRepository,
                        onMentionableUsersSelected = { users ->
                            viewModel.updateUserFieldValue(fieldId, users, field)
                        }
                    )
                }
            }

        }
        // Submission is fully delegated to onSubmit; this button applies no validation of its own.
        BaseButton(
            modifier = Modifier.fillMaxWidth(),
            text = formTranslations.formSubmitButtonText,
            textStyle = TextStyles.button.copy(fontWeight = FontWeight.SemiBold, lineHeight = 22.sp),
            elevation = ButtonDefaults.elevation(0.dp, 0.dp),
            onClick = onSubmit,
        )
    }
}
