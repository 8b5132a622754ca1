package response

import kotlinx.serialization.Serializable
import model.response.SealedFormField
import model.response.UserDetails

/** A user field's value as the form submit sends it: the users chosen in the contact selector. */
@Serializable
data class MultipleUsersFormField(val users: List<UserDetails>) : SealedFormField()
