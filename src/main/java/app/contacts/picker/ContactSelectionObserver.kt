/*
 * Feeds value updates into the contact picker fragment, with kind choosing how onChanged treats
 * each value. Each branch casts the value to the one type it expects. It then pushes the result
 * into the fragment's adapters, its view bindings or the loading indicator. Kind 2 keeps the
 * selected-contacts list and its empty placeholder in step, and scrolls to newly added entries. A
 * value whose type does not fit the branch fails at the cast with a ClassCastException.
 */
package app.contacts.picker

import androidx.lifecycle.Observer
import events.ViewEvent
import mapping.ModeMapper
import q4.C1_2
import selection.SelectionScrollRunnable
import app.chat.ui.ViewUtils

/**
 * kind is fixed at construction, so each instance must be attached to a stream whose values match
 * that kind's cast.
 */
class ContactSelectionObserver(val owner: ContactPickerFragment, val kind: Int) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        when (kind) {
            0 -> {
                val event = value as ViewEvent
                owner.eventHandler.handle(event)
            }
            1 -> {
                val pagerState = value as C1_2?
                val query = ModeMapper.toContactListMode(owner.viewModel.mode)
                owner.contactListMode = query
                // Null pager state is skipped, so the adapter keeps its previous
                // contents.
                if (pagerState != null) {
                    // Non-null here because of the check above.
                    owner.contactsAdapter.y(pagerState!!)
                }
            }
            2 -> {
                val frequentUsersState = value as C1_2?
                owner.contactsAdapter.D()
                owner.selectedContactsAdapter.D()

                if (frequentUsersState != null) {
                    val currentState = owner.selectedContactsAdapter.I.a()
                    // Position of the first newly added contact, or -1 if the selection did not grow
                    val itemsDiff = if (currentState != null) {
                        val diff = currentState.I
                        val diffResult = frequentUsersState.I
                        // Example: a new a() of 5 against an old a() of 3 gives itemsDiff 3. A new
                        // a() of 3 or less gives -1, as does having no current state, so nothing
                        // scrolls.
                        if (diffResult.a() > diff.a()) {
                            diff.a()
                        } else -1
                    } else -1

                    owner.selectedContactsAdapter.y(frequentUsersState)

                    if (itemsDiff != -1) {
                        ViewUtils.runAfterLayout(
                            owner.binding.selectedContactsRecyclerView,
                            SelectionScrollRunnable(owner, itemsDiff, 3)
                        )
                    }

                    // 0 is View.VISIBLE and 8 is View.GONE, so exactly one of the list and the
                    // empty placeholder is shown.
                    if (!frequentUsersState.isEmpty()) {
                        owner.binding.selectedContactsRecyclerView.setVisibility(0)
                        owner.binding.emptySelectionView.setVisibility(8)
                    } else {
                        owner.binding.selectedContactsRecyclerView.setVisibility(8)
                        owner.binding.emptySelectionView.setVisibility(0)
                    }

                    // The fragment is told last, after the adapters and visibility already reflect
                    // the new state. It is never told for a null state.
                    owner.onSelectionChanged(frequentUsersState)
                }
            }
            else -> {
                // Every kind other than 0, 1 and 2 lands here, so the value must be a non-null
                // Boolean or the cast throws.
                val animationEnded = value as Boolean
                val loadingIndicator = owner.loadingIndicator
                loadingIndicator.setVisible(animationEnded)
            }
        }
    }
}
