package app.kudos

import analytics.TranslationRepository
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
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import app.home.viewmodel.KudosViewModel
import app.model3.CurrentUserState
import app.model3.SuccessState
import app.ui2.AppTheme
import com.quaranix.messenger.android.feature.home.kudos.CreatePollOrKudosActivity
import model.response.KudosCategory
import session.SessionStore

/**
 * The content of the poll or kudos screen (what ActivityContentLambda kinds 0 to 2 compose): the
 * app's theme, a surface of the screen's background colour and a navigation host with the two
 * destinations that ComposeSectionLambda kind 0 registers: "share_message" (the form) and
 * "select_target" (the colleagues the kudos goes to).
 */
@Composable
fun CreatePollOrKudosContent(activity: CreatePollOrKudosActivity) {
    AppTheme.provideTheme(false) {
        Surface(modifier = Modifier.fillMaxSize(), color = colorResource(2131100663)) {
            val navController = rememberNavController()
            NavHost(navController, startDestination = "share_message") {
                composable("share_message") { CreatePollOrKudosForm(activity, navController) }
                composable("select_target") { KudosTargetSelection(activity, navController) }
            }
        }
    }
}

/**
 * The form (PollHeaderContent, the screen that KudosRouteContent composes as
 * CreatePollOrKudosScreen): a post of a kudos or poll goes through the kudos view model, to the
 * timeline the screen was opened for; "select_target" opens the colleagues' selection.
 */
@Composable
private fun CreatePollOrKudosForm(activity: CreatePollOrKudosActivity, navController: NavHostController) {
    val viewModel = activity.viewModel
    val submitter: KudosViewModel = activity.lazyHelper
    val submitState by submitter.submitStateFlow.collectAsState()
    val contactPresenter = remember(activity) { activity.contactPresenterFactory.create(activity, activity) }
    val authorId = viewModel.sharedPrefsStorage.currentUserId()
    // The item goes to the timeline it is created in: the sender's (none: the repository posts to
    // the user's own).
    val timeline = listOfNotNull(viewModel.senderId.ifEmpty { null })
    // The server's kudos categories that the app stored, read once when the form offers
    // categories; the first is preselected as the design system's flag asks (what KudosRouteContent's
    // loadCategories and KudosActionHandler kind 0 do), unless the user chose another.
    val categories = remember { mutableStateOf<List<KudosCategory>?>(null) }
    LaunchedEffect(Unit) {
        if (viewModel.featureFlags.isKudosCategoriesEnabled()) {
            val store = submitter.kudosCategoriesUseCase.dataStore as SessionStore
            val loaded = runCatching { store.getCustomKudosCategories()?.categories }.getOrNull()
            categories.value = loaded
            val first = loaded?.firstOrNull()
            if (first != null && activity.featureManager.isEnabled()) {
                val selected = viewModel.selectedKudosType.value.id
                if (selected.isBlank() || selected == first.id || selected == viewModel.kudosTypes.first()) {
                    viewModel.selectCategory(first)
                }
            }
        }
    }
    PollHeaderContent(
        viewModel = viewModel,
        imageLoader = activity.eventTracker,
        imageUrlFormatter = activity.navigator2,
        onClickTimelineItemAuthor = activity,
        linkMessageClickedHandler = activity,
        markwon = activity.dependencyHolder,
        translationsRepository = activity.flagsRepository as TranslationRepository,
        contactPresenter = contactPresenter,
        autoFocus = false,
        createPostState = postedItemState(submitState),
        onPostClickedForKudos = { message, type, recipients ->
            submitter.submitKudos(
                message,
                type,
                recipients.mapNotNull { it.sender.id },
                viewModel.getUploadedAttachments().map { it.uid },
                authorId,
                timeline,
            )
        },
        onPostClickedForPoll = { message, options ->
            submitter.submitPoll(message, options, viewModel.getUploadedAttachments().map { it.uid }, authorId, timeline)
        },
        onSelectTargetClicked = { navController.navigate("select_target") },
        list = categories.value,
    )
}

/**
 * The submission's state as the form reads it: a posted item (the server's answer) as the app's
 * timeline item.
 */
private fun postedItemState(state: CurrentUserState): CurrentUserState =
    if (state is SuccessState<*> && state.data is model.response.TimelineItem) {
        SuccessState(app.model2.TimelineItem(id = (state.data as model.response.TimelineItem).id))
    } else {
        state
    }

/** The colleagues a kudos can go to, searched by name; a tap checks or unchecks one. */
@Composable
private fun KudosTargetSelection(activity: CreatePollOrKudosActivity, navController: NavHostController) {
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
