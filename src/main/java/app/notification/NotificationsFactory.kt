/*
 * Builds what NotificationsFragment's three lazy fields hold, chosen by kind: 0 the list adapter,
 * 1 the layout manager, any other value the date-header decoration, which forces the adapter lazy.
 * Kinds other than 0 call requireContext, so they need an attached fragment.
 */
package app.notification

import com.quaranix.messenger.android.ui.recyclerview.SmootherScrollingLinearLayoutManager

internal class NotificationsFactory(
    val fragment: NotificationsFragment,
    val kind: Int
) : () -> Any {
  override fun invoke(): Any = when (kind) {
      0 -> NotificationListAdapter(
          fragment,
          fragment,
          fragment.imageLoader,
          fragment.markwon
      )
      1 -> SmootherScrollingLinearLayoutManager(
          fragment.requireContext(),
          0,
          30
      )
      else -> DateHeaderDecoration(
          fragment.requireContext(),
          fragment.notificationsAdapter.value as NotificationListAdapter
      )
  }
}
