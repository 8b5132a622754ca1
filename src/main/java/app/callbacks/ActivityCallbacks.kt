package app.callbacks

import com.quaranix.messenger.android.feature.contactdetails.report.ReportUserActivity

/**
 * An activity's no-argument callback; [kind] selects the action. Kind 16 is the report screen's
 * close action (the one callback ReportUserScreen is given): it finishes ReportUserActivity.
 */
class ActivityCallbacks(private val activity: Any?, private val kind: Int) : () -> Unit {
    override fun invoke() {
        when (kind) {
            16 -> (activity as ReportUserActivity).finish()
            else -> throw IllegalArgumentException("ActivityCallbacks kind $kind")
        }
    }
}
