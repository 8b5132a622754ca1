/*
 * Holds the application and contact matcher passed at construction, exposing the application as a
 * plain Application.
 */
package app.bootstrap

import android.app.Application
import app.lifecycle2.ContactMatcher
import com.quaranix.messenger.android.CoyoApplication

class AppDependencies(application: CoyoApplication, contactUtils: ContactMatcher) {
    val application: Application = application
    val contactUtils: ContactMatcher = contactUtils
}
