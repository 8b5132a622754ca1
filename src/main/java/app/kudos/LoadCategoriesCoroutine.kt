/*
 * Starts a category fetch on the activity's categoriesViewModel. Its callback stores the result in
 * categories and, when isDesignSystemV2Enabled, may preselect the first category as theme.
 */
package app.kudos

import androidx.compose.runtime.MutableState
import com.quaranix.messenger.android.feature.home.kudos.CreatePollOrKudosActivity
import model.response.KudosCategory

internal fun loadCategories(
    activity: CreatePollOrKudosActivity,
    categories: MutableState<List<KudosCategory>?>,
    isDesignSystemV2Enabled: Boolean,
) {
    activity.categoriesViewModel.fetchCategory(
        KudosActionHandler(0, categories, activity, isDesignSystemV2Enabled),
    )
}
