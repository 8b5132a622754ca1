package com.quaranix.messenger.android.io.persistence.data

import androidx.annotation.Keep

/**
 * Declaration order runs from smallest to largest size.
 */
@Keep
enum class HeadlineTextSize {
  S, M, L, XL
}
