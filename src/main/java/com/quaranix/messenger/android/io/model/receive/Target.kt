/*
 * Holds a name with string-to-string params and implements java.io.Serializable as well as kotlinx
 * serialization.
 */
package com.quaranix.messenger.android.io.model.receive

import androidx.annotation.Keep
import java.util.HashMap
import kotlinx.serialization.Serializable

@Keep
@Serializable
data class Target(
        val name: String,
        val params: HashMap<String, String>,
) : java.io.Serializable
