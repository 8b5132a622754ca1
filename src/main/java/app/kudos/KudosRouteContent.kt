/*
 * Composes the create route. It loads kudos categories once and shows CreatePollOrKudosScreen with
 * actions built from the activity. The categories state starts as null, and the fetch callback
 * writes the list into it, which recomposes this content. With the new design system, nothing is
 * shown until the list arrives, and the loaded list is then passed to the screen.
 */
package app.kudos

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import com.quaranix.messenger.android.feature.home.kudos.CreatePollOrKudosActivity
import model.response.KudosCategory
import app.model3.CurrentUserState
import app.kudos.PollHeaderContent as CreatePollOrKudosScreen

class KudosRouteContent(
    private val activity: CreatePollOrKudosActivity,
    private val isDesignSystemV2Enabled: Boolean,
    private val navController: androidx.navigation.NavHostController,
    private val currentUserState: State<CurrentUserState>,
) {
    @Composable
    operator fun invoke(scope: androidx.compose.animation.AnimatedContentScope, entry: androidx.navigation.NavBackStackEntry) {
        // remember keeps the same state object across recompositions, so the loaded list survives
        // and the callback's write is seen here.
        val categories = remember {
            mutableStateOf<List<KudosCategory>?>(
                null,
            )
        }
        // Keyed on Unit, the effect does not restart on recomposition, so the fetch runs once each
        // time this content enters composition.
        LaunchedEffect(Unit) {
            // isDesignSystemV2Enabled also decides whether the first category may be preselected
            // as theme.
            loadCategories(activity, categories, isDesignSystemV2Enabled)
        }
        val value = categories.value
        if (value != null) {
            // Shown only once categories is non-null. The action objects are remembered per call
            // site and rebuilt only when activity or navController change, and this call uses
            // variants 1, 1 and 0.
            CreatePollOrKudosScreen(
                activity.viewModel,
                activity.coilImageLoader,
                activity.imageUrlFormatter,
                activity,
                activity,
                activity.markwon,
                activity.translationsRepository,
                activity.formattingOptions,
                activity.featureManager.allowed(),
                currentUserState.value,
                remember(activity) { ScreenEventAction(activity, 1) },
                remember(activity) { ScreenInputAction(activity, 1) },
                remember(activity, navController) { ScreenNavigationAction(activity, navController, 0) },
                value,
            )
        }
        // Without the new design system the screen is also shown without categories.
        if (!isDesignSystemV2Enabled) {
            // This call passes null for categories and uses action variants 0, 0 and 1. Its
            // remembered actions are kept apart from those of the call above.
            CreatePollOrKudosScreen(
                activity.viewModel,
                activity.coilImageLoader,
                activity.imageUrlFormatter,
                activity,
                activity,
                activity.markwon,
                activity.translationsRepository,
                activity.formattingOptions,
                activity.featureManager.allowed(),
                currentUserState.value,
                remember(activity) { ScreenEventAction(activity, 0) },
                remember(activity) { ScreenInputAction(activity, 0) },
                remember(activity, navController) { ScreenNavigationAction(activity, navController, 1) },
                null,
            )
        }
    }
}
