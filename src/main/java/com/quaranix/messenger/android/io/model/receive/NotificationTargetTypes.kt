package com.quaranix.messenger.android.io.model.receive

/** The target type whose wire string is [value], or null for a type the app does not know. */
fun NotificationTargetTypeEnum.Companion.from(value: String): NotificationTargetTypeEnum? =
    NotificationTargetTypeEnum.entries.firstOrNull { it.value == value }
