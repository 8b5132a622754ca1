/*
 * Shows the launchpad as one lazy list: labels and links are collected from the activity's view
 * model as Compose state, so any new emission recomposes the screen. Favourites come first under
 * their own title, then every link again under its category. A tap on a row reports the click
 * through the view model before handing the URL to deepLinkRouter. The star launches a favourite
 * toggle in the view model's scope.
 */
package com.quaranix.messenger.android.feature.launchpad

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewModelScope
import app.launchpad.ToggleFavoriteLinkCoroutine
import app.serializers.LaunchpadLink
import kotlinx.coroutines.launch
import theme.appTypography

/**
 * The launchpad: the user's favourite links, then every link under its category. A tap on a link
 * opens it (and is reported); the star sets or clears the link as a favourite.
 */
@Composable
fun LaunchpadActivity.LaunchpadScreen(onBackPress: () -> Unit) {
    val labels by viewModel.uiModel.collectAsState()
    val links by viewModel.items.collectAsState()
    Column(modifier = Modifier.fillMaxSize()) {
        Row(modifier = Modifier.fillMaxWidth()) {
            TextButton(onClick = onBackPress) { Text("Back") }
            Text(labels.launchpad, style = appTypography.titleLarge, modifier = Modifier.padding(12.dp))
        }
        LazyColumn(modifier = Modifier.fillMaxSize()) {
            // A null favourite counts as not a favourite. A favourite link appears twice: here and
            // again in its category.
            val favourites = links.filter { it.favorite == true }
            if (favourites.isNotEmpty()) {
                item { SectionTitle(labels.myFavourites) }
                items(favourites) { LinkRow(it, labels.myFavourites) }
            }
            // groupBy keeps categories in the order they first appear in links. A link with a null
            // category is grouped under an empty title.
            for ((category, categoryLinks) in links.groupBy { it.categoryName.orEmpty() }) {
                item { SectionTitle(category) }
                items(categoryLinks) { LinkRow(it, category) }
            }
        }
    }
}

@Composable
private fun SectionTitle(title: String) {
    Text(title, style = appTypography.titleMedium, modifier = Modifier.padding(horizontal = 16.dp, vertical = 8.dp))
}

@Composable
private fun LaunchpadActivity.LinkRow(link: LaunchpadLink, category: String) {
    Row(modifier = Modifier.fillMaxWidth()) {
        Text(
            link.name.orEmpty(),
            style = appTypography.bodyLarge,
            modifier = Modifier
                .weight(1f)
                .clickable {
                    // The category reported is the section the row sits in, so a tap in the
                    // favourites section reports labels.myFavourites rather than the link's own
                    // category.
                    viewModel.trackLinkClick("Launchpad", link, category)
                    deepLinkRouter.openUrl(link.url ?: "")
                }
                .padding(16.dp)
        )
        val id = link.id
        // The toggle needs the link's id, so a link without one gets no star.
        if (id != null) {
            // Read at composition: a link shown as ★ sends false to the toggle, one shown as ☆
            // sends true.
            val favourite = link.favorite == true
            TextButton(onClick = {
                viewModel.viewModelScope.launch {
                    // Launched in viewModelScope rather than a composition scope, so the toggle
                    // keeps running if this row leaves the composition.
                    ToggleFavoriteLinkCoroutine(!favourite, viewModel, id, link.url).run()
                }
            }) { Text(if (favourite) "★" else "☆") }
        }
    }
}
