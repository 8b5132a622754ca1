/*
 * Handles clicks on the search toolbar: kind 0 clears the edit text, and any other kind hides the
 * search bar.
 */
package app.misc.dispatch;

import android.view.View;

import com.quaranix.messenger.android.ui.custom.search.ToolbarWithSearch;

public final class ToolbarClickListener implements View.OnClickListener {
    public final int kind;
    public final ToolbarWithSearch toolbar;

    public ToolbarClickListener(ToolbarWithSearch toolbarWithSearch, int kind) {
        this.kind = kind;
        this.toolbar = toolbarWithSearch;
    }

    @Override
    public final void onClick(View view) {
        int i = this.kind;
        ToolbarWithSearch toolbarWithSearch = this.toolbar;
        switch (i) {
            case 0:
                // Passing null sets empty text, and the field's text watchers still run for that
                // change.
                toolbarWithSearch.binding.editText.setText((CharSequence) null);
                return;
            default:
                int i2 = ToolbarWithSearch.NO_FLAGS;
                toolbarWithSearch.hideSearchBar();
                return;
        }
    }
}
