/*
 * Notification target kinds with their string value; LIST_ENTRY, written "list-entry", is the only
 * one.
 */
package com.quaranix.messenger.android.io.persistence.data

import androidx.annotation.Keep

@Keep
enum class NotificationTargetType(val value: String) {

  LIST_ENTRY("list-entry");

}
