/*
 * Returns one of the activity's view-model values chosen by variant: 1 gives the store, 0 the
 * default factory, and any other value the creation extras.
 */
package app.pageitem

import com.quaranix.messenger.android.feature.pagesubscriptiondetail.PageSubscriptionDetailActivity

class ActivityValueSupplier(
    private val receiver: PageSubscriptionDetailActivity,
    private val variant: Int
    )  {
    operator fun invoke(): Any? = when(variant) {
        1 -> (receiver.viewModelStore)
        0 -> (receiver.defaultViewModelProviderFactory)
         else -> receiver.defaultViewModelCreationExtras
    }
}
