/*
 * Describes a login provider decoded from a payload. It builds its login URL by filling a string
 * resource with the given domain and its slug, and offers an EMPTY instance with blank fields.
 */
package com.quaranix.messenger.android.io.model.receive

import android.content.Context
import androidx.annotation.Keep
import com.quaranix.messenger.android.R
import kotlinx.serialization.Serializable

@Serializable
@Keep
data class AuthProvider(
    val id: String,
    val name: String,
    val type: String,
    val active: Boolean,
    val slug: String,
    val autoLogin: Boolean,
    val extendedInfo: Map<String, String>
) {
    fun toLoginUrl(context: Context, domain: String): String =
        context.getString(R.string.android_oauth_login_url, domain, slug)

    companion object {
        // EMPTY has both flags false, blank strings and an empty extendedInfo map, so its login
        // URL has a blank slug.
        val EMPTY = AuthProvider(
            id = "",
            name = "",
            type = "",
            active = false,
            slug = "",
            autoLogin = false,
            extendedInfo = emptyMap()
        )
    }
}
