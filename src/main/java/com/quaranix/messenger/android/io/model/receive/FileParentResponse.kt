/*
 * Models a file's ancestor chain recursively: each parent nests its own parent, and a null parent
 * ends the chain.
 */
package com.quaranix.messenger.android.io.model.receive

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

@Keep
@Serializable
data class FileParentResponse(
        val id: String,
        val displayName: String,
        val parent: FileParentResponse? = null
)
