/*
 * Decodes a permissions response into optional flags, and also implements java.io.Serializable for
 * Java serialization.
 */
package com.quaranix.messenger.android.io.model.receive

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

/**
 * Every field has a default, so an empty object decodes; absent flags become false, except
 * actAsSender, accessOriginalAuthor and sticky, which become null.
 */
@Serializable
@Keep
data class PermissionsResponse(
    val edit: Boolean? = false,
    val like: Boolean? = false,
    val share: Boolean? = false,
    val comment: Boolean? = false,
    val delete: Boolean? = false,
    val actAsSender: Boolean? = null,
    val accessOriginalAuthor: Boolean? = null,
    val sticky: Boolean? = null,
    val manageApps: Boolean? = false,
    val manage: Boolean? = false,
    val report: Boolean? = false
) : java.io.Serializable
