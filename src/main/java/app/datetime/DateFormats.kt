package app.datetime

import java.text.SimpleDateFormat
import java.util.Locale
import java.util.TimeZone

/** Date formats of the server's timestamps (UTC). */
object DateFormats {
    fun format(pattern: String): SimpleDateFormat =
        SimpleDateFormat(pattern, Locale.US).apply { timeZone = TimeZone.getTimeZone("UTC") }
}
