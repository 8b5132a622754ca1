/*
 * Runs one of several deferred jobs chosen by an integer kind, with the target and up to three
 * values cast to the types that kind needs. Kind 2 loads the XL variant of an avatar and writes it
 * as a JPEG cache file. Kind 3 checks every form field with the form view model's validators and,
 * only if all pass, builds a FormAppPostRequest and launches its submission in the action view
 * model's scope. Every other kind calls the target as a three-argument function, and all paths
 * return Unit.
 */
package app.work.foreground

import android.graphics.Bitmap
import android.net.Uri
import app.images.AvatarImageLoader
import java.io.FileOutputStream
import androidx.lifecycle.viewModelScope
import com.quaranix.messenger.android.feature.apps.form.FormAppViewModel
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import app.model.request.FormAppPostRequest
import model.response.CheckBoxFormField
import model.response.MultipleOptionsFormField
import response.MultipleUsersFormField
import model.response.NumberFormField
import model.response.Option
import model.response.TextFormField
import model.response.UserDetails
import model.response.Value
import app.model3.LoadingState
import app.home.viewmodel.FormAppViewModel2
import app.home.viewmodel.SubmitFormFieldsAction

/**
 * A function object whose properties mean different things per kind, so a caller must pass values
 * matching the casts of its chosen branch or invoke throws ClassCastException.
 */
class WorkForegroundTask(
    val target: Any?,
    val value1: Any?,
    val value2: Any?,
    val value3: Any?,
    val kind: Int,
) : () -> Any? {

    /**
     * Kinds 0 to 3 have their own branches; any other value treats target as a three-argument
     * function. Kinds 0 and 1 stand in MergedForegroundTask until their owners compile.
     */
    override fun invoke(): Any? = when (kind) {

        // Saves the XL variant of the image as a JPEG file
        2 -> {
            // value1 is the original avatar URL; value2 and value3 are only used, with it, to pick
            // the cache file.
            val loader = target as AvatarImageLoader
            val avatarUrl = value1 as String
            val width = value2 as String
            val height = value3 as String
            // The "XL" size is appended to the parsed URL before the formatter resolves it; a null
            // resolved URL skips loading entirely.
            val resolved = loader.imageUrlFormatter
                .resolveUrl(AvatarImageLoader.appendImageSize(Uri.parse(avatarUrl), "XL").toString())
            // When no bitmap comes back, no file is written and the branch still returns Unit.
            val prefetchBitmap = resolved?.let { loader.loadBitmap(it) }
            if (prefetchBitmap != null) {
                // The cache file is chosen from the unresolved URL plus width and height, not from
                // the XL URL actually loaded.
                val cachedImage = loader.cacheFile(avatarUrl, width, height)
                try {
                    // use closes the stream even if compress throws; any exception from opening or
                    // writing is printed and swallowed.
                    FileOutputStream(cachedImage).use { outputStream ->
                        prefetchBitmap.compress(Bitmap.CompressFormat.JPEG, 100, outputStream)
                    }
                } catch (e: java.lang.Exception) {
                    e.printStackTrace()
                }
            }
            Unit
        }

        // Validates the form and, if every field is valid, submits it
        3 -> {
            // senderId and appId may be null; actionViewModel owns the submit state and the
            // coroutine scope used below.
            val viewModel = target as FormAppViewModel
            val senderId = value1 as String?
            val appId = value2 as String?
            val actionViewModel = value3 as FormAppViewModel2

            // A field with a missing or unknown key fails validation
            val updateFieldStates = viewModel.fieldStates
            val updateMultiSelectState = viewModel.multiSelectStates
            val updateUserStates = viewModel.selectionStates
            val updateCheckBoxStates = viewModel.checkBoxStates
            val fieldsResult = viewModel.formFieldsState.value
            // all stops at the first field that fails, so later fields are not validated on that
            // call; an empty list gives true and a null list gives null.
            val isFieldsValid = fieldsResult?.all { field ->
                val itemId = field.id
                val itemSettings = field.settings
                val formItemRequired = field.required
                val valid = when (field.key) {
                    "text" -> {
                        // A field with no stored state is validated as an empty string, so a
                        // required one fails.
                        val input = updateFieldStates.value[itemId]?.inputValue ?: ""
                        // A non-numeric minlength or maxlength becomes null and is passed on as no
                        // bound.
                        val minLength = itemSettings?.minlength?.toIntOrNull()
                        val maxLength = itemSettings?.maxlength?.toIntOrNull()
                        viewModel.validateText(itemId, input, minLength, maxLength, formItemRequired)
                    }
                    "link" -> {
                        val input = updateFieldStates.value[itemId]?.inputValue ?: ""
                        viewModel.validateUrl(input, itemId, formItemRequired)
                    }
                    "user" -> {
                        val selection = updateUserStates.value[itemId] ?: emptyList()
                        viewModel.validateUserField(formItemRequired, itemId, selection)
                    }
                    "options" -> {
                        val selection = updateMultiSelectState.value[itemId]?.selectedOptions ?: emptyList()
                        viewModel.validateMultiSelect(formItemRequired, itemId, selection)
                    }
                    "checkbox" -> {
                        val checkboxItem = updateCheckBoxStates.value[itemId]
                        viewModel.validateCheckBox(checkboxItem?.inputValue, formItemRequired, itemId)
                    }
                    "number" -> {
                        // Input that is missing or not an integer reaches validateNumber as null.
                        val input = updateFieldStates.value[itemId]?.inputValue?.toBigIntegerOrNull()
                        val minValue = itemSettings?.min?.toBigIntegerOrNull()
                        val maxValue = itemSettings?.max?.toBigIntegerOrNull()
                        viewModel.validateNumber(itemId, input, minValue, maxValue, formItemRequired)
                    }
                    "date" -> {
                        val input = updateFieldStates.value[itemId]?.inputValue ?: ""
                        viewModel.validateDate(input, itemId, formItemRequired)
                    }
                    else -> false
                }
                valid
            }

            // Only true proceeds, so a null field list or any failed field leaves everything
            // unchanged.
            if (isFieldsValid == true) {
                // Build the request body from the entered values
                val formFieldsState = viewModel.formFieldsState
                // The states are read again here, so the request carries their values at build
                // time.
                val updateFieldStates2 = viewModel.fieldStates
                val updateMultiSelectState2 = viewModel.multiSelectStates
                val updateUserStates2 = viewModel.selectionStates
                val updateCheckBoxStates2 = viewModel.checkBoxStates

                // mapNotNull drops only fields with unknown keys; a known key always yields a
                // Value, even when its field is null because nothing was entered.
                val itemValues = formFieldsState.value?.mapNotNull { item ->
                    val itemId = item.id
                    when (item.key) {
                        "text", "link" -> {
                            val textFieldState =
                                updateFieldStates2.value[itemId]?.inputValue?.let { TextFormField(it) }
                            Value(itemId, textFieldState)
                        }
                        "user" -> {
                            // Each selected entry's sender properties are copied into a
                            // UserDetails.
                            val userFieldState =
                                updateUserStates2.value[itemId]?.map {
                                    UserDetails(
                                        it.sender.id,
                                        it.sender.slug,
                                        it.sender.displayName,
                                        it.sender.displayNameInitials,
                                        it.sender.color,
                                    )
                                }
                                    ?.let { MultipleUsersFormField(it) }
                            Value(itemId, userFieldState)
                        }
                        "options" -> {
                            val multipleOptionsFormField =
                                updateMultiSelectState2.value[itemId]?.selectedOptions?.map {
                                    Option(
                                        id = it.id,
                                        name = it.name,
                                    )
                                }
                                    ?.let { MultipleOptionsFormField(it) }
                            Value(itemId, multipleOptionsFormField)
                        }
                        "checkbox" -> {
                            val checkBoxFieldState =
                                updateCheckBoxStates2.value[itemId]?.inputValue?.let { CheckBoxFormField(it) }
                            Value(itemId, checkBoxFieldState)
                        }
                        "number" -> {
                            // Input that does not fit an Int, such as 3000000000, gives null here
                            // and so a Value with no field.
                            val numberFieldState =
                                updateFieldStates2.value[itemId]?.inputValue?.toIntOrNull()?.let { NumberFormField(it) }
                            Value(itemId, numberFieldState)
                        }
                        "date" -> {
                            // Missing input becomes an empty string, which fails the parse below
                            // and gives a null field.
                            val textFieldState =
                                updateFieldStates2.value[itemId]?.inputValue ?: ""
                            val formatter =
                                java.time.format.DateTimeFormatter.ofPattern(
                                    "MM/dd/yyyy",
                                    java.util.Locale.US,
                                )
                            // Text in month/day/four-digit-year form becomes midnight UTC of that
                            // day, and Instant.toString then sends it as ISO-8601 ending in Z.
                            val isoDate: java.time.Instant? =
                                try {
                                    val date =
                                        java.time.LocalDate.parse(
                                            textFieldState,
                                            formatter,
                                        )
                                    date
                                        .atStartOfDay(java.time.ZoneOffset.UTC)
                                        .toInstant()
                                } catch (e: java.time.format.DateTimeParseException) {
                                    // The parse error goes only to standard output; the field is
                                    // still sent, with a null value.
                                    println(
                                        "Error: Invalid input date format for '$textFieldState'. Expected MM/dd/yyyy.",
                                    )
                                    null
                                }
                            Value(itemId, isoDate?.let { TextFormField(isoDate.toString()) })
                        }
                        else -> null
                    }
                }.orEmpty()

                val response = FormAppPostRequest(values = itemValues)
                // Without both ids, validation has run but nothing is submitted and submitState
                // stays as it was.
                if (senderId != null && appId != null) {
                    // submitState is set before launching, so observers see LoadingState before
                    // the coroutine starts.
                    actionViewModel.submitState.update { LoadingState }
                    actionViewModel.viewModelScope.launch {
                        // The submission runs in actionViewModel's viewModelScope, so it is
                        // cancelled when that view model is cleared.
                        SubmitFormFieldsAction(actionViewModel, senderId, appId, response).run()
                    }
                }
            }
            Unit
        }

        else -> {
            (target as (String, Boolean?, Boolean?) -> Any?).invoke(value1 as String, value2 as Boolean?, value3 as Boolean?)
            Unit
        }
    }
}
