/*
 * Concrete binding for a layout whose views carry no data expressions. create() maps the inflated
 * tree into eleven slots, hands the typed views to the MessageComposerBinding constructor, ties
 * the binding to its root view and schedules a first pass. The only state is mDirtyFlags:
 * invalidateAll() sets it, executeBindings() clears it and hasPendingBindings() reports whether it
 * is nonzero, each under this object's lock.
 */
package app.databinding;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Chronometer;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.quaranix.messenger.android.R;
import com.quaranix.messenger.android.feature.channel.ExpandableImageButtonLayout;
import com.quaranix.messenger.android.views.EditTextWithCommitContent;

public final class ChannelComposerBinding extends MessageComposerBinding {
    /**
     * Maps a view id to its slot in the array that mapBindings() fills; slots 1 to 10 are listed
     * here, while slot 0 holds the root.
     */
    public static final SparseIntArray sViewsWithIds;
    /**
     * Zero means no pass is pending; any other value means one is.
     */
    public long mDirtyFlags;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(2131362827, 1);
        sViewsWithIds.put(R.id.sendButton, 2);
        sViewsWithIds.put(R.id.text_view3_7, 3);
        sViewsWithIds.put(R.id.image_button4_2, 4);
        sViewsWithIds.put(R.id.image_button5, 5);
        sViewsWithIds.put(R.id.image_button6, 6);
        sViewsWithIds.put(R.id.expandable_image_button_layout2, 7);
        sViewsWithIds.put(R.id.linear_layout8, 8);
        sViewsWithIds.put(R.id.image_button9, 9);
        sViewsWithIds.put(R.id.chronometer10, 10);
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // There are no expressions to evaluate, so a pass only resets the flag, which turns
            // hasPendingBindings() false.
            this.mDirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Any nonzero value works because executeBindings() ignores which bits are set.
            this.mDirtyFlags = 1;
        }
        // Asks the library to schedule a pass, which ends in executeBindings(); called after the
        // lock is released.
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int i, Object obj, int i2) {
        // Returns false for every field, so no change notification marks this binding dirty.
        return false;
    }

    public ChannelComposerBinding(DataBindingComponent dataBindingComponent, View view, ImageButton imageButton, ExpandableImageButtonLayout expandableImageButtonLayout, TextView textView, ImageButton imageButton2, EditTextWithCommitContent editTextWithCommitContent, LinearLayout linearLayout, Chronometer chronometer, ImageButton imageButton3, ImageButton imageButton4, ImageButton imageButton5) {
        super(dataBindingComponent, view, imageButton, expandableImageButtonLayout, textView, imageButton2, editTextWithCommitContent, linearLayout, chronometer, imageButton3, imageButton4, imageButton5);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variable of this layout is set through a BR id.
        return false;
    }

    /**
     * Builds the binding of layout chat_box_view from its inflated root; the data-binding mapper
     * calls this once the root's tag matched.
     */
    public static ChannelComposerBinding create(DataBindingComponent bindingComponent, View view) {
        // Fills eleven slots, the root in slot 0 and the listed ids in slots 1 to 10; no included
        // layouts are passed.
        Object[] views = mapBindings(bindingComponent, view, 11, null, sViewsWithIds);
        // Arguments follow the superclass constructor's parameter order, not slot order: for
        // example slot 1, the EditTextWithCommitContent, is the fifth view argument.
        ChannelComposerBinding binding = new ChannelComposerBinding(bindingComponent, view, (ImageButton) views[9], (ExpandableImageButtonLayout) views[7], (TextView) views[3], (ImageButton) views[6], (EditTextWithCommitContent) views[1], (LinearLayout) views[8], (Chronometer) views[10], (ImageButton) views[2], (ImageButton) views[5], (ImageButton) views[4]);
        // Marks every bit dirty until invalidateAll() below replaces the value with 1.
        binding.mDirtyFlags = -1L;
        ((ConstraintLayout) views[0]).setTag(null);
        // Associates this binding with the root view so the library can return it for that view
        // later.
        binding.setRootTag(view);
        // Schedules the first pass.
        binding.invalidateAll();
        return binding;
    }
}
