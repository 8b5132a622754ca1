/*
 * Formats NumberPicker values as decimal text, except that the value equal to hiddenValue shows as
 * "- - -"; with hiddenValue 0, 0 shows dashes and 7 shows "7".
 */
package app.chat.ui;

import android.widget.NumberPicker;

public final class DashFormatter implements NumberPicker.Formatter {
  public final int hiddenValue;

  public DashFormatter(int hiddenValue) {
     this.hiddenValue = hiddenValue;
  }

  @Override
  public final String format(int value) {
     if (value == this.hiddenValue) {
        return "- - -";
     } else {
        return String.valueOf(value);
     }
  }
}
