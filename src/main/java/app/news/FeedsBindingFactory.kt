package app.news

import android.view.View
import com.quaranix.messenger.android.databinding.FragmentHomeFeedsBinding

/**
 * Binds the feeds layout to an already inflated view.
 */
internal val bindingFactory: (View) -> FragmentHomeFeedsBinding = FragmentHomeFeedsBinding::bind
