/*
 * Runs one of several actions, chosen by the integer kind fixed at construction, on a target that
 * each branch casts to the type it needs, with the argument cast the same way. A kind paired with
 * the wrong target or argument type throws ClassCastException at the cast. Kind 6 returns an
 * integer read from a SQLite statement, and every other kind returns Unit, including a kind with
 * no branch.
 */
package app.callbacks

import android.view.animation.AnimationUtils
import app.autocomplete.ContactAutoCompleter
import app.communities.AnimationListener
import app.ipc.ObserverHolder
import app.pageitem.StartAnimationCoroutine
import com.quaranix.messenger.android.io.persistence.data.SearchFilter
import search.SearchFilterFragment
import app.util.setupRecyclerView
import app.util.trigger
import com.quaranix.messenger.android.R
import com.quaranix.messenger.android.feature.pagesubscriptiondetail.PageSubscriptionDetailActivity
import com.quaranix.messenger.android.feature.search.SearchActivity
import kotlinx.coroutines.launch
import androidx.lifecycle.lifecycleScope
import com.quaranix.messenger.android.feature.pagesubscriptiondetail.subscriptionBanner
import com.quaranix.messenger.android.feature.pagesubscriptiondetail.subscriptionLabel

// Shared callback: [kind] selects which action runs on [target] with the received argument. The kinds
// that no file creates stand in MergedLambdaDispatcher.
class LambdaDispatcher(
    val target: Any,
    val kind: Int
) : ObserverFunction {

    override fun invoke(p1: Any?): Any? {
        when(kind) {
            0 -> {
                val sheet = target as ContactSheetFragment
                val s = p1 as String
                sheet.trigger(s)
            }
            1 -> {
                val completer = target as ContactAutoCompleter
                val list = p1 as androidx.paging.PagedList<Any>
                // An empty result is handed to the helper too, so an earlier query's suggestions do
                // not stay; only Paging's empty stand-in before the first load is not, as it would
                // close the popup before the results come.
                if (list !is androidx.paging.InitialPagedList<*, *>) {
                    completer.helper?.submitList(list)
                }
                if (!list.isEmpty()) {
                    timber.log.Timber.d("list is not empty")
                }
                timber.log.Timber.d("submitted list with size: ${list.size}")
            }
            6 -> {
                val holder = target as ObserverHolder
                val stmt = p1 as androidx.sqlite.SQLiteStatement
                holder.bindArgs(stmt)
                // The holder binds its arguments before one step runs. If a row comes back, column
                // 0 is read as an int, so a query that matches nothing gives 0 rather than an
                // error.
                return if (stmt.step()) stmt.getInt(0) else 0
            }
            18 -> {
                val activity = target as PageSubscriptionDetailActivity
                val isFollowing = p1 as Boolean

                // Visibility 0 is View.VISIBLE and 8 is View.GONE, so only two cases act:
                // unfollowing while the banner shows, and following while it is gone. Any other
                // pairing, such as true arriving while the banner is already visible, leaves the
                // banner as it is.
                if (!isFollowing && activity.binding.subscriptionBanner.visibility == 0) {

                    with(activity.binding.subscriptionLabel) {
                        // The chevron fills the start-side drawable slot, and the three zeros
                        // leave the top, end and bottom slots empty.
                        this.setCompoundDrawablesWithIntrinsicBounds(
                            R.drawable.ic_chevron_down,
                            0,
                            0,
                            0
                        )
                        setTextColor(activity.getColor(R.color.apple_primary_color))
                    }

                    activity.binding.subscriptionBanner.setBackgroundResource(R.drawable.page_subscription_background)

                    // This branch never changes the banner's visibility itself. The listener is
                    // attached before the animation goes to a coroutine in the activity's
                    // lifecycle scope, and that scope is cancelled when the lifecycle is
                    // destroyed.
                    val slideDown =
                        AnimationUtils.loadAnimation(activity, R.anim.slidedown_anim)

                    slideDown.setAnimationListener(AnimationListener(activity, 2))
                    activity.lifecycleScope.launch { StartAnimationCoroutine(activity, slideDown)() }

                } else if (isFollowing && activity.binding.subscriptionBanner.visibility == 8) {
                    // The banner is made visible before it is restyled and the slide-up starts, so
                    // the animation plays on a view that is shown.
                    activity.binding.subscriptionBanner.visibility = 0
                    activity.binding.subscriptionBanner.setBackgroundResource(
                        R.drawable.page_subscription_followed_background
                    )
                    with(activity.binding.subscriptionLabel) {
                        this.setCompoundDrawablesWithIntrinsicBounds(
                            R.drawable.ic_checkmark,
                            0,
                            0,
                            0
                        )
                        setTextColor(activity.getColor(R.color.white))
                    }
                    val slideUp =
                        AnimationUtils.loadAnimation(activity, R.anim.slideup_anim)
                    activity.binding.subscriptionBanner.startAnimation(slideUp)
                }
            }
            25 -> {
                val activity = target as SearchActivity
                val q = p1 as String

                // The query reaches the helper unchanged, so an empty string is passed on as it
                // is.
                activity.setupRecyclerView(q)
            }
            26 -> {
                val f = target as SearchFilterFragment
                val filters = p1 as List<SearchFilter>

                f.filterAdapter.run {
                    // Filters are replaced wholesale rather than merged; the adapter is then
                    // redrawn.
                    this.filters.clear()
                    this.filters.addAll(filters)
                    notifyDataSetChanged()
                }
            }
        }
        // Every branch reaches this line except kind 6, which returns early with its count.
        return Unit
    }
}
