package app.chat.ui

import android.app.DatePickerDialog
import android.text.InputType
import android.widget.EditText
import java.text.DateFormat
import java.text.Normalizer
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

// Date fields of the profile form hold ISO dates (2024-05-17); they show in the user's locale.
private val isoDate = SimpleDateFormat("yyyy-MM-dd", Locale.US)

/** The stored ISO date as the locale shows it; a value that is no ISO date is shown as it is. */
fun formatDate(value: String): String {
    val date = try {
        isoDate.parse(value)
    } catch (e: java.text.ParseException) {
        null
    } ?: return value
    return DateFormat.getDateInstance(DateFormat.MEDIUM).format(date)
}

/**
 * Makes [editText] a date field: typing is off, a tap opens a date picker, and the picked date is
 * kept as ISO date in the field's tag and shown formatted (with the year when [withYear]).
 */
fun setupDateInput(editText: EditText, withYear: Boolean) {
    editText.inputType = InputType.TYPE_NULL
    editText.isFocusable = false
    editText.setOnClickListener {
        val calendar = Calendar.getInstance()
        DatePickerDialog(editText.context, { _, year, month, day ->
            calendar.set(year, month, day)
            val iso = isoDate.format(calendar.time)
            editText.tag = iso
            editText.setText(if (withYear) formatDate(iso) else SimpleDateFormat("dd MMM", Locale.getDefault()).format(calendar.time))
        }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH)).show()
    }
}

/** The field's text in Unicode composed form (NFC), so equal texts compare equal. */
fun EditText.normalizedText(): String = Normalizer.normalize(text.toString(), Normalizer.Form.NFC)
