package app.channels.ui

import app.deeplink.ScopedFragment

/**
 * The channel list tab of the home screen. The home shell holds its channels tab under this type (it
 * imports it as ChannelListFragment); [ChannelsFragment] extends it through [BaseHiltFragment].
 */
abstract class HomeChannelsFragment : ScopedFragment(0)
