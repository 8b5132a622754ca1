// Stands in for the app's Firebase data service (push delivery through Firebase Cloud Messaging),
// an outside service that does not run here. The DI graph builds it with the crash reporter and
// hands it to the onboarding and about screens, which call nothing on it.
package app.json

import crash.CrashProxy

class FirebaseDataService(val crashProxy: CrashProxy)
