/*
 * Three classes each hold a title, a message, a dismiss callback and a button label, and draw them
 * as Compose UI through a Content() method that must be called from a composable context.
 * AlertContent places a warning icon beside the stacked texts and a full-width button.
 * CustomContentCard wraps CustomContent in an elevated white card. CustomContent stacks a close
 * image, a check-mark image, the centered texts and a button vertically. In each layout the tag
 * string is the button label, and the button calls onDismiss directly; in CustomContent the close
 * image calls it too.
 */
package app.form.ui

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Card
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import theme.AppTextStyles

class AlertContent(
    private val title: String,
    private val message: String,
    private val onDismiss: () -> Unit,
    private val tag: String,
) {
    @Composable
    fun Content() {
        // The 16dp padding insets the whole row, and the icon is centered vertically against the
        // full height of the text-and-button column.
        Row(
            modifier = Modifier.padding(16.dp),
            horizontalArrangement = Arrangement.spacedBy(8.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The painter and tint come from integer resource ids that are resolved at composition
            // time.
            Icon(
                painter = painterResource(2131231189),
                contentDescription = "warning",
                modifier = Modifier.size(20.dp),
                tint = colorResource(2131100470)
            )
            // The outer column puts 16dp between the text group and the button, while the inner
            // column keeps the title and message 4dp apart.
            Column(verticalArrangement = Arrangement.spacedBy(16.dp)) {
                Column(verticalArrangement = Arrangement.spacedBy(4.dp)) {
                    Text(
                        text = title,
                        letterSpacing = 0.sp,
                        style = AppTextStyles.body.copy(fontWeight = FontWeight.SemiBold),
                    )
                    Text(
                        text = message,
                        letterSpacing = 0.sp,
                        style = AppTextStyles.body,
                    )
                }
                // Default and pressed elevation are both zero, so the button stays flat when
                // pressed. The border is a resource color at 20% alpha.
                Button(
                    onClick = onDismiss,
                    modifier = Modifier.fillMaxWidth(),
                    elevation = ButtonDefaults.elevation(defaultElevation = 0.dp, pressedElevation = 0.dp),
                    shape = RoundedCornerShape(4.dp),
                    border = BorderStroke(1.dp, colorResource(2131100528).copy(alpha = 0.2f)),
                    colors = ButtonDefaults.buttonColors(backgroundColor = colorResource(2131100663))
                ) { Text(tag) }
            }
        }
    }
}

class CustomContentCard(
    private val title: String,
    private val message: String,
    private val onDismiss: () -> Unit,
    private val tag: String,
) {
    @Composable
    fun Content() {
        // This padding sits outside the card, giving a 16dp margin around it; CustomContent adds
        // its own 16dp inset inside the card.
        Card(
            modifier = Modifier.padding(16.dp),
            shape = RoundedCornerShape(8.dp),
            backgroundColor = Color.White,
            elevation = 8.dp
        ) {
            // A new CustomContent is built on each recomposition and receives the four values
            // unchanged.
            CustomContent(title, message, onDismiss, tag).Content()
        }
    }
}

class CustomContent(
    private val title: String,
    private val message: String,
    private val onDismiss: () -> Unit,
    private val tag: String,
) {
    @Composable
    fun Content() {
        // Width is filled first and padding applied after, so content is inset 16dp from each edge
        // of the full width.
        Box(modifier = Modifier.fillMaxWidth().padding(16.dp)) {
            Column(
                modifier = Modifier.fillMaxWidth(),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // Close icon aligned to the end of the first line
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.End,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // Clickable comes before padding and size, so the touch area includes the
                    // padding: 4dp on each side of a 12dp icon gives a 20dp square.
                    Image(
                        painter = painterResource(2131230917),
                        contentDescription = "Close",
                        modifier = Modifier
                            .clickable { onDismiss() }
                            .padding(4.dp)
                            .size(12.dp),
                        colorFilter = ColorFilter.tint(Color.Black)
                    )
                }
                // The fixed 24dp gaps around the check mark and before the button set the card's
                // vertical rhythm; title and message are only 8dp apart.
                Spacer(Modifier.height(24.dp))

                Image(
                    painter = painterResource(2131230877),
                    contentDescription = "Check Mark",
                    modifier = Modifier.size(72.dp)
                )

                Spacer(Modifier.height(24.dp))

                Text(
                    text = title,
                    textAlign = TextAlign.Center,
                    style = TextStyle(
                        color = Color.Black,
                        fontSize = 17.sp,
                        fontWeight = FontWeight.SemiBold,
                        lineHeight = 22.sp
                    )
                )

                Spacer(Modifier.height(8.dp))

                Text(
                    text = message,
                    textAlign = TextAlign.Center,
                    style = TextStyle(
                        color = Color.Black,
                        fontSize = 16.sp,
                        fontWeight = FontWeight.Normal,
                        lineHeight = 20.sp
                    )
                )

                Spacer(Modifier.height(24.dp))

                // Only the default elevation is zeroed here, so the pressed elevation keeps the
                // library default, unlike the flat button in AlertContent.
                Button(
                    onClick = onDismiss,
                    modifier = Modifier.fillMaxWidth(),
                    elevation = ButtonDefaults.elevation(defaultElevation = 0.dp),
                    border = ButtonDefaults.outlinedBorder,
                    colors = ButtonDefaults.buttonColors(backgroundColor = Color.White)
                ) { Text(tag) }
            }
        }
    }
}
