/*
 * Renders a form as one padded column: an optional success message, the form's title and
 * description, a divider, one input per field and a submit button. Each input is chosen by the
 * field's key. Values and errors are read from the State maps passed in, keyed by field id, and
 * every edit goes to a view model update method, so what the inputs show changes only when those
 * maps change. Checkbox fields also seed their starting value through CheckBoxToggle the first
 * time they are composed.
 */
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
import coil.ImageLoader
import app.lifecycle2.UrlResolver
import app.event.detail.showChip as BaseButton
import app.form.ui.MessageCard as FormSuccessMessage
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
import model.response.Option

/**
 * The ImageLoader and UrlResolver parameters are only handed on to user fields, as imageLoader and
 * imageUrlFormatter. onSelectUsers receives the field id, the field's multiple setting and its
 * required flag, in that order.
 */
@Composable
fun FormContent(
    submitted: Boolean,
    formTranslations: FormAppTranslationsUiModel,
    formStyle: FormAppDataResponse,
    formFields: List<FormAppFieldsResponseItem>,
    onSubmit: () -> Unit,
    viewModel: FormAppViewModel,
    onSelectUsers: (String, Boolean?, Boolean?) -> Unit,
    mentionableUsersRepository: ImageLoader,
    mentionableUsersApiRepository: UrlResolver,
    commonFieldStates: State<Map<String, CommonFieldState>>,
    checkBoxStates: State<Map<String, CheckBoxState>>,
    multiSelectedDropdownStates: State<Map<String, MultiSelectDropdownState>>,
    userFieldSelections: State<Map<String, List<String>>>,
    userFieldErrorStates: State<Map<String, UserFieldErrorState>>,
) {
    // The 16dp spacing applies between every child, including each field, so the field widgets add
    // no gaps of their own.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(16.dp),
        verticalArrangement = Arrangement.spacedBy(16.dp),
        horizontalAlignment = Alignment.Start,
    ) {

        // The success message is added above the form rather than replacing it, so the fields and
        // submit button still show after submission.
        if (submitted) {
            FormSuccessMessage(text = formTranslations.formSuccessfulSubmissionText)
        }

        // let is called without a safe call, so this block runs every time and only names the
        // settings for the title widget.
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

        // Fields render in list order, and a key that matches no branch below renders nothing for
        // that field.
        formFields.forEach { field ->
            val fieldKey = field.key
            val fieldId = field.id
            // The label is built with toString so every widget receives a String.
            val label = field.name.toString()
            val fieldSettings = field.settings

            // Checkbox, options and user fields each read their own state map, while link, date,
            // number and text fields all share commonFieldStates.
            when (fieldKey) {
                "checkbox" -> {
                    // Keyed on Unit, the effect runs when this checkbox first enters composition
                    // and not on recomposition, so later toggles by the user are not reset to the
                    // preselect value.
                    LaunchedEffect(Unit) {
                        CheckBoxToggle(viewModel = viewModel, fieldId = fieldId).invoke()
                    }

                    // Until a state exists for this id, checked falls back to false and the error
                    // values are null.
                    CheckboxField(
                        title = label,
                        helperText = field.help,
                        isError = checkBoxStates.value[fieldId]?.isError,
                        errorMessage = checkBoxStates.value[fieldId]?.errorMessage,
                        checked = checkBoxStates.value[fieldId]?.inputValue ?: false,
                        isRequired = field.required,
                        requiredKeyword = formTranslations.formTitleRequiredKeyword,
                        onCheckedChange = { checked ->
                            viewModel.updateCheckBoxValue(fieldId, checked, field)
                        }
                    )
                }

                "options" -> {
                    // Only option names are passed as selections, and a null name becomes an empty
                    // string. Removing a chip builds an Option from the chip text, used for both
                    // arguments, and passes it to FormFieldActions created with 0 as its last
                    // argument. Toggling an option goes to updateSelectedOptions instead.
                    MultiOptionField(
                        title = label,
                        helperText = field.help,
                        isRequired = field.required,
                        requiredKeyword = formTranslations.formTitleRequiredKeyword,
                        placeholder = fieldSettings?.placeholder,
                        options = fieldSettings?.options,
                        isError = multiSelectedDropdownStates.value[fieldId]?.isError,
                        errorMessage = multiSelectedDropdownStates.value[fieldId]?.errorMessage,
                        selectedOptions = multiSelectedDropdownStates.value[fieldId]?.selectedOptions?.map { it.name.orEmpty() },
                        onOptionToggle = { option ->
                            viewModel.updateSelectedOptions(fieldId, option, field)
                        },
                        onOptionRemove = { option -> FormFieldActions(viewModel, fieldId, field, 0)(Option(option, option)) }
                    )
                }

                "link" -> {
                    // Link fields are plain text inputs, with no link-specific handling here, and
                    // they store their value through updateCommonFieldValue.
                    TextInputField(
                        title = label,
                        helperText = field.help,
                        value = commonFieldStates.value[fieldId]?.inputValue,
                        onValueChange = { input ->
                            viewModel.updateCommonFieldValue(fieldId, input, field)
                        },
                        isRequired = field.required,
                        requiredKeyword = formTranslations.formTitleRequiredKeyword,
                        isError = commonFieldStates.value[fieldId]?.isError,
                        errorMessage = commonFieldStates.value[fieldId]?.errorMessage,
                        placeholder = fieldSettings?.placeholder,
                    )
                }

                "date" -> {
                    // The chosen date is stored in the same inputValue slot of commonFieldStates
                    // that link, number and text fields use.
                    DatePickerField(
                        title = label,
                        helperText = field.help,
                        selectedDate = commonFieldStates.value[fieldId]?.inputValue,
                        onDateSelected = { input ->
                            viewModel.updateCommonFieldValue(fieldId, input, field)
                        },
                        isRequired = field.required,
                        requiredKeyword = formTranslations.formTitleRequiredKeyword,
                        isError = commonFieldStates.value[fieldId]?.isError,
                        errorMessage = commonFieldStates.value[fieldId]?.errorMessage,
                        placeholder = fieldSettings?.placeholder,
                    )
                }

                "number" -> {
                    // Number fields pass the raw input to updateCommonFieldValue, and no numeric
                    // conversion happens in this function.
                    InputFieldWithHelper(
                        Modifier,
                        title = label,
                        helperText = field.help,
                        value = commonFieldStates.value[fieldId]?.inputValue,
                        isError = commonFieldStates.value[fieldId]?.isError,
                        errorMessage = commonFieldStates.value[fieldId]?.errorMessage,
                        onValueChange = { input ->
                            viewModel.updateCommonFieldValue(fieldId, input, field)
                        },
                        isRequired = field.required,
                        requiredKeyword = formTranslations.formTitleRequiredKeyword,
                        placeholder = fieldSettings?.placeholder,
                    )
                }

                "text" -> {
                    // Length limits arrive as strings. A missing or non-numeric limit becomes
                    // null, so "20" gives 20 while "abc" gives null.
                    val minLength = fieldSettings?.minlength?.toIntOrNull()
                    val maxLength = fieldSettings?.maxlength?.toIntOrNull()
                    // The same parsed limits go both to the counter widget and to
                    // updateTextFieldValue, so the displayed bounds and the view model update get
                    // identical numbers.
                    CountedTextField(
                        title = label,
                        helperText = field.help,
                        minLength = minLength,
                        maxLength = maxLength,
                        isRequired = field.required,
                        requiredKeyword = formTranslations.formTitleRequiredKeyword,
                        isMultiline = fieldSettings?.multiline,
                        value = commonFieldStates.value[fieldId]?.inputValue,
                        isError = commonFieldStates.value[fieldId]?.isError,
                        errorMessage = commonFieldStates.value[fieldId]?.errorMessage,
                        onValueChange = { input ->
                            viewModel.updateTextFieldValue(fieldId, input, minLength, maxLength, field)
                        },

                        placeholder = fieldSettings?.placeholder,
                    )
                }

                "user" -> {
                    // The button callback drops its second argument and forwards the field's own
                    // settings instead. The shown recipients come from userFieldSelections and
                    // default to an empty list. isError and hasError both read the same error
                    // flag, and removing a user goes to updateUserFieldValue.
                    RecipientsSection(
                        Modifier,
                        title = label,
                        helperText = field.help,
                        buttonText = formTranslations.formSelectUsersButtonText,
                        buttonClick = { id, _ -> onSelectUsers(id, fieldSettings?.multiple, field.required) },
                        selectedRecipients = userFieldSelections.value[fieldId] ?: emptyList(),
                        isError = userFieldErrorStates.value[fieldId]?.isError,
                        errorMessage = userFieldErrorStates.value[fieldId]?.errorMessage,
                        isRequired = field.required,
                        requiredKeyword = formTranslations.formTitleRequiredKeyword,
                        hasError = userFieldErrorStates.value[fieldId]?.isError,
                        fieldId = fieldId,
                        imageLoader = mentionableUsersRepository,
                        imageUrlFormatter = mentionableUsersApiRepository,
                        onRemoveUser = { user ->
                            viewModel.updateUserFieldValue(fieldId, user, field)
                        }
                    )
                }
            }

        }
        // Submit calls onSubmit directly, with no checks here. Its text uses the theme button
        // style made semibold with a 22sp line height, and the button has zero elevation.
        BaseButton(
            modifier = Modifier.fillMaxWidth(),
            text = formTranslations.formSubmitButtonText,
            textStyle = TextStyles.button.copy(fontWeight = FontWeight.SemiBold, lineHeight = 22.sp),
            elevation = ButtonDefaults.elevation(0.dp, 0.dp),
            onClick = onSubmit,
        )
    }
}
