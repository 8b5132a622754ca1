/*
 * Feeds pages for the senderId into an AppComponent, dropping stale handling when a newer emission
 * arrives.
 */
package app.kudos

import kotlinx.coroutines.flow.collectLatest

suspend fun ObserveSelectedCoroutine(viewModel: TimelineCreateViewModel) = viewModel.pageRepository.observePages(viewModel.senderId).collectLatest(AppComponent(viewModel))
