package app.kudos

import android.widget.Toast
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.material.Button
import androidx.compose.material.Checkbox
import androidx.compose.material.MaterialTheme
import androidx.compose.material.OutlinedTextField
import androidx.compose.material.RadioButton
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import app.home.viewmodel.KudosViewModel
import app.model3.ErrorResult
import app.model3.SuccessState
import app.timeline2.TimelineCreateType
import app.ui2.AppTheme
import com.quaranix.messenger.android.feature.home.kudos.CreatePollOrKudosActivity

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
 * The form: the title of what is made, for a kudos its type and its colleagues (a tap opens the
 * selection), for a poll its options, then the message and the publish button. The outcome of the
 * submission shows as a toast; a success closes the screen.
 */
@Composable
private fun CreatePollOrKudosForm(activity: CreatePollOrKudosActivity, navController: NavHostController) {
    val viewModel = activity.viewModel
    val submitter: KudosViewModel = activity.lazyHelper
    val texts by viewModel.uiState.collectAsState()
    val submitState by submitter.submitStateFlow.collectAsState()
    val context = LocalContext.current
    LaunchedEffect(submitState) {
        when (val state = submitState) {
            is SuccessState<*> -> activity.finish()
            is ErrorResult -> Toast.makeText(context, state.message, Toast.LENGTH_SHORT).show()
            else -> Unit
        }
    }
    val isKudos = viewModel.createType == TimelineCreateType.KUDOS
    val recipients = viewModel.selectedItems.filter { it.checked }
    Column(modifier = Modifier.fillMaxSize().padding(16.dp)) {
        Text(if (isKudos) texts.titleKudos else texts.titlePoll, style = MaterialTheme.typography.h6)
        Spacer(Modifier.height(16.dp))
        if (isKudos) {
            Text(texts.titleSelectKudosType, style = MaterialTheme.typography.subtitle2)
            val typeNames = listOf(texts.kudosTypeCelebrate, texts.kudosTypeAppreciate, texts.kudosTypeRecognize)
            viewModel.kudosTypes.forEachIndexed { index, type ->
                Row(
                    verticalAlignment = Alignment.CenterVertically,
                    modifier = Modifier.fillMaxWidth().clickable { viewModel.selectTheme(type) },
                ) {
                    RadioButton(selected = viewModel.selectedKudosType.value.id == type, onClick = null)
                    Text(typeNames.getOrElse(index) { type })
                }
            }
            Spacer(Modifier.height(16.dp))
            Text(texts.titleSendKudosTo, style = MaterialTheme.typography.subtitle2)
            Text(
                text = if (recipients.isEmpty()) texts.textAddColleagues
                else recipients.joinToString { it.sender.displayName.orEmpty() },
                modifier = Modifier.fillMaxWidth().clickable { navController.navigate("select_target") }.padding(vertical = 12.dp),
            )
        } else {
            val options = viewModel.pollOptions
            options.forEachIndexed { index, option ->
                OutlinedTextField(
                    value = option,
                    onValueChange = { viewModel.updatePollOption(index, it) },
                    modifier = Modifier.fillMaxWidth(),
                )
            }
            if (options.size < 8) TextButton(onClick = { viewModel.addPollOption() }) { Text("+") }
        }
        Spacer(Modifier.height(16.dp))
        Text(if (isKudos) texts.titleWriteMessage else texts.pollTextHint, style = MaterialTheme.typography.subtitle2)
        OutlinedTextField(
            value = viewModel.inputText.value,
            onValueChange = { viewModel.inputText.value = it },
            placeholder = { Text(texts.kudosMessageHint) },
            modifier = Modifier.fillMaxWidth(),
        )
        Spacer(Modifier.height(8.dp))
        Text(if (isKudos) texts.messageOnlyMemberCanSeeKudos else texts.messageAllUserCanSeeKudos, style = MaterialTheme.typography.caption)
        Spacer(Modifier.height(16.dp))
        Row(modifier = Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.End) {
            val message = viewModel.inputText.value
            val options = viewModel.pollOptions
            val attachments = viewModel.getUploadedAttachments().map { it.uid }
            val authorId = viewModel.sharedPrefsStorage.currentUserId()
            // The item goes to the timeline it is created in: the sender's (none: the repository
            // posts to the user's own).
            val timeline = listOfNotNull(viewModel.senderId.ifEmpty { null })
            Button(
                onClick = {
                    if (isKudos) {
                        submitter.submitKudos(
                            message,
                            viewModel.selectedKudosType.value.id,
                            recipients.mapNotNull { it.sender.id },
                            attachments,
                            authorId,
                            timeline,
                        )
                    } else {
                        submitter.submitPoll(message, options.filter { it.isNotBlank() }, attachments, authorId, timeline)
                    }
                },
                enabled = message.isNotBlank() && (if (isKudos) recipients.isNotEmpty() else options.count { it.isNotBlank() } >= 2),
            ) { Text(texts.post) }
        }
    }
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
