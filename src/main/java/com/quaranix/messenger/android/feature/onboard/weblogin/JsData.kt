/*
 * Holds values decoded from JSON sent by the web login page; each field is nullable with a null
 * default, so absent keys decode to null.
 */
package com.quaranix.messenger.android.feature.onboard.weblogin

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

@Keep
@Serializable
data class JsData(
    val coyoNavbarColor: String? = null,
    val logoutUrl: String? = null,
    val provider: Set<Provider>? = null,
    var sso: Boolean? = null,
    var global: Boolean? = null,
    val userId: String? = null,
    val name: String? = null,
    val params: Map<String, String>? = null,
    val url: String? = null
)
