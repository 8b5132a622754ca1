/*
 * Turns the date picked in a DatePickerDialog into a zero-padded, US-locale month/day/year string
 * and passes it straight to the callback.
 */
package app.form.ui

import android.app.DatePickerDialog
import android.widget.DatePicker
import java.util.Locale

class DatePickerListener constructor(val callback: (String) -> Unit) : DatePickerDialog.OnDateSetListener {
    override fun onDateSet(
        view: DatePicker,
        year: Int,
        month: Int,
        dayOfMonth: Int
    ) {
        // Month is zero-based; the date string is MM/dd/yyyy
        val newDate = String.format(Locale.US, "%02d/%02d/%04d", month + 1, dayOfMonth, year)
        callback.invoke(newDate)
    }
}
