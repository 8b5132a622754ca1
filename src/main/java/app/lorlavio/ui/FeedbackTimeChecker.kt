package app.lorlavio.ui

import app.chat.AppPreferences
import org.joda.time.DateTime

class FeedbackTimeChecker(private val sharedPrefsStorage: AppPreferences) {

    /** The preferences that hold the reminder frequency, under the name that the worker reads. */
    val settings: AppPreferences get() = sharedPrefsStorage

    companion object {
        /**
         * True only when both the day of month and the month of year equal the given values.
         */
        internal fun DateTime.matchesDateFields(dayOfMonth: Int, monthOfYear: Int): Boolean {
            // Date fields equals
            return this.dayOfMonth == dayOfMonth &&
                    this.monthOfYear == monthOfYear
        }

        /** True when [date] falls on the given day of the given month, in any year. */
        fun isDate(date: DateTime, dayOfMonth: Int, monthOfYear: Int): Boolean =
            date.matchesDateFields(dayOfMonth, monthOfYear)
    }
}
