/*
 * Provides a single shared function object that turns a ContactResponse into a Contact by calling
 * its toContact conversion.
 */
package app.content2

import com.quaranix.messenger.android.io.model.receive.ContactResponse
import app.model2.Contact

object ContactMapper : (ContactResponse) -> Contact {
    override fun invoke(p1: ContactResponse): Contact {
        return p1.toContact()
    }
}
