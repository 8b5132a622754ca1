/*
 * Concrete binding for the search fragment layout: create() maps eight slots, passes seven typed
 * views to SearchListBinding, clears the root CoordinatorLayout's tag and ties the binding to the
 * root before scheduling a first pass. Nothing in the layout is bound to data, so mDirtyFlags is
 * the only state and onFieldChange() and setVariable() reject everything.
 */
package app.databinding;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import com.quaranix.messenger.android.R;

public final class MessageListSearchBinding extends SearchListBinding {
    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        // Slots 1 to 7 come from these ids; slot 0 is the root and is not passed to the
        // constructor.
        sparseIntArray.put(R.id.toolbar1, 1);
        sViewsWithIds.put(R.id.edit_text2_2, 2);
        sViewsWithIds.put(R.id.image_view3_2, 3);
        sViewsWithIds.put(R.id.image_view4_2, 4);
        sViewsWithIds.put(R.id.recycler_view5_3, 5);
        sViewsWithIds.put(R.id.recycler_view6, 6);
        sViewsWithIds.put(R.id.text_view7, 7);
    }

    public MessageListSearchBinding(DataBindingComponent dataBindingComponent, View view, ImageView imageView, ImageView imageView2, AppCompatEditText appCompatEditText, TextView textView, RecyclerView recyclerView, Toolbar toolbar, RecyclerView recyclerView2) {
        super(dataBindingComponent, view, imageView, imageView2, appCompatEditText, textView, recyclerView, toolbar, recyclerView2);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Nonzero from create() until the first executeBindings() clears it.
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Any nonzero value marks pending work, since executeBindings() binds nothing.
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int i, Object obj, int i2) {
        // No field is observed, so every notification is ignored.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variable of this layout is set through a BR id.
        return false;
    }

    /**
     * Builds the binding of layout fragment_search from its inflated root; the data-binding mapper
     * calls this once the root's tag matched.
     */
    public static MessageListSearchBinding create(DataBindingComponent bindingComponent, View view) {
        // Eight slots: the root in slot 0 and the seven listed ids, no included layouts.
        Object[] views = mapBindings(bindingComponent, view, 8, null, sViewsWithIds);
        // Mapping into SearchListBinding's fields: slot 3 backImage, 4 sendImage, 2 inputText, 7
        // placeholderText, 6 messageList, 1 toolbar and 5 searchResults.
        MessageListSearchBinding binding = new MessageListSearchBinding(bindingComponent, view, (ImageView) views[3], (ImageView) views[4], (AppCompatEditText) views[2], (TextView) views[7], (RecyclerView) views[6], (Toolbar) views[1], (RecyclerView) views[5]);
        binding.mDirtyFlags = -1L;
        ((CoordinatorLayout) views[0]).setTag(null);
        // Lets the library return this binding for the root view.
        binding.setRootTag(view);
        binding.invalidateAll();
        return binding;
    }
}
