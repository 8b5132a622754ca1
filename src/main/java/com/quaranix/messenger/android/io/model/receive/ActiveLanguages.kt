/*
 * Holds a list of language strings; a missing activeLanguages key fails decoding.
 */
package com.quaranix.messenger.android.io.model.receive

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

@Serializable
@Keep
data class ActiveLanguages(val activeLanguages: List<String>)
