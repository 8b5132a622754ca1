/*
 * Lists two analytics context kinds; @Keep preserves their names under code shrinking.
 */
package com.quaranix.messenger.android.io.model.send

import androidx.annotation.Keep

@Keep
enum class AnalyticsContextType {
    STREAM,

    STANDALONE
}
