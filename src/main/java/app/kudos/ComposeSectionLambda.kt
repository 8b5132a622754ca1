/*
 * Registers the kudos navigation routes on a NavGraphBuilder for CreatePollOrKudosActivity. The
 * only constructor sets kind 0 and stores the activity, flag, NavHostController and user state,
 * which invoke reads back by casting.
 */
package app.kudos

import androidx.compose.runtime.State
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.compose.composable
import app.model3.CurrentUserState
import com.quaranix.messenger.android.feature.home.kudos.CreatePollOrKudosActivity

class ComposeSectionLambda : (Any?) -> Any {
    private val kind: Int
    private val data: Any?
    private val flag: Boolean
    private val payload: Any?
    private val context: Any?

    constructor(activity: CreatePollOrKudosActivity, flag: Boolean, nav: NavHostController, state: State<*>) {
        kind = 0
        data = activity
        this.flag = flag
        payload = nav
        context = state
    }

    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?): Any = when (kind) {
        0 -> {
            val activity = data as CreatePollOrKudosActivity
            val nav = payload as NavHostController
            // The stored State is cast unchecked, so its value type is checked only when the value
            // is read.
            val backHandler = context as State<CurrentUserState>
            val builder = p1 as NavGraphBuilder
            // One route lambda is built per invoke and shared by every composition of
            // share_message.
            val route = KudosRouteContent(activity, flag, nav, backHandler)
            builder.composable("share_message") { entry -> route(this, entry) }
            builder.composable("select_target") { KudosTargetSelection(activity, nav) }
            Unit
        }
        // Kinds 1 to 4, which no file creates, stand in MergedComposeSectionLambda.kt.
        else -> throw IllegalArgumentException("ComposeSectionLambda kind $kind")
    }
}
