/*
 * Wraps an optional hero teaser topic, which decodes as null when absent.
 */
package com.quaranix.messenger.android.io.model.receive

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

@Keep
@Serializable
data class HeroTeaserResponse(val topic: HeroTeaser? = null)
