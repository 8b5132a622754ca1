package app.activity.injection

import com.quaranix.messenger.android.io.model.receive.ChannelResponse

/**
 * Updates the channel state of [viewModel]; [kind] selects whether a reset,
 * a received channel or an error is handled.
 */
class ChannelStateCallback(val viewModel: ChannelViewModel, val kind: Int) : (Any?) -> Any? {
    override fun invoke(value: Any?): Any? {
        when (kind) {
            0 -> {
                // A non-Unit value here throws ClassCastException; the cast only checks the type,
                // the value is unused.
                value as Unit?
                viewModel.state.i(ArticleFragment.NONE)
            }
            1 -> {
                value as ChannelResponse?
                viewModel.state.i(ArticleFragment.DONE)
            }
            else -> {
                // Any kind other than 0 or 1 lands here, so the value must be a non-null Throwable
                // or the cast throws.
                viewModel.viewModelErrorHandler.handleError(value as Throwable)
            }
        }
        // Always returns Unit, whatever kind ran.
        return Unit
    }
}
