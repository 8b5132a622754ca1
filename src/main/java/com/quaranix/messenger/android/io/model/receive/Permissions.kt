/*
 * Carries per-item action flags decoded from received JSON, where only canOpen is required.
 */
package com.quaranix.messenger.android.io.model.receive

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

/**
 * A payload without canOpen fails to decode, while any other absent flag stays null.
 */
@Serializable
@Keep
data class Permissions(
    val canDrag: Boolean? = null,
    val canComment: Boolean? = null,
    val canOpen: Boolean,
    val canEdit: Boolean? = null,
    val canEditAfterPublish: Boolean? = null,
    val canWithdraw: Boolean? = null,
    val canUnpublish: Boolean? = null,
)
