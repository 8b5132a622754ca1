package feedback

import app.lorlavio.ui.LorlaVioOptions

/** The labels of the feedback reminder frequencies, in the order of their stored values. */
val feedbackReminderFrequencyLabels: List<Int> get() = LorlaVioOptions.values
