/*
 * Reacts to the scrolling of the collapsing header on two detail screens, chosen by variant: 0
 * casts the activity to the page subscription screen, and any other value casts it to the event
 * screen. Both branches check whether the toolbar is near its collapsed height. Only when that
 * state flips do they retint the navigation icon and switch the light status bar on or off.
 */
package app.pageitem

import android.graphics.drawable.Drawable
import base.BaseActivity
import com.quaranix.messenger.android.R
import com.quaranix.messenger.android.feature.events.EventDetailsActivity
import com.quaranix.messenger.android.feature.pagesubscriptiondetail.PageSubscriptionDetailActivity
import com.google.android.material.appbar.AppBarLayout

class AppBarOffsetListener(
    private val activity: BaseActivity,
    private val variant: Int
    ) : AppBarLayout.OnOffsetChangedListener {
    override fun onOffsetChanged(appBarLayout: AppBarLayout, verticalOffset: Int) {
        when(variant) {
        0 -> {
            val subscriptionDetailActivity: PageSubscriptionDetailActivity = activity as PageSubscriptionDetailActivity
            with(subscriptionDetailActivity) {
                // verticalOffset is 0 when the bar is expanded and grows more negative as it
                // scrolls up. Example: a height of 600 and a minimumHeight of 200 give a threshold
                // of 240, so the bar counts as collapsed once the offset drops below -360.
                val collapsed = binding.collapsingToolbar.height + verticalOffset < binding.collapsingToolbar.minimumHeight * 1.2
                // The flag holds the last state, so the tint and status-bar calls run once per
                // transition and not on every offset change.
                if (isTrackingActive != collapsed) {
                    isTrackingActive = collapsed
                    val arrowDrawable: Drawable? = binding.toolbar.navigationIcon
                    if (collapsed) {
                        arrowDrawable?.setTint(getColor(R.color.light_on_surface_solid))
                        subscriptionDetailActivity.setLightStatusBar()
                    } else {
                        arrowDrawable?.setTint(getColor(R.color.on_surface_solid))
                        subscriptionDetailActivity.clearLightStatusBar()
                    }
                }
            }
        }
        else -> {
            // Any variant other than 0 needs an event details activity here; any other activity
            // fails this cast with a ClassCastException.
            val eventDetailsActivity: EventDetailsActivity = activity as EventDetailsActivity
            with(eventDetailsActivity) {
                // Same threshold as the branch above, read through getBinding() and stored in the
                // loaded flag.
                val collapsed = getBinding().collapsingToolbar.height + verticalOffset < getBinding().collapsingToolbar.minimumHeight * 1.2
                    if (loaded != collapsed) {
                        loaded = collapsed
                        val arrowDrawable: Drawable? = getBinding().toolbar.navigationIcon
                        if (collapsed) {
                            arrowDrawable?.setTint(getColor(R.color.light_on_surface_solid))
                            eventDetailsActivity.setLightStatusBar()
                        } else {
                            arrowDrawable?.setTint(getColor(R.color.on_surface_solid))
                                eventDetailsActivity.clearLightStatusBar()
                        }
                    }
                }
            }
        }
    }
}
