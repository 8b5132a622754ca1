/*
 * Collects the view model's page state flow into a FlowCollector2 of kind 9 for this fragment.
 */
package app.timeline2

import app.chat.send.FlowCollector2

internal class TimelineStateCollector(private val fragment: TimelineFragment) {
  suspend operator fun invoke() = fragment.run {
    viewModel.pageStateFlow.collect(FlowCollector2(this, 9))
  }
}
