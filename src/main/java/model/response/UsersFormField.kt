/*
 * A form field variant that holds a list of nested SealedFormField values.
 */
package model.response

import kotlinx.serialization.Serializable

@Serializable data class UsersFormField(val users: List<SealedFormField>): SealedFormField()
