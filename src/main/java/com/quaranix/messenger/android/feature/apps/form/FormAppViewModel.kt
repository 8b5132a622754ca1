/*
 * Holds the state of a form app screen: the loaded fields and form data, one state per field id
 * and the translated texts. The field callbacks, through FormFieldActions or a text field's own
 * path, write values into the per-field maps. The validate methods then store an error flag and
 * message for a field and return whether it passed. The generic updateState helper does those
 * writes by copying a state class through reflection. The analytics methods only report events;
 * they keep no state here.
 */
package com.quaranix.messenger.android.feature.apps.form

import analytics.CacheListener
import android.net.Uri
import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import androidx.lifecycle.viewModelScope
import com.quaranix.messenger.android.R
import app.deeplink.TranslatedViewModel
import feature.error.ErrorViewModel
import java.math.BigInteger
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import kotlin.reflect.KProperty1
import kotlin.reflect.full.primaryConstructor
import app.lifecycle2.AnalyticsTracker
import model.response.FormAppDataResponse
import model.response.FormAppFieldsResponseItem
import model.response.Option
import app.belrorel.SenderItem
import app.form.ui.FormFieldActions
import tracking.AnalyticsPropertiesBuilder

/**
 * The per-field maps are keyed by field id, and each kind of field keeps its state in its own map.
 */
class FormAppViewModel(
    translationsRepository: CacheListener,
    val mixpanelManager: AnalyticsTracker,
    errorHandler: ErrorViewModel
) : TranslatedViewModel(translationsRepository) {

    /**
     * Null until fields are loaded; hasFileField and unavailableReasons treat null as having no
     * fields.
     */
    private val _formFieldsState = MutableStateFlow<List<FormAppFieldsResponseItem>?>(null)
    val formFieldsFlow = _formFieldsState.asStateFlow()

    /**
     * Null until the form app is loaded; unavailableReasons reads its permissions.createEntry, and
     * null counts as not allowed.
     */
    private val _formAppState = MutableStateFlow<FormAppDataResponse?>(null)
    val formAppFlow = _formAppState.asStateFlow()

    /**
     * Every text starts as an empty string until the init collector fills them from translate.
     */
    private val _translationsState = MutableStateFlow(FormAppTranslationsUiModel())
    val translationsFlow = _translationsState.asStateFlow()

    /**
     * Typed as a map of Any? so that the updateState extension applies; the typed views further
     * down cast this same flow.
     */
    private val _fieldStates: MutableStateFlow<Map<String, Any?>> = MutableStateFlow(emptyMap())
    val fieldStatesFlow = _fieldStates.asStateFlow()

    /**
     * Holds CheckBoxState values, which validateCheckBox writes through updateState.
     */
    private val _checkBoxStates: MutableStateFlow<Map<String, Any?>> = MutableStateFlow(emptyMap())
    val checkBoxStatesFlow = _checkBoxStates.asStateFlow()

    /**
     * Holds MultiSelectDropdownState values, which validateMultiSelect writes.
     */
    private val _multiSelectStates: MutableStateFlow<Map<String, Any?>> = MutableStateFlow(emptyMap())
    val multiSelectStatesFlow = _multiSelectStates.asStateFlow()

    /**
     * Holds the picked SenderItem lists per user field, read by updateUserFieldValue.
     */
    private val _selectionStates: MutableStateFlow<Map<String, Any?>> = MutableStateFlow(emptyMap())
    val selectionStatesFlow = _selectionStates.asStateFlow()

    /**
     * Holds UserFieldErrorState values, which validateUserField writes.
     */
    private val _userFieldErrorStates: MutableStateFlow<Map<String, Any?>> = MutableStateFlow(emptyMap())
    val userFieldErrorStatesFlow = _userFieldErrorStates.asStateFlow()

    /** The loaded fields and form app and the checkbox states under the names the form's parts set them by. */
    val formFieldsState: MutableStateFlow<List<FormAppFieldsResponseItem>?> get() = _formFieldsState
    val formAppState: MutableStateFlow<FormAppDataResponse?> get() = _formAppState
    /** The checkbox fields' states by field id (each a [CheckBoxState]). */
    @Suppress("UNCHECKED_CAST")
    val checkBoxStates: MutableStateFlow<Map<String, CheckBoxState?>>
        get() = _checkBoxStates as MutableStateFlow<Map<String, CheckBoxState?>>
    /** The text-like fields' states ([CommonFieldState]), the options fields' ([MultiSelectDropdownState]) and the
     *  users picked for each user field (from the contact selector), by field id, as the form's actions set them. */
    @Suppress("UNCHECKED_CAST")
    val fieldStates: MutableStateFlow<Map<String, CommonFieldState?>>
        get() = _fieldStates as MutableStateFlow<Map<String, CommonFieldState?>>
    @Suppress("UNCHECKED_CAST")
    val multiSelectStates: MutableStateFlow<Map<String, MultiSelectDropdownState?>>
        get() = _multiSelectStates as MutableStateFlow<Map<String, MultiSelectDropdownState?>>
    @Suppress("UNCHECKED_CAST")
    val selectionStates: MutableStateFlow<Map<String, List<SenderItem>>>
        get() = _selectionStates as MutableStateFlow<Map<String, List<SenderItem>>>

    /**
     * Starts false; nothing in this class changes it, so callers set it through submittingState.
     */
    private val _submittingState = MutableStateFlow(false)
    val submittingFlow = _submittingState.asStateFlow()
    /** The submitting flag and the user fields' error states under the names the form's reset sets them by. */
    val submittingState: MutableStateFlow<Boolean> get() = _submittingState
    val userFieldErrorStates: MutableStateFlow<Map<String, Any?>> get() = _userFieldErrorStates

    /**
     * The collector runs in viewModelScope, so it stops when the view model is cleared.
     */
    init {
        viewModelScope.launch {
            // Each change of this state rebuilds the model from translate; StateFlow drops a value
            // equal to the current one, so once a rebuild yields the same texts nothing is emitted
            // again and the cycle ends.
            translationsFlow.collect {
                _translationsState.value = FormAppTranslationsUiModel(
                    successDialogSubmissionText = translate(R.string.form_apps_successfully_submitted_form_description),
                    successDialogAdminText = translate(R.string.form_apps_successfully_submitted_form_description_2),
                    successDialogCloseButtonText = translate(R.string.common_action_ok),
                    formTitleRequiredKeyword = translate(R.string.common_required),
                    formSelectUsersButtonText = translate(R.string.common_action_select_user),
                    formSubmitButtonText = translate(R.string.common_action_submit),
                    formExternalLinkButtonText = translate(R.string.common_action_go_to_page),
                    unConfiguredFormAppText = translate(R.string.common_error_form_not_configured),
                    formAlreadySubmittedText = translate(R.string.form_apps_unable_to_submit),
                    inputRequiredErrorText = translate(R.string.form_apps_input_time),
                    invalidUrlErrorText = translate(R.string.form_apps_input_website),
                    multiOptionsMenuSelectText = translate(R.string.common_select_items),
                    shortInputTextErrorMessage = translate(R.string.form_apps_input_error),
                    smallerNumberErrorMessage = translate(R.string.form_apps_error_user_below_min),
                    higherNumberErrorMessage = translate(R.string.form_apps_input_bigger_number),
                    formSuccessfulSubmissionText = translate(R.string.common_success),
                    unsupportedFileFieldErrorTitle = translate(R.string.common_error_form_not_configured),
                    unsupportedFileFieldErrorDescription = translate(R.string.common_error_form_not_configured_app),
                    openBrowserButtonText = translate(R.string.form_apps_fill_temporally)
                )
            }
        }
    }

    /** A checkbox field's new state (the form's field callbacks, FormFieldActions kind 5). */
    fun updateCheckBoxValue(fieldId: String, checked: Boolean, field: FormAppFieldsResponseItem) =
        FormFieldActions(this, fieldId, field, 5)(checked)

    /** A number (kind 2: digits only), date (kind 4) or link (kind 3) field's new input. */
    fun updateCommonFieldValue(fieldId: String, input: String, field: FormAppFieldsResponseItem) =
        FormFieldActions(this, fieldId, field, when (field.key) { "number" -> 2; "date" -> 4; else -> 3 })(input)

    /** A text field's new input, kept and validated; input beyond [maxLength] is refused (validateText). */
    fun updateTextFieldValue(fieldId: String, input: String, minLength: Int?, maxLength: Int?, field: FormAppFieldsResponseItem) {
        // Over-long input is dropped before any state changes. For example, with maxLength 5 the
        // input "abcdef" (6 chars) returns here, and the field keeps its previous text and error.
        if (maxLength != null && input.length > maxLength) return
        // Copying the existing state keeps its error fields until validateText overwrites them; an
        // absent field starts from a default CommonFieldState.
        fieldStates.value += fieldId to (fieldStates.value[fieldId] ?: CommonFieldState()).copy(inputValue = input)
        // Runs after the store, so the error matches the text just saved.
        validateText(fieldId, input, minLength, maxLength, field.required)
    }

    /** An option picked in an options field: added, or taken out when already picked (kind 6). */
    fun updateSelectedOptions(fieldId: String, option: String, field: FormAppFieldsResponseItem) =
        FormFieldActions(this, fieldId, field, 6)(Option(option, option))

    /** A picked user taken out of a user field by its shown name (kind 1). */
    fun updateUserFieldValue(fieldId: String, user: String, field: FormAppFieldsResponseItem) {
        // Matches on the shown name, with a null name taken as ""; when several picks share a name
        // only the first is removed, and when none matches nothing happens.
        selectionStates.value[fieldId]?.firstOrNull { it.sender.displayName.orEmpty() == user }
            ?.let { FormFieldActions(this, fieldId, field, 1)(it) }
    }

    /**
     * False while fields are not loaded, and true if any field has the key "file".
     */
    fun hasFileField(): Boolean {
        return formFieldsFlow.value?.any { it.key == "file" } ?: false
    }

    /**
     * The reasons are not exclusive, so several can be returned. For example, with no fields
     * loaded and no form app, the result is "not configured" and "submission limit reached". "can
     * be filled out" is added only when none of the other three applies.
     */
    fun unavailableReasons(): List<String> {
        val hasNonSupportedFormField = hasFileField()
        val submittingNotAllowed = formFieldsFlow.value.isNullOrEmpty()
        val canCreateEntry = formAppFlow.value?.permissions?.createEntry == true

        return buildList {
            if (hasNonSupportedFormField) add("contains not supported file fields")
            if (submittingNotAllowed) add("not configured")
            if (!canCreateEntry) add("submission limit reached")
            if (!submittingNotAllowed && !hasNonSupportedFormField && canCreateEntry) add("can be filled out")
        }
    }

    /**
     * The whole form state is sent as one string made by the list's toString.
     */
    fun trackOpenInBrowser(appId: String, formState: List<Any>) {
        mixpanelManager.sendEvent(
            eventName = "open_form_app_in_browser",
            properties = AnalyticsPropertiesBuilder.build(
                mapOf(
                    "appId" to appId,
                    "formState" to formState.toString()
                )
            )
        )
    }

    /**
     * Both flags are sent as the strings "true" or "false".
     */
    fun trackSubmit(appId: String, success: Boolean, submissionLimit: Boolean) {
        mixpanelManager.sendEvent(
            eventName = "submit_form",
            properties = AnalyticsPropertiesBuilder.build(
                mapOf(
                    "appId" to appId,
                    "success" to success.toString(),
                    "submissionLimit" to submissionLimit.toString()
                )
            )
        )
    }

    fun validateDate(
        formattedDate: String,
        fieldId: String,
        required: Boolean?
    ): Boolean {
        // Only a blank date on a required field is an error; a null required counts as not
        // required.
        val isError = required == true && formattedDate.isBlank()
        // Unlike the other validators, this one also stores the date as the field's inputValue.
        _fieldStates.updateState<CommonFieldState>(
            fieldId,
            "inputValue" to formattedDate,
            "isError" to isError,
            "errorMessage" to (if (isError) _translationsState.value.inputRequiredErrorText else "")
        )
        return !isError
    }

    fun validateUrl(
        url: String,
        fieldId: String,
        required: Boolean?
    ): Boolean {
        // Whitespace-only input counts as blank, so it is judged only by the required rule.
        val isBlank = url.isBlank()
        val isValid = !isBlank && try {
            val uri = Uri.parse(url)
            val scheme = uri.scheme
            scheme?.startsWith("http") == true && uri.host != null
        } catch (_: Exception) {
            false
        }
        // A non-blank invalid URL is an error even on an optional field, while a blank one is an
        // error only when required.
        val isError = (!isBlank && !isValid) || (isBlank && required == true)
        _fieldStates.updateState<CommonFieldState>(
            fieldId,
            "isError" to isError,
            "errorMessage" to when {
                // The message branches follow the same order as the error test, so the message
                // always matches the flag.
                !isBlank && !isValid -> _translationsState.value.invalidUrlErrorText
                isBlank && required == true -> _translationsState.value.inputRequiredErrorText
                else -> ""
            }
        )
        return !isError
    }

    fun validateNumber(
        fieldId: String,
        number: BigInteger?,
        minimum: BigInteger?,
        maximum: BigInteger?,
        required: Boolean?
    ): Boolean {
        // The number is sent as an Int (NumberFormField): a bound beyond the Int range, or none,
        // is taken as the Int's own, so a number that an Int can't hold fails here.
        val minimum = maxOf(minimum ?: Int.MIN_VALUE.toBigInteger(), Int.MIN_VALUE.toBigInteger())
        val maximum = minOf(maximum ?: Int.MAX_VALUE.toBigInteger(), Int.MAX_VALUE.toBigInteger())
        // Below-minimum is checked before above-maximum. For example, with no maximum given,
        // 3000000000 exceeds the Int.MAX_VALUE bound and gets the bigger-number message.
        val isError = when {
            // A missing number is accepted unless the field is required; bounds are checked only
            // against a present number.
            number == null && required == true -> true
            else -> (number != null && minimum != null && number < minimum) ||
                (number != null && maximum != null && number > maximum)
        }
        _fieldStates.updateState<CommonFieldState>(
            fieldId,
            "isError" to isError,
            "errorMessage" to when {
                number == null && required == true -> _translationsState.value.inputRequiredErrorText
                number != null && minimum != null && number < minimum -> {
                    // The bound after clamping is passed to translate as the format argument. For
                    // example, minimum 5 and number 3 gives the smaller-number text with 5.
                    translate(R.string.form_apps_input_smaller_number, minimum)
                }
                number != null && maximum != null && number > maximum -> {
                    translate(R.string.form_apps_input_bigger_number, maximum)
                }
                else -> ""
            }
        )
        return !isError
    }

    fun validateText(
        fieldId: String,
        text: String,
        minLength: Int?,
        maxLength: Int?,
        required: Boolean?
    ): Boolean {
        // Returns false without writing any state, so the field keeps whatever error it had
        // before.
        if (maxLength != null && text.length > maxLength) {
            return false
        }
        // Length is checked only for non-blank text. For example, with minLength 3, "ab" is an
        // error, but "" on an optional field passes.
        val isError = when {
            text.isBlank() && required == true -> true
            else -> !text.isBlank() && minLength != null && text.length < minLength
        }
        _fieldStates.updateState<CommonFieldState>(
            fieldId,
            "isError" to isError,
            "errorMessage" to when {
                text.isBlank() && required == true -> _translationsState.value.inputRequiredErrorText
                text.isNotBlank() && minLength != null && text.length < minLength -> {
                    // minLength is passed to translate as the format argument of the too-short
                    // message.
                    translate(R.string.form_apps_input_smaller_text, minLength)
                }
                else -> ""
            }
        )
        return !isError
    }

    fun validateCheckBox(
        checked: Boolean?,
        required: Boolean?,
        fieldId: String
    ): Boolean {
        // A null checked value counts as unchecked, so a required box passes only when checked is
        // true.
        val isError = required == true && checked != true
        _checkBoxStates.updateState<CheckBoxState>(
            fieldId,
            "isError" to isError,
            "errorMessage" to (if (isError) _translationsState.value.inputRequiredErrorText else "")
        )
        return !isError
    }

    fun validateMultiSelect(
        required: Boolean?,
        fieldId: String,
        selectedOptions: List<Option>
    ): Boolean {
        // An empty selection fails only when required is true; null or false accepts it.
        val isError = required != null && required && selectedOptions.isEmpty()

        _multiSelectStates.updateState<MultiSelectDropdownState>(
            fieldId,
            "isError" to isError,
            "errorMessage" to (if (isError) _translationsState.value.inputRequiredErrorText else "")
        )
        return !isError
    }

    fun validateUserField(
        required: Boolean?,
        fieldId: String,
        selectedUsers: List<Any>
    ): Boolean {
        // This reads the same as the multi-select rule: only a required field with no users picked
        // fails.
        val isError = required != null && required && selectedUsers.isEmpty()

        // User field errors go in their own map, separate from the picked users in
        // selectionStates.
        _userFieldErrorStates.updateState<UserFieldErrorState>(
            fieldId,
            "isError" to isError,
            "errorMessage" to (if (isError) _translationsState.value.inputRequiredErrorText else "")
        )
        return !isError
    }

    /**
     * Every property has a default, which updateState needs to build it when no state exists yet.
     */
    @Keep
    data class UserFieldErrorState(
        val isError: Boolean = false,
        val errorMessage: String = ""
    )

    /**
     * Replaces the state stored under [key] with a copy of the current (or default) state in which
     * the properties named in [changes] take the given non-null values.
     */
    private inline fun <reified T : Any> MutableStateFlow<Map<String, Any?>>.updateState(
        key: String,
        vararg changes: Pair<String, Any?>
    ) {
        val states = value.toMutableMap()
        /**
         * A field with no stored state starts from the class's all-defaults instance, so every
         * constructor parameter of T needs a default.
         */
        val current = states[key]
            ?: (T::class.primaryConstructor ?: error("Class ${T::class} must have a primary constructor"))
                .callBy(emptyMap())
        /**
         * The properties are gathered by name, so the change names must match T's property names
         * exactly; a name that matches nothing is ignored.
         */
        val properties = T::class.members.filterIsInstance<KProperty1<Any, *>>().associateBy { it.name }
        /**
         * For example, a current CommonFieldState("abc", false, "") with changes isError=true and
         * errorMessage="X" yields ("abc", true, "X").
         */
        val values = properties.mapValues { (name, property) ->
            changes.find { it.first == name }?.second ?: property.get(current)
        }
        /**
         * Constructor parameters are matched to the values by name, which holds for a data class
         * whose properties are all declared in its primary constructor.
         */
        states[key] = T::class.primaryConstructor!!.callBy(
            T::class.primaryConstructor!!.parameters.associateWith { values[it.name] }
        )
        /**
         * Assigning a new map, rather than changing the old one, is what lets the StateFlow emit;
         * a map equal to the current one emits nothing.
         */
        value = states
    }

    /**
     * selectedOptions is a var, unlike the other state fields.
     */
    @Keep
    data class MultiSelectDropdownState(
        var selectedOptions: List<Option> = emptyList(),
        val isError: Boolean = false,
        val errorMessage: String = ""
    )

    /**
     * Used for text, number, date and link fields; inputValue always holds the raw input as a
     * string.
     */
    @Keep
    data class CommonFieldState(
        val inputValue: String = "",
        val isError: Boolean = false,
        val errorMessage: String = ""
    )

    /**
     * Every property has a default so that updateState can create one for an unseen checkbox
     * field.
     */
    @Keep
    data class CheckBoxState(
        val inputValue: Boolean = false,
        val isError: Boolean = false,
        val errorMessage: String = ""
    )

    /**
     * All texts default to "" so the screen can render before translations arrive.
     */
    @Keep
    data class FormAppTranslationsUiModel(
        val successDialogSubmissionText: String = "",
        val successDialogAdminText: String = "",
        val successDialogCloseButtonText: String = "",
        val formTitleRequiredKeyword: String = "",
        val formSelectUsersButtonText: String = "",
        val formSubmitButtonText: String = "",
        val formExternalLinkButtonText: String = "",
        val unConfiguredFormAppText: String = "",
        val formAlreadySubmittedText: String = "",
        val inputRequiredErrorText: String = "",
        val invalidUrlErrorText: String = "",
        val multiOptionsMenuSelectText: String = "",
        val shortInputTextErrorMessage: String = "",
        val smallerNumberErrorMessage: String = "",
        val higherNumberErrorMessage: String = "",
        val formSuccessfulSubmissionText: String = "",
        val unsupportedFileFieldErrorTitle: String = "",
        val unsupportedFileFieldErrorDescription: String = "",
        val openBrowserButtonText: String = ""
    )

    /**
     * Carries the picked users per user field inside a Parcel.
     */
    @Keep
    data class ContactSelectionStateMap(
        val selections: Map<String, List<SenderItem>>
    ) : Parcelable {
        // Returning 0 declares that the parcel holds no special objects such as file descriptors.
        override fun describeContents(): Int = 0

        override fun writeToParcel(
            dest: Parcel,
            flags: Int
        ) {
            // Layout: entry count, then for each entry its key, its item count and the items; the
            // reading side must use the same order.
            dest.writeInt(selections.size)
            selections.forEach { (key, items) ->
                dest.writeString(key)
                dest.writeInt(items.size)
                // Each SenderItem writes itself with the same flags passed to this method.
                items.forEach { it.writeToParcel(dest, flags) }
            }
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<ContactSelectionStateMap> = ContactSelectionStateMapCreator()
        }
    }
}
