/*
 * Reacts to search-toolbar events by changing the toolbar's image view, with kind choosing the
 * reaction. Kind 0 receives the text and shows the image view if it was gone. Other kinds hide the
 * view and then notify the optional callback, passing it the toolbar.
 */
package app.misc.dispatch;

import kotlin.jvm.functions.Function1;

import kotlin.Unit;

import com.quaranix.messenger.android.ui.custom.search.ToolbarWithSearch;

import app.databinding.EditorToolbarBinding;

public final class SearchTextListener implements Function1 {
    public final int kind;
    public final ToolbarWithSearch toolbar;

    public SearchTextListener(ToolbarWithSearch toolbarWithSearch, int kind) {
        this.kind = kind;
        this.toolbar = toolbarWithSearch;
    }

    @Override
    public final Object invoke(Object obj) {
        int i = this.kind;
        CharSequence charSequence = (CharSequence) obj;
        switch (i) {
            case 0:
                EditorToolbarBinding editorToolbarBinding = this.toolbar.binding;
                // 8 is View.GONE and 0 is View.VISIBLE, so a view that is INVISIBLE (4) is left
                // unchanged.
                if (editorToolbarBinding.imageView.getVisibility() == 8) {
                    editorToolbarBinding.imageView.setVisibility(0);
                }
                return Unit.INSTANCE;
            default:
                ToolbarWithSearch toolbarWithSearch = this.toolbar;
                toolbarWithSearch.binding.imageView.setVisibility(8);
                Function1 function1 = toolbarWithSearch.searchViewUnused;
                // When the callback is null, the view is only hidden.
                if (function1 != null) {
                    function1.invoke(toolbarWithSearch);
                }
                return Unit.INSTANCE;
        }
    }
}
