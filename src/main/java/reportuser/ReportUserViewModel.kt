package reportuser

import androidx.lifecycle.ViewModel

/**
 * The report-user screen's view model: ReportUserActivity sets whether a user (or post) is
 * reported, and [ReportUserLoadTask] marks it [initialized] once the screen has started.
 */
class ReportUserViewModel : ViewModel() {
    /** True when the screen was opened to report, false when only to block. */
    var reportUserOrPost = false

    /** Set by the load task; the screen's done message depends on it. */
    var initialized = false
}
