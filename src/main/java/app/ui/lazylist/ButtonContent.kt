/*
 * Draws the inside of a button in one of several fixed styles chosen by the integer variant given
 * at construction. Calling the object as a composable switches on that variant and emits plain
 * styled text, a full-width uppercase banner, or a row with an icon on each side of the label.
 * Text and variant never change after construction, so one object always draws the same layout,
 * and any variant outside 0 to 5 falls through to the icon row.
 */
package app.ui.lazylist

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.ui.theme.TextStyles
import java.util.Locale

/**
 * Holds the label and the layout selector; the variant is read only inside invoke.
 */
class ButtonContent(
    val text: String,
    val variant: Int
) {
    /**
     * Accepts an extra flag and delegates to the primary constructor with the text and variant
     * alone.
     */
    constructor(text: String, variant: Int, marker: Boolean) : this(text, variant)

    @Composable
    operator fun invoke(scope: Any) {
        // Variants 0 and 1 render identically, as do 2 and 3; for example, variant 3 gives the
        // same uppercase banner as variant 2.
        when(variant) {
            0 -> {
                // Only the color, size, weight and line height of the shared button style are
                // overridden.
                Text(
                    text = text,
                    style = TextStyles.button.copy(
                        color = colorResource(2131099675),
                        fontSize = 15.sp,
                        fontWeight = FontWeight.SemiBold,
                        lineHeight = 20.sp
                    ),
                )
            }
            1 -> {
                Text(
                    text = text,
                    style = TextStyles.button.copy(
                        color = colorResource(2131099675),
                        fontSize = 15.sp,
                        fontWeight = FontWeight.SemiBold,
                        lineHeight = 20.sp
                    ),
                )
            }
            2 -> {
                // Background comes before padding in the chain, so the colored fill also covers
                // the 24 dp bottom padding; reversing them would leave that strip uncolored.
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .background(colorResource(2131100529), RectangleShape)
                        .padding(bottom = 24.dp),
                    contentAlignment = Alignment.Center
                ) {
                    // Locale.ROOT keeps the uppercase form the same on every device locale,
                    // avoiding language-specific case rules.
                    val displayText = text?.uppercase(Locale.ROOT) ?: ""
                    Text(
                        text = displayText,
                        color = colorResource(2131100528),
                        style = TextStyle(
                            color = colorResource(2131100528),
                            fontSize = 16.sp,
                            fontWeight = FontWeight.Bold
                        )
                    )
                }
            }

            3 -> {
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .background(colorResource(2131100529), RectangleShape)
                        .padding(bottom = 24.dp),
                    contentAlignment = Alignment.Center
                ) {
                    val display = text?.uppercase(Locale.ROOT) ?: ""
                    Text(
                        text = display,
                        color = colorResource(2131100528),
                        style = TextStyle(
                            color = colorResource(2131100528),
                            fontSize = 16.sp,
                            fontWeight = FontWeight.Bold
                        )
                    )
                }
            }
            4 -> {
                Text(
                    text = text,
                    style = TextStyles.label,
                )
            }
            5 -> {
                // White centered text, slightly larger than the other variants at 17 sp with a 22
                // sp line height.
                Text(
                    text = text,
                    textAlign = TextAlign.Center,
                    style = TextStyle(
                        color = Color.White,
                        fontSize = 17.sp,
                        fontWeight = FontWeight.SemiBold,
                        lineHeight = 22.sp
                    )
                )
            }
            else -> {
                // Fallback layout: icon, label, icon, centered vertically across the full width.
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.Center,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Icon(
                        painter = painterResource(2131231017),
                        contentDescription = "Start Icon",
                        modifier = Modifier.size(14.dp),
                        tint = Color.White,
                    )
                    // Weight 1f gives the label all width left after the 14 dp and 22 dp icons,
                    // which pushes the end icon against the right edge; the 8 dp start padding
                    // separates the label from the start icon.
                    Text(
                        text = text,
                        modifier = Modifier.weight(1f).padding(start = 8.dp),
                        textAlign = TextAlign.Start,
                        style = TextStyle(
                            color = Color.White,
                            fontSize = 15.sp,
                            fontWeight = FontWeight.SemiBold,
                            lineHeight = 20.sp
                        )
                    )
                    // Tinted with the same color resource as the text of variants 0 and 1.
                    Icon(
                        painter = painterResource(2131230887),
                        contentDescription = "End Icon",
                        modifier = Modifier.size(22.dp),
                        tint = colorResource(2131099675),
                    )
                }
            }
        }
    }

}
