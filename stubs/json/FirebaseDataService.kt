// Stands in for the app's Firebase data service (push delivery through Firebase Cloud Messaging),
// an outside service that does not run here. The DI graph builds it with the crash reporter and
// hands it to the onboarding and about screens; the settings loader tells it the domain and
// whether crash reports are allowed, which it keeps.
package app.json

import crash.CrashProxy

class FirebaseDataService(val crashProxy: CrashProxy) {
    var crashReportsEnabled = false
        private set
    var domain: String? = null
        private set

    fun setCrashlyticsService(enabled: Boolean) {
        crashReportsEnabled = enabled
    }

    fun updateDomain(domain: String?) {
        this.domain = domain
    }
}
