package app.di3

import app.logging.AppLog
import app.logging2.LogLevel2
import app.logging.LoggerConfig
import io.ktor.client.plugins.logging.Logger

class HttpClientLogger : Logger {
    override fun log(message: String) {
        val logger = AppLog.logger
        val level = LogLevel2.Debug
        // Only forwarded when the configured minimum level allows debug output
        if ((logger.config as LoggerConfig).minLevel.compareTo(level) <= 0) {
            // The fixed tag groups every HTTP client message under one name in the log output.
            logger.processLog(level, "KMP_HTTP_client", null, message)
        }
    }
}
