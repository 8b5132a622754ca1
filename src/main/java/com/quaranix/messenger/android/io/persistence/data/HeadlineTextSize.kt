package com.quaranix.messenger.android.io.persistence.data

import androidx.annotation.Keep

/**
 * Declaration order runs from smallest to largest size.
 * UNSUPPORTED, last, is no size: it stands for a size value the app does not know.
 */
@Keep
enum class HeadlineTextSize {
  S, M, L, XL, UNSUPPORTED
}
