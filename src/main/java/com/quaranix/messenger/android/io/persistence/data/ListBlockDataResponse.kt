/*
 * List block payload with a required style and optional nested items, which become null when the
 * key is absent.
 */
package com.quaranix.messenger.android.io.persistence.data

import kotlinx.serialization.Serializable

@Serializable
data class ListBlockDataResponse(
    val style: String,
    val items: List<ContentBlockDataResponse>? = null
) : ContentBlockDataResponse()
