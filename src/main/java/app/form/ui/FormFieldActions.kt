/*
 * Applies one user edit to a form field's state in the view model and then re-runs that field's
 * validation. The integer given at construction fixes which kind of edit is handled. Each branch
 * casts the untyped argument to the type it expects, so a value of the wrong type throws a cast
 * exception. State maps are replaced with a new map built by `+` instead of being changed in
 * place, so collectors of those flows receive a fresh value.
 */
package app.form.ui

import app.belrorel.SenderItem
import com.quaranix.messenger.android.feature.apps.form.FormAppViewModel
import com.quaranix.messenger.android.feature.apps.form.FormAppViewModel.CheckBoxState
import com.quaranix.messenger.android.feature.apps.form.FormAppViewModel.CommonFieldState
import com.quaranix.messenger.android.feature.apps.form.FormAppViewModel.MultiSelectDropdownState
import java.math.BigInteger
import kotlinx.coroutines.flow.update
import model.response.FormAppFieldsResponseItem
import model.response.Option

/**
 * `fieldState` is read only for its required flag and its settings; `fieldId` keys every state map
 * that is read or written.
 */
class FormFieldActions(
    private val viewModel: FormAppViewModel,
    private val fieldId: String,
    private val fieldState: FormAppFieldsResponseItem,
    private val kind: Int
) : Function1<Any?, Unit> {

    override fun invoke(value: Any?) {
        when (kind) {
            0 -> {
                val option = value as Option
                val required = fieldState.required
                // When the field has no stored state, the safe calls make `newSelected` null
                // instead of creating an empty list.
                val newSelected = viewModel.multiSelectStates.value[fieldId]?.selectedOptions?.toMutableList()?.apply {
                    remove(option)
                }
                val currentMap = viewModel.multiSelectStates.value
                val currentState = currentMap[fieldId] ?: MultiSelectDropdownState()
                // A missing list leaves the stored selection untouched
                viewModel.multiSelectStates.value =
                    currentMap + (fieldId to currentState.copy(selectedOptions = newSelected ?: currentState.selectedOptions))
                // Validation runs only when a stored selection existed, so removing from an
                // unknown field validates nothing.
                newSelected?.let { viewModel.validateMultiSelect(required, fieldId, it) }
            }
            1 -> {
                val item = value as SenderItem
                // `update` applies the lambda atomically and drops every entry whose sender id
                // matches, not just the first. A field with no list is left as it is.
                viewModel.selectionStates.update { current ->
                    val newList = current[fieldId]?.filterNot { it.sender.id == item.sender.id }
                    if (newList != null) current + (fieldId to newList) else current
                }
                // The list is read back after the update, and a missing entry is validated as an
                // empty selection.
                viewModel.validateUserField(
                    fieldState.required,
                    fieldId,
                    viewModel.selectionStates.value[fieldId] ?: emptyList()
                )
            }
            2 -> {
                val input = value as String
                val min = fieldState.settings?.min?.toBigIntegerOrNull()
                val max = fieldState.settings?.max?.toBigIntegerOrNull()
                val required = fieldState.required
                // Input containing anything but digits is ignored
                if (input.any { !it.isDigit() }) return
                // An empty string passes the digit check because `any` on no characters is false.
                // `BigInteger` then throws, so validation receives null.
                val numericValue = try {
                    BigInteger(input)
                } catch (_: NumberFormatException) {
                    null
                }
                // Validation runs before the text is stored, while rejected non-digit input stores
                // nothing at all.
                viewModel.validateNumber(fieldId, numericValue, min, max, required)
                val currentMap = viewModel.fieldStates.value
                val currentState = currentMap[fieldId] ?: CommonFieldState()
                viewModel.fieldStates.value = currentMap + (fieldId to currentState.copy(inputValue = input))
            }
            3 -> {
                val input = value as String
                val required = fieldState.required
                val currentMap = viewModel.fieldStates.value
                val currentState = currentMap[fieldId] ?: CommonFieldState()
                viewModel.fieldStates.value = currentMap + (fieldId to currentState.copy(inputValue = input))
                // Unlike the numeric branch, the URL text is stored first and validated
                // afterwards, and it is stored whatever it contains.
                viewModel.validateUrl(input, fieldId, required)
            }
            4 -> {
                // A date is only validated here; no field state is written by this branch.
                viewModel.validateDate(value as String, fieldId, fieldState.required)
            }
            5 -> {
                val checked = value as Boolean
                val required = fieldState.required
                val currentMap = viewModel.checkBoxStates.value
                val currentState = currentMap[fieldId] ?: CheckBoxState()
                viewModel.checkBoxStates.value = currentMap + (fieldId to currentState.copy(inputValue = checked))
                viewModel.validateCheckBox(checked, required, fieldId)
            }
            else -> {
                val option = value as Option
                val required = fieldState.required
                val isMulti = fieldState.settings?.multi == true
                // `toMutableList` copies the stored list, so the edits below do not touch the list
                // held in the current state.
                val currentSelected =
                    viewModel.multiSelectStates.value[fieldId]?.selectedOptions?.toMutableList() ?: mutableListOf()
                // Multi mode toggles the tapped option. For example, [A, B] becomes [A] when B is
                // tapped, and [A, B, C] when C is tapped.
                val updatedSelected = if (isMulti) {
                    if (currentSelected.contains(option)) currentSelected.remove(option)
                    else currentSelected.add(option)
                    currentSelected
                } else {
                    // Single mode always ends with exactly the tapped option. For example, [A]
                    // becomes [B] when B is tapped, and stays [A] when A is tapped again.
                    currentSelected.clear()
                    if (!currentSelected.contains(option)) currentSelected.add(option)
                    currentSelected
                }
                val currentMap = viewModel.multiSelectStates.value
                val currentState = currentMap[fieldId] ?: MultiSelectDropdownState()
                viewModel.multiSelectStates.value =
                    currentMap + (fieldId to currentState.copy(selectedOptions = updatedSelected))
                // The updated list is validated, including when a toggle leaves it empty.
                viewModel.validateMultiSelect(required, fieldId, updatedSelected)
            }
        }
    }
}
