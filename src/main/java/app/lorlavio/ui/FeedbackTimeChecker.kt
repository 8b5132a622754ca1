package app.lorlavio.ui

import app.chat.AppPreferences
import org.joda.time.DateTime

class FeedbackTimeChecker(private val sharedPrefsStorage: AppPreferences) {

    companion object {
        /**
         * True only when both the day of month and the day of week equal the given values.
         */
        internal fun DateTime.matchesDateFields(dayOfMonth: Int, dayOfWeek: Int): Boolean {
            // Date fields equals
            return DateTime.Property(this, this.a().e()).a() == dayOfMonth &&
                    DateTime.Property(this, this.a().w()).a() == dayOfWeek
        }
    }
}
