package app.lorlavio.ui

import com.quaranix.messenger.android.R

/**
 * The choices of the feedback reminder frequency; the index of a label is the value stored under
 * key_feedback_reminder_frequency that LorlaVioWorker reads (0 never ... 4 every run).
 */
object LorlaVioOptions {
    val values: List<Int> = listOf(
        R.string.lorlavio_frequency_never,
        R.string.lorlavio_frequency_rarely,
        R.string.lorlavio_frequency_sometimes,
        R.string.lorlavio_frequency_often,
        R.string.lorlavio_frequency_always,
    )
}
