/*
 * Only default filter identifier is ALL.
 */
package com.quaranix.messenger.android.io.persistence.data

import androidx.annotation.Keep

@Keep
enum class FilterDefaultIds {
  ALL
}
