/*
 * Holds one sort order as kotlinx-serializable data, and @Keep stops code shrinking from removing
 * or renaming it.
 */
package com.quaranix.messenger.android.io.model.receive

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

@Serializable
@Keep
data class SortEntity(val direction: String,
                      val property: String,
                      val ignoreCase: Boolean,
                      val nullHandling: String,
                      val ascending: Boolean,
                      val descending: Boolean)
