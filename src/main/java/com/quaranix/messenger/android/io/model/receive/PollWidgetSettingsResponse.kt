/*
 * Holds a poll widget's settings, decoded with kotlinx.serialization as one kind of
 * WidgetSettingsResponse.
 */
package com.quaranix.messenger.android.io.model.receive

import androidx.annotation.Keep

import kotlinx.serialization.Serializable

/**
 * Only question and _options have no default, so input missing either fails to decode; any other
 * absent field becomes null.
 */
@Keep
@Serializable
data class PollWidgetSettingsResponse(
    override val _hideMobile: Boolean? = null,

    val _frozen: Boolean? = null,

    val _showResults: Boolean? = null,

    val _anonymous: Boolean? = null,

    val question: String,

    val description: String? = null,

    val _maxAnswers: Int? = null,

    val _nextOptionId: Int? = null,

    val _options: List<PollWidgetOptionResponse>,
) : WidgetSettingsResponse()
