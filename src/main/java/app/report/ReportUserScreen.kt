package app.report

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Button
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.MaterialTheme
import androidx.compose.material.OutlinedTextField
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.material.TopAppBar
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import app.loader2.ChatNavigator
import app.compose.runComposable
import app.ui2.AppTheme
import reportuser.ReportSending
import reportuser.ReportSent
import reportuser.ReportUserViewModel

/**
 * The report screen of ReportUserActivity, in the form that UiLambda kind 3 calls it (the Compose
 * compiler's: composer and change flags as arguments). [onClose] is the one callback it is given:
 * the close icon and the system back both call it.
 */
fun ReportUserScreen(viewModel: ReportUserViewModel, onClose: () -> Unit, composer: Composer, changed: Int) =
    composer.runComposable(changed) { ReportUserContent(viewModel, onClose) }

/**
 * The screen: a top bar with the close icon over the report form, as the left-out content lambda of
 * the screen (ScreenSectionLambda kind 1) lays it out: title, description, the message field, and the
 * send button (enabled once the message is longer than 5 characters; a progress indicator while it is
 * sent). Once the server took the report the done message shows and the screen closes.
 */
@Composable
fun ReportUserContent(viewModel: ReportUserViewModel, onClose: () -> Unit) {
    BackHandler(onBack = onClose)
    MaterialTheme(colors = AppTheme.colors) {
        Scaffold(
            topBar = {
                TopAppBar(
                    title = {},
                    navigationIcon = {
                        IconButton(onClick = onClose) { Icon(Icons.Filled.Close, contentDescription = null) }
                    }
                )
            }
        ) { padding ->
            val state by viewModel.state.collectAsState()
            val context = LocalContext.current
            Column(Modifier.fillMaxSize().padding(padding).padding(16.dp)) {
                Text(state.uiModel.title, style = MaterialTheme.typography.h6)
                Text(state.uiModel.description, Modifier.padding(top = 8.dp), style = MaterialTheme.typography.body2)
                OutlinedTextField(
                    value = state.uiModel.text,
                    onValueChange = viewModel::updateMessage,
                    modifier = Modifier.padding(top = 16.dp).fillMaxWidth(),
                    label = { Text(state.uiModel.name) },
                )
                if (state.status is ReportSending) {
                    CircularProgressIndicator()
                } else {
                    Button(
                        onClick = viewModel::submit,
                        modifier = Modifier.fillMaxWidth(),
                        enabled = state.uiModel.text.length > 5,
                    ) { Text(state.uiModel.buttonLabel) }
                }
            }
            if (state.status is ReportSent) {
                LaunchedEffect(state.status) {
                    ChatNavigator.showMessage(context, if (viewModel.initialized) 2131952463 else 2131951751)
                    onClose()
                }
            }
        }
    }
}
