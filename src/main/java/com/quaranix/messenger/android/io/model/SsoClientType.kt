/*
 * Two client kinds; @Keep stops code shrinking from removing or renaming them.
 */
package com.quaranix.messenger.android.io.model

import androidx.annotation.Keep

@Keep
enum class SsoClientType {
    WEB,
    ENGAGE
}
