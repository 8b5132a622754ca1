/*
 * Binds the story post details container and its three included status layouts. The constructor
 * maps fourteen slots, passes nine views to StoryBinding and adopts the includes in slots 4, 5 and
 * 6 as child bindings. invalidateAll, executeBindings, hasPendingBindings and setLifecycleOwner
 * each act on this binding first. They then forward to the three children in a fixed order, so one
 * rebind or one lifecycle owner reaches every included layout. No data is bound into views here.
 */
package app.databinding;

import androidx.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.quaranix.messenger.android.R;
import com.quaranix.messenger.android.views.StoryHeaderView;

public final class StoryBindingImpl extends StoryBinding {
    public static final ViewDataBinding.IncludedLayouts includedLayouts;
    public static final SparseIntArray viewIdMap;
    public final ItemEmptyBinding confirmedDarkBinding;
    public final SimpleBinding confirmedBinding;
    public final PlainLayoutBinding toBeConfirmedBinding;
    public long dirtyFlags = -1L;

    public StoryBindingImpl(View view) {
        // Fourteen slots: 0 is the root, 1 to 3 are the containers that hold the includes, 4 to 6
        // are the includes, and 7 to 13 come from viewIdMap.
        this(view, mapBindings(null, view, 14, includedLayouts, viewIdMap));
    }

    // the views are mapped once and then handed to the base constructor
    private StoryBindingImpl(View view, Object[] bindings) {
        // Slot to argument: confirmButton is slot 13, bodyContainer 3, footerContainer 8,
        // actionContainer 12, webView 11, headerContainer 1, contentContainer 2, storyHeader 9 and
        // statusContainer 10.
        super(null, view, (AppCompatButton) bindings[13], (ConstraintLayout) bindings[3], (ConstraintLayout) bindings[8], (ConstraintLayout) bindings[12], (WebView) bindings[11], (ConstraintLayout) bindings[1], (ConstraintLayout) bindings[2], (StoryHeaderView) bindings[9], (ConstraintLayout) bindings[10]);
        CardView cardView = (CardView) bindings[7];
        // The three include parents and the root lose their mapping tags before setRootTag tags
        // the root with this binding.
        this.bodyContainer.setTag(null);
        this.headerContainer.setTag(null);
        this.contentContainer.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.confirmedBinding = (SimpleBinding) bindings[4];
        if (this.confirmedBinding != null) {
            // Each contained binding follows this binding's rebinds and lifecycle owner.
            setContainedBinding(this.confirmedBinding);
        }

        this.toBeConfirmedBinding = (PlainLayoutBinding) bindings[5];
        if (this.toBeConfirmedBinding != null) {
            setContainedBinding(this.toBeConfirmedBinding);
        }

        this.confirmedDarkBinding = (ItemEmptyBinding) bindings[6];
        if (this.confirmedDarkBinding != null) {
            setContainedBinding(this.confirmedDarkBinding);
        }

        setRootTag(view);
        // This has to run after all three child fields are assigned, because invalidateAll
        // dereferences each of them.
        this.invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // Flags are cleared before the children bind, so a change flagged while they run stays
            // pending for the next pass.
            this.dirtyFlags = 0L;
        }

        executeBindingsOn(this.confirmedBinding);
        executeBindingsOn(this.toBeConfirmedBinding);
        executeBindingsOn(this.confirmedDarkBinding);
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
        }

        // Checked only when this binding's own flag is clear; the check stops at the first child
        // that still has pending work.
        if (confirmedBinding.hasPendingBindings()) {
            return true;
        } else if (toBeConfirmedBinding.hasPendingBindings()) {
            return true;
        } else {
            return confirmedDarkBinding.hasPendingBindings();
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1L;
        }

        this.confirmedBinding.invalidateAll();
        this.toBeConfirmedBinding.invalidateAll();
        this.confirmedDarkBinding.invalidateAll();
        this.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable of this layout is registered, so change notices are ignored.
        return false;
    }

    @Override
    public final void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // The base call sets the owner on this binding before the same owner goes to each child.
        super.setLifecycleOwner(lifecycleOwner);
        this.confirmedBinding.setLifecycleOwner(lifecycleOwner);
        this.toBeConfirmedBinding.setLifecycleOwner(lifecycleOwner);
        this.confirmedDarkBinding.setLifecycleOwner(lifecycleOwner);
    }

    static {
        includedLayouts = new ViewDataBinding.IncludedLayouts(14);
        // The first argument is the parent slot: view_story_confirmed sits in slot 1,
        // headerContainer, as slot 4. view_story_to_be_confirmed sits in slot 2, contentContainer,
        // as slot 5. view_story_confirmed_dark sits in slot 3, bodyContainer, as slot 6.
        includedLayouts.setIncludes(1, new String[]{"view_story_confirmed"}, new int[]{4}, new int[]{R.layout.view_story_confirmed});
        includedLayouts.setIncludes(2, new String[]{"view_story_to_be_confirmed"}, new int[]{5}, new int[]{R.layout.view_story_to_be_confirmed});
        includedLayouts.setIncludes(3, new String[]{"view_story_confirmed_dark"}, new int[]{6}, new int[]{R.layout.view_story_confirmed_dark});
        viewIdMap = new SparseIntArray();
        // Slots 7 to 13 come from view ids.
        viewIdMap.put(R.id.card_view, 7);
        viewIdMap.put(R.id.footer_container, 8);
        viewIdMap.put(R.id.story_header, 9);
        viewIdMap.put(R.id.status_container, 10);
        viewIdMap.put(R.id.web_view_2, 11);
        viewIdMap.put(R.id.action_container, 12);
        viewIdMap.put(R.id.button, 13);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variable of this layout is set through a BR id.
        return false;
    }
}
