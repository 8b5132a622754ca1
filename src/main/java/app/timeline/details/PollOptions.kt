/*
 * Draws a poll as a column of tappable option rows, at most eight of them, followed by a total
 * vote count. Vote shares come from a map of percentage strings keyed by the option index written
 * as text. The current user's choice and any answered options are highlighted. Once the user has
 * voted, each row shows a bar behind its text whose width is the option's share, and the bar's
 * height follows the row's measured height. A tap on a row reports that row's index to the caller.
 */
package app.timeline.details

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.quaranix.messenger.android.R
import com.quaranix.messenger.android.io.model.receive.PollDataResponse

/**
 * A poll's options on the details screen of its post (HomeUtils.PollOptions of app/home/ui/HomeUtils.kt, which is
 * left out): each option a row to tap, with its share of the votes once the user voted, then the vote count.
 */
@Composable
fun PollOptions(options: List<String>, response: PollDataResponse?, onOptionSelected: (Int) -> Unit) {
    // With no response the map is empty, so every option's share resolves to 0.
    val votePercentages = response?.getVotePercentages() ?: emptyMap()
    // Having voted depends only on currentUserIndex; answers alone do not show shares or counts.
    val hasVoted = response?.currentUserIndex != null
    Column(modifier = Modifier.fillMaxWidth().padding(vertical = 8.dp)) {
        // At most eight options are shown
        options.take(8).forEachIndexed { index, option ->
            val currentUserIndex = response?.currentUserIndex
            val isSelected = currentUserIndex != null && index == currentUserIndex
            // Answer keys are index strings, so option 2 counts as answered when the key "2" is
            // present.
            val isAnswered = response?.answers?.keys?.contains(index.toString()) == true
            val isHighlighted = isSelected || isAnswered
            // The height starts at 0 and is filled in by onGloballyPositioned after layout, which
            // recomposes the bar at the row's real height.
            val optionHeight = remember { mutableIntStateOf(0) }
            // A value like "42.5%" has its % removed and is divided by 100, giving 0.425; a missing or unparsable
            // value gives 0, and the result is clamped to the range 0 to 1.
            val progress = ((votePercentages[index.toString()]?.replace("%", "")?.toFloatOrNull() ?: 0f) / 100f)
                .coerceIn(0f, 1f)
            // The selected option gets the tinted border; every other row uses the same neutral
            // border colour.
            val borderColor = if (isSelected) colorResource(R.color.color181).copy(alpha = 0.15f) else colorResource(2131100527)
            val textColor = if (hasVoted) colorResource(2131099702) else colorResource(2131099819)
            val textStyle = if (isSelected) TextStyle(fontSize = 17.sp, fontWeight = FontWeight.Bold) else TextStyle(fontSize = 17.sp)
            // Selection takes priority over being answered, so a selected option that also has an
            // answer gets the selected tint.
            val progressColor = if (isSelected) {
                colorResource(R.color.color181).copy(alpha = 0.15f)
            } else if (isAnswered) {
                colorResource(2131100527)
            } else {
                colorResource(2131100663)
            }
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .background(colorResource(2131100663))
                    .border(if (isHighlighted) 2.dp else 1.dp, borderColor, RoundedCornerShape(8.dp))
                    .onGloballyPositioned { optionHeight.intValue = it.size.height }
            ) {
                // Vote share bar behind the option row
                if (hasVoted) {
                    // The bar is drawn first so the row's content lies on top of it; with a
                    // progress of 0.425 it spans 42.5% of the width.
                    Box(
                        modifier = Modifier
                            .heightIn(min = with(LocalDensity.current) { optionHeight.intValue.toDp() })
                            .fillMaxWidth(progress)
                            .background(progressColor, RoundedCornerShape(0.dp))
                    )
                }
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .clickable { onOptionSelected(index) }
                        .padding(start = 16.dp, top = 12.dp, end = 16.dp, bottom = 12.dp),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    Image(
                        painter = painterResource(if (isSelected) 2131230880 else 2131230881),
                        contentDescription = if (isSelected) "Selected Poll Option" else "Unselected Poll Option",
                        modifier = Modifier.size(24.dp),
                    )
                    Text(text = option, modifier = Modifier.weight(1f).padding(start = 16.dp), color = textColor, style = textStyle)
                    Text(
                        text = if (hasVoted) votePercentages[index.toString()] ?: "0.0%" else " ",
                        modifier = Modifier.padding(start = 16.dp),
                        color = textColor,
                        style = textStyle,
                    )
                }
            }
            // Rows are separated by 16.dp and the last row shown is followed by 8.dp; with ten
            // options minOf gives 8, so index 7 is the last row.
            Spacer(modifier = Modifier.height(if (index < minOf(options.size, 8) - 1) 16.dp else 8.dp))
        }
        // When hasVoted is true the response is non-null, so the total comes from getTotalVotes;
        // otherwise the text reads "0 votes".
        Text(
            text = if (hasVoted) "${response?.getTotalVotes()} votes" else "0 votes",
            modifier = Modifier.align(Alignment.End).padding(end = 8.dp),
            style = TextStyle(fontSize = 15.sp, fontWeight = FontWeight.Bold),
        )
    }
}
