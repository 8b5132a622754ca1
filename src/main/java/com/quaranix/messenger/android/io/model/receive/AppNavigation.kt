/*
 * Named list of app strings; both fields take defaults when absent, and the class is also
 * Java-serializable.
 */
package com.quaranix.messenger.android.io.model.receive

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

@Serializable
@Keep
data class AppNavigation(val name: String? = null, val apps: List<String> = listOf()) : java.io.Serializable
