/*
 * Feeds communities for the senderId into a ChatAction, dropping stale handling when a newer
 * emission arrives.
 */
package app.kudos

import kotlinx.coroutines.flow.collectLatest

suspend fun ObserveResultsCoroutine(viewModel: TimelineCreateViewModel) = viewModel.communityRepository.observeCommunities(viewModel.senderId).collectLatest(ChatAction(viewModel))
