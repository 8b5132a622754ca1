/*
 * Builds one of two recycler parts by kind: kind 0 gives a SmootherScrollingLinearLayoutManager
 * with 0 and 30, and any other kind gives a FooterItemDecoration with 72 and 0. The result is
 * typed Any, and requireContext throws if the fragment is detached.
 */
package app.channels.ui

import app.chat.ui.FooterItemDecoration
import com.quaranix.messenger.android.ui.recyclerview.SmootherScrollingLinearLayoutManager

class LayoutManagerFactory(
    val fragment: HomeChannelsFragment,
    val kind: Int,
) : () -> Any {
    override fun invoke(): Any =
        when (this.kind) {
            0 ->
                SmootherScrollingLinearLayoutManager(
                    this.fragment.requireContext(),
                    0,
                    30,
                )

            else -> FooterItemDecoration(this.fragment.requireContext(), 72, 0)
        }
}
