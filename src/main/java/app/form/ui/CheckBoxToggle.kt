/*
 * Sets a checkbox field's stored state from the field's preselect setting. It finds the matching
 * field in the view model's field list and takes the current CheckBoxState for that id, or a
 * default-built one. It then rebuilds that state by reflection with inputValue replaced and writes
 * a new copy of the whole checkBoxStates map back to the view model.
 */
package app.form.ui

import com.quaranix.messenger.android.feature.apps.form.FormAppViewModel
import com.quaranix.messenger.android.feature.apps.form.FormAppViewModel.CheckBoxState
import kotlin.reflect.KProperty1
import kotlin.reflect.full.primaryConstructor

/**
 * Stores the preselect setting of the checkbox field with [fieldId] as its input value.
 */
class CheckBoxToggle(
    private val viewModel: FormAppViewModel,
    private val fieldId: String
) {
    suspend operator fun invoke() {
        // A null field list means the fields are not loaded yet, so nothing is written.
        val formFields = viewModel.formFieldsState.value ?: return
        formFields.forEach { field ->
            if (field.key == "checkbox" && field.id == fieldId) {
                // A missing settings object or preselect value counts as unchecked.
                val preselect = field.settings?.preselect ?: false
                val changes = arrayOf<Pair<String, Any?>>("inputValue" to preselect)
                val current = viewModel.checkBoxStates.value.toMutableMap()
                // Rebuilds the state through its primary constructor, replacing only the changed properties
                val state = current[fieldId]
                    ?: (CheckBoxState::class.primaryConstructor
                        ?: error("Class ${CheckBoxState::class} must have a primary constructor"))
                        .callBy(emptyMap())
                // Gathers every CheckBoxState property by name, taking the value from changes when
                // its name is listed and the current state's value otherwise. A null change value
                // also falls back to the current value.
                val values = CheckBoxState::class.members
                    .filterIsInstance<KProperty1<CheckBoxState, *>>()
                    .associateBy { it.name }
                    .mapValues { (name, property) ->
                        changes.firstOrNull { it.first == name }?.second ?: property.get(state)
                    }
                // Constructor parameters are matched to the gathered values by name.
                current[fieldId] = CheckBoxState::class.primaryConstructor!!.callBy(
                    CheckBoxState::class.primaryConstructor!!.parameters.associateWith { values[it.name] }
                )
                // A fresh map is assigned instead of editing the map that is already held.
                viewModel.checkBoxStates.value = current
            }
        }
    }
}
