package components

import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle

/** The screen's main action: a filled button with its label in [textStyle]. */
@Composable
fun PrimaryButton(modifier: Modifier, text: String, textStyle: TextStyle, onClick: () -> Unit) {
    Button(onClick = onClick, modifier = modifier) {
        Text(text = text, style = textStyle)
    }
}
