/*
 * For kind 0, stores the CSRF token from the response body; for any other kind, marks the user
 * logged in within holder.prefs.
 */
package app.content2

import app.login.LazyLoader
import com.quaranix.messenger.android.io.model.receive.CsrfResponse
import retrofit2.Response

class SessionLoginCallback(private val holder: LazyLoader, private val kind: Int) : (Any?) -> Unit {
    override fun invoke(result: Any?) {
        when (kind) {
            0 -> holder.prefs.setCsrfToken((result as Response<CsrfResponse>).body()!!.token)
            else -> holder.prefs.setLoggedIn(true)
        }
    }
}
