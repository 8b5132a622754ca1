/*
 * Writes a date picked in a DatePickerDialog into a shared Calendar and shows it in an EditText,
 * choosing one of two ViewHelper formats by year.
 */
package app.chat.ui;

import android.app.DatePickerDialog;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.TextView;

import java.util.Calendar;

public final class DateSetListener implements DatePickerDialog.OnDateSetListener {
  public final Calendar calendar;
  public final boolean showYear;
  public final int currentYear;
  public final EditText textView;

  public DateSetListener(Calendar calendar, boolean showYear, int currentYear, EditText textView) {
    this.calendar = calendar;
    this.showYear = showYear;
    this.currentYear = currentYear;
    this.textView = textView;
  }

  @Override
  public final void onDateSet(DatePicker picker, int year, int month, int dayOfMonth) {
    Calendar calendar = this.calendar;
    // Fields 1, 2 and 5 are Calendar.YEAR, MONTH and DAY_OF_MONTH; the picker's zero-based month
    // matches Calendar's, and the time of day already in the calendar is kept.
    calendar.set(1, year);
    calendar.set(2, month);
    calendar.set(5, dayOfMonth);
    TextView textView = this.textView;
    // The full format is used only when showYear is true and the year equals currentYear.
    if (this.showYear && year == this.currentYear) {
       textView.setText(ViewHelper.FORMAT_FULL_DAYMONTH.format(calendar.getTime().getTime()));
    } else {
       textView.setText(ViewHelper.FORMAT_DAYMONTH.format(calendar.getTime().getTime()));
    }
  }
}
