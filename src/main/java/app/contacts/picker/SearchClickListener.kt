/*
 * Handles the contact picker's toolbar clicks. Kind 0 opens search from the search icon, shows the
 * keyboard and subscribes to the typed text; kind 1 navigates up; any other kind finishes the host
 * activity.
 */
package app.contacts.picker

import android.view.View

class SearchClickListener(val owner: ContactPickerFragment, val kind: Int) : View.OnClickListener {
    override fun onClick(arg: View) {
        when (kind) {
            0 -> {
                val location = IntArray(2)
                owner.searchMenuItem.getActionView()?.getLocationOnScreen(location)
                // The reveal starts at the horizontal centre of the action view. Example: x 900
                // and width 96 give 948, at the view's top y. With a null action view, both
                // coordinates stay 0 and the width counts as 0.
                owner.binding.toolbar.revealSearch(location[0] + (owner.searchMenuItem.getActionView()?.getWidth() ?: 0) / 2, location[1])
                val searchInput = owner.binding.toolbar.getBinding().searchEditText
                searchInput.post(SoftKeyboardRunnable(searchInput, 0))
                val subscription = owner.disposables
                // Typed text is passed on to the view model's search on the main scheduler
                val observable = md.o_2(owner.binding.toolbar.charSequenceObservable, 1)
                val mappedObservable = observable.e(300L)
                val filteredObservable = mappedObservable.h(owner.mainScheduler)
                val actions = ToolbarActions(owner, 2)
                val observer = hd.h_2(MultiCallback(actions, 0), fd.b_2.e)
                filteredObservable.a(observer)
                r9.a_2.y(subscription, observer)
            }
            1 -> {
                owner.navigateUp()
            }
            else -> {
                owner.requireActivity().finish()
            }
        }
    }
}
