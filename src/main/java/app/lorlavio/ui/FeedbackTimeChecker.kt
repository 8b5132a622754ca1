package app.lorlavio.ui

import app.chat.AppPreferences
import org.joda.time.DateTime

class FeedbackTimeChecker(private val sharedPrefsStorage: AppPreferences) {

    companion object {
        /**
         * True only when both the day of month and the month equal the given values.
         */
        internal fun DateTime.matchesDateFields(dayOfMonth: Int, month: Int): Boolean {
            // Date fields equals
            return this.dayOfMonth().get() == dayOfMonth &&
                    this.monthOfYear().get() == month
        }

        /** Whether [date] falls on the day [dayOfMonth] of [month] (1 = January), the worker's holidays. */
        fun isDate(date: DateTime, dayOfMonth: Int, month: Int): Boolean = date.matchesDateFields(dayOfMonth, month)
    }
}
