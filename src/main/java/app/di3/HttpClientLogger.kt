package app.di3

import co.touchlab.kermit.Logger as AppLog
import co.touchlab.kermit.Severity
import io.ktor.client.plugins.logging.Logger

class HttpClientLogger : Logger {
    override fun log(message: String) {
        val logger = AppLog
        val level = Severity.Debug
        // Only forwarded when the configured minimum level allows debug output
        if (logger.config.minSeverity.compareTo(level) <= 0) {
            // The fixed tag groups every HTTP client message under one name in the log output.
            logger.processLog(level, "KMP_HTTP_client", null, message)
        }
    }
}
