package dashboard

import androidx.annotation.PluralsRes
import androidx.annotation.StringRes
import com.quaranix.messenger.android.io.model.receive.CommunityItemResponse
import com.quaranix.messenger.android.io.model.receive.EventResponse
import com.quaranix.messenger.android.io.model.receive.LaunchpadCategoriesResponse
import com.quaranix.messenger.android.io.model.receive.LaunchpadContentResponse
import com.quaranix.messenger.android.io.model.receive.PageItemResponse

// The models of the dashboard's sections, under the names DashboardViewModel's states give them.

/** The launchpad section: the first category with its links. */
typealias LaunchpadUiModel = LaunchpadCategoriesResponse

/** The time-off section. */
typealias TimeOffUiModel = TimeoffUIModel

/** The time-off section, as its loader spells it. */
typealias TimeoffUiModel = TimeoffUIModel

/** A content card (featured post or article) of the recent-content and trending sections. */
typealias StoryUiModel = ContentUiModel

/** An invitation of the invitations section. */
typealias NewsUiModel = CommunityItemResponse

/** A page the user follows. */
typealias PageUiModel = PageItemResponse

/** A card of the communities section. */
typealias CommunityUiModel = ContentUiModel

/** An upcoming event. */
typealias EventUiModel = EventResponse

/** The category's links, as the launchpad loader names them. */
internal val LaunchpadCategoriesResponse.contentResponse: LaunchpadContentResponse?
    get() = links

/** The translated plural [pluralId] for [quantity], formatted with [formatArgs]. */
internal fun DashboardViewModel.formatPlural(formatArgs: Array<Any>, @PluralsRes pluralId: Int, quantity: Int): String =
    translatePlural(formatArgs, pluralId, quantity)

/** The plural [pluralId] for [quantity] from the view model's resources, formatted with [formatArgs]. */
internal fun DashboardViewModel.getQuantityString(formatArgs: Array<Any>, @PluralsRes pluralId: Int, quantity: Int): String =
    resources.getQuantityString(pluralId, quantity, *formatArgs)

/** The string [textId] from the view model's resources. */
internal fun DashboardViewModel.getString(@StringRes textId: Int): String = resources.getString(textId)
