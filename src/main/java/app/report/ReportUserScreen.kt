package app.report

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Scaffold
import androidx.compose.material.TopAppBar
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.compose.runComposable
import app.ui2.AppTheme
import reportuser.ReportUserViewModel

/**
 * The report screen of ReportUserActivity, in the form that UiLambda kind 3 calls it (the Compose
 * compiler's: composer and change flags as arguments). [onClose] is the one callback it is given:
 * the close icon and the system back both call it.
 */
fun ReportUserScreen(viewModel: ReportUserViewModel, onClose: () -> Unit, composer: Composer, changed: Int) =
    composer.runComposable(changed) { ReportUserContent(viewModel, onClose) }

/**
 * The screen's frame: a top bar with the close icon over the report form's area; the form itself
 * (title, message, send) is the left-out content lambda of the screen (ScreenSectionLambda kind 1).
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
            Box(Modifier.fillMaxSize().padding(padding))
        }
    }
}
