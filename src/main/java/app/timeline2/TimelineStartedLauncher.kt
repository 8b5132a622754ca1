/*
 * Runs TimelineStateCollector while the view lifecycle is STARTED, cancelling it on stop and
 * restarting it on start.
 */
package app.timeline2

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle

internal class TimelineStartedLauncher(private val fragment: TimelineFragment) {
  suspend operator fun invoke() = fragment.run {
    viewLifecycleOwner.lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) { TimelineStateCollector(fragment)() }
  }
}
