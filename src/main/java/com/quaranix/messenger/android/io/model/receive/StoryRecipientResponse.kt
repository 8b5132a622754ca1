/*
 * Describes a story recipient by id, name and type, which decoding requires.
 */
package com.quaranix.messenger.android.io.model.receive

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

@Serializable
@Keep
data class StoryRecipientResponse(val id: String,
                                  val name: String,
                                  val type: String,
                                  val imageUrl: String? = null)
