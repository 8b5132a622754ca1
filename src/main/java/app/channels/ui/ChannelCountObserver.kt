/*
 * Mirrors the size of the adapter's channel list into an optional count label, which is blank when
 * the list is empty. When the size changes between zero and nonzero, it either sets the fragment's
 * analytics from a new ViewModelSheet or clears it through clearCount. lastCount carries the
 * previous size from one b call to the next.
 */
package app.channels.ui

import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import app.deeplink.FeatureFlags
import app.sheets.ViewModelSheet

internal class ChannelCountObserver(
    private val channelsAdapter: ChannelsAdapter, private val channelListFragment: HomeChannelsFragment,
    featureManager: FeatureFlags,
) : u4.x_2<String>() {

    var countView: TextView? = null

    private val groupChannelsEnabled: Boolean = featureManager.isAllowedHost()
    private val singleChannelsEnabled: Boolean = featureManager.isBackendVersion20Plus()
    private var lastCount: Int = 0

    override fun b() {
        val channels = channelsAdapter.channelList?.e
        val itemCount = channels?.size() ?: 0
        countView?.text =
            if (itemCount <= 0) ""
            else itemCount.toString()

        val fragment = channelListFragment

        when {
            // Only the first pass that sees items after an empty one builds analytics; later
            // passes with items reuse the same object.
            itemCount > 0 && lastCount == 0 -> {
                fragment.analytics = (fragment.G0() as AppCompatActivity).I().m(ViewModelSheet(14, this, channels, false))
            }
            itemCount == 0 && lastCount > 0 -> {
                clearCount()
            }
        }

        fragment.analytics?.i()

        lastCount = itemCount
    }

    fun clearCount() {
        channelListFragment.analytics?.b()
        channelListFragment.analytics = null
        channelsAdapter.channelList?.e()
    }

}
