/*
 * Serializable form field holding a list of option suppliers.
 */
package model.response

import kotlinx.serialization.Serializable

@Serializable
data class MultipleOptionsFormField(
    val listOptions: List<OptionsSupplier>
) : FormField()
