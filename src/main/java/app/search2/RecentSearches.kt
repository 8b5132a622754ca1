package app.search2

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import analytics.TranslationRepository
import app.globalsearch.model.RecentlyViewedItem
import com.quaranix.messenger.android.R

/**
 * The global search's recents panel (SearchFragment's composeView, the content of MergedUiLambda kind 8): the
 * recently viewed results and the recent search terms, each list under its title with its clear action; a tap on a
 * result opens it again, a tap on a term searches it again.
 */
@Composable
internal fun RecentSearches(
    items: List<RecentlyViewedItem>,
    onDelete: () -> Unit,
    onItem: (RecentlyViewedItem) -> Unit,
    selected: List<String>,
    onClose: () -> Unit,
    onQuery: (String) -> Unit,
    translations: TranslationRepository,
) {
    Column(Modifier.fillMaxWidth().padding(16.dp)) {
        if (items.isNotEmpty()) {
            Header(translations.getString(R.string.search_recently_viewed), translations.getString(R.string.search_clear), onDelete)
            items.forEach { item -> Text(item.title, Modifier.fillMaxWidth().clickable { onItem(item) }.padding(vertical = 8.dp)) }
        }
        if (selected.isNotEmpty()) {
            Header(translations.getString(R.string.search_recent_searches), translations.getString(R.string.search_clear), onClose)
            selected.forEach { term -> Text(term, Modifier.fillMaxWidth().clickable { onQuery(term) }.padding(vertical = 8.dp)) }
        }
    }
}

@Composable
private fun Header(title: String, clear: String, onClear: () -> Unit) {
    Row(Modifier.fillMaxWidth().padding(vertical = 8.dp)) {
        Text(title, Modifier.weight(1f), style = MaterialTheme.typography.titleSmall)
        Text(clear, Modifier.clickable(onClick = onClear), color = MaterialTheme.colorScheme.primary)
    }
}
