/*
 * Serializable sealed root with no members; its subclasses must sit in the same package and
 * module.
 */
package com.quaranix.messenger.android.io.persistence.data

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

@Keep
@Serializable
sealed class ContentBlockDataResponse {
}
