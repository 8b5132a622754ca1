/*
 * Draws a list of untyped entries as a horizontally scrolling row of cards, keeping only the
 * HeroTeaserSlide entries, and makes a card clickable only when its slide has a url.
 */
package feed

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Card
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.callbacks.TextCallback
import com.quaranix.messenger.android.io.model.receive.HeroTeaserSlide

/**
 * The landing page's hero teaser: one card a slide, its headline over its subline; a tap opens the
 * slide's link through [callback].
 */
@Composable
fun FeedEntries(entries: List<*>?, callback: TextCallback) {
    // A null list gives an empty row, and nulls and entries of any other type are dropped, so a
    // list of one string, one null and one slide shows a single card.
    val slides = entries.orEmpty().filterIsInstance<HeroTeaserSlide>()
    LazyRow(modifier = Modifier.fillMaxWidth()) {
        items(slides) { slide ->
            Card(
                modifier = Modifier
                    .padding(8.dp)
                    .clickable(enabled = slide.url != null) { slide.url?.let(callback::onText) }
            ) {
                Column(modifier = Modifier.padding(16.dp)) {
                    // A missing headline still takes the title line as empty text, while a missing
                    // subline adds no line at all.
                    Text(slide.headline.orEmpty(), style = MaterialTheme.typography.titleMedium)
                    slide.subline?.let { Text(it, style = MaterialTheme.typography.bodyMedium) }
                }
            }
        }
    }
}
