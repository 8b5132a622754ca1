package app.kudos

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.material.Checkbox
import androidx.compose.material.MaterialTheme
import androidx.compose.material.OutlinedTextField
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.rememberNavController
import androidx.lifecycle.viewModelScope
import app.home.viewmodel.LoadCategoriesStateJob
import app.model3.CurrentUserState
import app.model3.LoadingState
import kotlinx.coroutines.launch
import app.model3.SuccessState
import app.ui2.AppTheme
import com.quaranix.messenger.android.feature.home.kudos.CreatePollOrKudosActivity

/**
 * The content of the poll or kudos screen (what ActivityContentLambda kinds 0 to 2 compose): the
 * app's theme, a surface of the screen's background colour and a navigation host with the two
 * destinations that ComposeSectionLambda kind 0 registers: "share_message" (the form, KudosRouteContent) and
 * "select_target" (the colleagues the kudos goes to, SelectTargetContent's place).
 */
@Composable
fun CreatePollOrKudosContent(activity: CreatePollOrKudosActivity) {
    AppTheme.provideTheme(false) {
        Surface(modifier = Modifier.fillMaxSize(), color = colorResource(2131100663)) {
            val navController = rememberNavController()
            // The form's submission state, a posted item read as the app's timeline item.
            val submitState = activity.lazyHelper.submitStateFlow.collectAsState()
            val currentUserState = remember { derivedStateOf { postedItemState(submitState.value) } }
            val enabled = activity.featureManager.isEnabled()
            // With the flag on, the categories' state is loaded anew (ActivityContentLambda kind 2).
            remember(activity, enabled) {
                if (enabled) {
                    activity.lazyHelper.categoriesState.value = LoadingState
                    activity.lazyHelper.viewModelScope.launch { LoadCategoriesStateJob(activity.lazyHelper)() }
                }
            }
            val destinations = remember(activity, enabled, navController) {
                ComposeSectionLambda(activity, enabled, navController, currentUserState)
            }
            @Suppress("UNCHECKED_CAST")
            NavHost(navController, startDestination = "share_message", builder = destinations as NavGraphBuilder.() -> Unit)
        }
    }
}

/**
 * The submission's state as the form reads it: a posted item (the server's answer) as the app's
 * timeline item.
 */
private fun postedItemState(state: CurrentUserState): CurrentUserState =
    if (state is SuccessState<*> && state.data is model.response.TimelineItemResponse) {
        state.data.let { item ->
            SuccessState(app.model2.TimelineItem(
                id = item.id,
                data = item.data?.let { IdHolder.toTimelineData(it) },
                author = IdHolder.toSenderItem(item.author),
                recipient = item.recipients?.firstOrNull()?.let { IdHolder.toSenderItem(it) },
            ))
        }
    } else {
        state
    }

/** The colleagues a kudos can go to, searched by name; a tap checks or unchecks one. */
@Composable
internal fun KudosTargetSelection(activity: CreatePollOrKudosActivity, navController: NavHostController) {
    val viewModel = activity.viewModel
    val texts by viewModel.uiStateFlow.collectAsState()
    Column(modifier = Modifier.fillMaxSize()) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            TextButton(onClick = { navController.popBackStack() }) { Text("<") }
            Text(texts.title, style = MaterialTheme.typography.h6)
        }
        val term = remember { mutableStateListOf("") }
        OutlinedTextField(
            value = term[0],
            onValueChange = {
                term[0] = it
                viewModel.onQueryChanged(it)
            },
            placeholder = { Text(texts.searchPlaceHolder) },
            modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp),
        )
        LazyColumn(modifier = Modifier.fillMaxSize()) {
            itemsIndexed(viewModel.allItems) { index, item ->
                // The next page is asked for once the last row shows.
                if (index == viewModel.allItems.lastIndex) {
                    LaunchedEffect(viewModel.allItems.size) { viewModel.onSearch(term[0]) }
                }
                Row(
                    verticalAlignment = Alignment.CenterVertically,
                    modifier = Modifier.fillMaxWidth().clickable { viewModel.toggleItem(item) }.padding(horizontal = 16.dp),
                ) {
                    Checkbox(checked = item.checked, onCheckedChange = null)
                    Text(item.sender.displayName.orEmpty())
                }
            }
        }
    }
}
