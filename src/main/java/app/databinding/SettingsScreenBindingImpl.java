/*
 * Binds three strings from a SettingsViewModel's LiveData to titleText, subtitleText and the
 * toolbar title, and keeps six included setting_screen_item_view_content bindings as children.
 * Changes arrive through onFieldChange by local field index, and each one sets one bit in
 * dirtyFlags. executeBindings takes a snapshot of the flags and clears them, rereads only the
 * LiveData whose mask matches, writes those views and then executes every child. invalidateAll,
 * setLifecycleOwner and hasPendingBindings each pass the same call on to all six children. create
 * maps the views, attaches the children and starts the first pass.
 */
package app.databinding;

import android.widget.LinearLayout;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.DataBindingComponent;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.quaranix.messenger.android.R;
import settings.SettingsViewModel;

/**
 * Binding for the settings screen: three text slots bound from the SettingsViewModel plus six
 * included item bindings that are refreshed along with it.
 */
public final class SettingsScreenBindingImpl extends ActivitySettingsBinding {
    /**
     * Two include groups: five item bindings under the LinearLayout at index 3, and one under the
     * CardView at index 5.
     */
    public static final ViewDataBinding.IncludedLayouts includedLayouts;
    public static final SparseIntArray viewIdMap;
    /**
     * Bits 1, 4 and 64 mark the subtitle, title and toolbar-title LiveData; bits 2, 8, 16, 32, 128
     * and 256 mark the child label bindings; 1024 is set by invalidateAll.
     */
    public long dirtyFlags;

    public SettingsScreenBindingImpl(DataBindingComponent bindingComponent, View root, TextView titleText, TextView subtitleText, ThreeLabelBinding actionOne, ThreeLabelBinding actionTwo, ThreeLabelBinding actionThree, ThreeLabelBinding actionFour, ThreeLabelBinding primaryButtonBar, ThreeLabelBinding secondaryButtonBar, Toolbar toolbar) {
        super(bindingComponent, root, titleText, subtitleText, actionOne, actionTwo, actionThree, actionFour, primaryButtonBar, secondaryButtonBar, toolbar);
    }

    static {
        ViewDataBinding.IncludedLayouts includedLayouts2;
        // Fourteen slots: 0 to 5 for the root and the directly mapped views, 6 to 11 for the
        // includes, and 12 and 13 for the views found by id.
        includedLayouts2 = new ViewDataBinding.IncludedLayouts(14);
        includedLayouts = includedLayouts2;
        // The LinearLayout at index 3 holds the includes in slots 6 to 10.
        includedLayouts2.setIncludes(3, new String[]{"setting_screen_item_view_content", "setting_screen_item_view_content", "setting_screen_item_view_content", "setting_screen_item_view_content", "setting_screen_item_view_content"}, new int[]{6, 7, 8, 9, 10}, new int[]{R.layout.setting_screen_item_view_content, R.layout.setting_screen_item_view_content, R.layout.setting_screen_item_view_content, R.layout.setting_screen_item_view_content, R.layout.setting_screen_item_view_content});
        // The CardView at index 5 holds the sixth include, in slot 11.
        includedLayouts.setIncludes(5, new String[]{"setting_screen_item_view_content"}, new int[]{11}, new int[]{R.layout.setting_screen_item_view_content});
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewIdMap = sparseIntArray;
        // The views with these ids go to slots 12 and 13.
        sparseIntArray.put(2131363272, 12);
        viewIdMap.put(2131363287, 13);
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        // Any child with pending work makes the whole screen pending; the check stops at the first
        // such child.
        if (this.actionTwo.hasPendingBindings() || this.primaryButtonBar.hasPendingBindings() || this.actionThree.hasPendingBindings() || this.actionFour.hasPendingBindings() || this.actionOne.hasPendingBindings() || this.secondaryButtonBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final boolean onFieldChange(int indexType, Object obj, int localFieldId) {
        // Indexes 0, 2 and 6 are the subtitle, title and toolbar-title LiveData registered in
        // executeBindings; the other cases go to ThreeLabelBinding handlers. Each handler sets bit
        // 1 << index, so index 6, for example, sets 64.
        switch (indexType) {
            case 0:
                return onChangeViewModelSubtitle((androidx.lifecycle.LiveData) obj, localFieldId);
            case 1:
                return onChangeViewModelActionFourLabel((ThreeLabelBinding) obj, localFieldId);
            case 2:
                return onChangeViewModelTitle((androidx.lifecycle.LiveData) obj, localFieldId);
            case 3:
                return onChangeViewModelActionOneLabel((ThreeLabelBinding) obj, localFieldId);
            case 4:
                return onChangeViewModelActionTwoLabel((ThreeLabelBinding) obj, localFieldId);
            case 5:
                return onChangeViewModelActionThreeLabel((ThreeLabelBinding) obj, localFieldId);
            case 6:
                return onChangeViewModelToolbarTitle((androidx.lifecycle.LiveData) obj, localFieldId);
            case 7:
                return onChangeViewModelPrimaryButtonLabel((ThreeLabelBinding) obj, localFieldId);
            case 8:
                return onChangeViewModelSecondaryButtonLabel((ThreeLabelBinding) obj, localFieldId);
            default:
                return false;
        }
    }

    private boolean onChangeViewModelTitle(androidx.lifecycle.LiveData viewModelTitle, int fieldId) {
        // Field id 0 is the LiveData's value; any other id leaves the flags unchanged and returns
        // false.
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            // Bit 4 is the title; it is part of masks 1540 and 1605 in executeBindings.
            this.dirtyFlags |= 4;
        }
        return true;
    }

    private boolean onChangeViewModelActionFourLabel(ThreeLabelBinding viewModelActionFourLabel, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            // Bit 2 is in none of the masks in executeBindings; it only makes the binding pending,
            // and the rebind that follows runs every child.
            this.dirtyFlags |= 2;
        }
        return true;
    }

    private boolean onChangeViewModelSubtitle(androidx.lifecycle.LiveData viewModelSubtitle, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            // Bit 1 is the subtitle; it is part of masks 1537 and 1605.
            this.dirtyFlags |= 1;
        }
        return true;
    }

    private boolean onChangeViewModelActionOneLabel(ThreeLabelBinding viewModelActionOneLabel, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            // Bit 8, like bit 2, only marks the binding pending for the next pass.
            this.dirtyFlags |= 8;
        }
        return true;
    }

    private boolean onChangeViewModelActionTwoLabel(ThreeLabelBinding viewModelActionTwoLabel, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            // Bit 16 marks a change reported for local field 4.
            this.dirtyFlags |= 16;
        }
        return true;
    }

    private boolean onChangeViewModelActionThreeLabel(ThreeLabelBinding viewModelActionThreeLabel, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            // Bit 32 marks a change reported for local field 5.
            this.dirtyFlags |= 32;
        }
        return true;
    }

    private boolean onChangeViewModelToolbarTitle(androidx.lifecycle.LiveData viewModelToolbarTitle, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            // Bit 64 is the toolbar title; it is part of masks 1600 and 1605.
            this.dirtyFlags |= 64;
        }
        return true;
    }

    private boolean onChangeViewModelPrimaryButtonLabel(ThreeLabelBinding viewModelPrimaryButtonLabel, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            // Bit 128 marks a change reported for local field 7.
            this.dirtyFlags |= 128;
        }
        return true;
    }

    private boolean onChangeViewModelSecondaryButtonLabel(ThreeLabelBinding viewModelSecondaryButtonLabel, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            // Bit 256 is the highest field bit and marks a change for local field 8.
            this.dirtyFlags |= 256;
        }
        return true;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        String viewModelTitleGetValue;
        String viewModelSubtitleGetValue;
        String viewModelToolbarTitleGetValue;
        synchronized (this) {
            // The snapshot is taken and cleared under the lock, so a flag set while the views are
            // being written is kept for the next pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        // May be null; each getter below is then skipped, its LiveData is null and its view gets
        // null text.
        SettingsViewModel viewModel = this.dataBinding;
        // 1605 is the union of the three masks below (1537, 1540 and 1600). When none of its bits
        // is set, all three strings stay null and no view is written.
        if ((dirtyFlags & 1605) != 0) {
            // Subtitle mask 1537 = 1024 | 512 | 1. For example, after invalidateAll the flags are
            // 1024, and 1024 & 1537 is nonzero, so the subtitle is read.
            if ((dirtyFlags & 1537) != 0) {
                androidx.lifecycle.LiveData viewModelSubtitle = viewModel != null ? viewModel.getSubtitle() : null;
                // Observes this LiveData as local field 0, which is why its changes come back
                // through onFieldChange case 0.
                updateLiveDataRegistration(0, viewModelSubtitle);
                if (viewModelSubtitle != null) {
                    // The cast expects the LiveData to hold a String; a null value reaches the
                    // view as null text.
                    viewModelSubtitleGetValue = (String) viewModelSubtitle.getValue();
                } else {
                    viewModelSubtitleGetValue = null;
                }
            } else {
                viewModelSubtitleGetValue = null;
            }
            if ((dirtyFlags & 1540) != 0) {
                // Title mask 1540 = 1024 | 512 | 4.
                androidx.lifecycle.LiveData viewModelTitle = viewModel != null ? viewModel.getTitle() : null;
                // Registered as local field 2, matching onFieldChange case 2.
                updateLiveDataRegistration(2, viewModelTitle);
                if (viewModelTitle != null) {
                    viewModelTitleGetValue = (String) viewModelTitle.getValue();
                } else {
                    viewModelTitleGetValue = null;
                }
            } else {
                viewModelTitleGetValue = null;
            }
            // Toolbar-title mask 1600 = 1024 | 512 | 64.
            if ((dirtyFlags & 1600) != 0) {
                androidx.lifecycle.LiveData viewModelToolbarTitle = viewModel != null ? viewModel.getToolbarTitle() : null;
                // Registered as local field 6, matching onFieldChange case 6.
                updateLiveDataRegistration(6, viewModelToolbarTitle);
                if (viewModelToolbarTitle != null) {
                    viewModelToolbarTitleGetValue = (String) viewModelToolbarTitle.getValue();
                } else {
                    viewModelToolbarTitleGetValue = null;
                }
            } else {
                viewModelToolbarTitleGetValue = null;
            }
        } else {
            viewModelToolbarTitleGetValue = null;
            viewModelSubtitleGetValue = null;
            viewModelTitleGetValue = null;
        }
        // Views are written under the same masks that guard the reads, so a string left null only
        // because its bit was clear is never written.
        if ((dirtyFlags & 1540) != 0) {
            TextViewBindingAdapter.setText(this.titleText, viewModelTitleGetValue);
        }
        if ((dirtyFlags & 1537) != 0) {
            TextViewBindingAdapter.setText(this.subtitleText, viewModelSubtitleGetValue);
        }
        if ((dirtyFlags & 1600) != 0) {
            // The toolbar title is set directly on the Toolbar, not through a binding adapter.
            this.toolbar.setTitle(viewModelToolbarTitleGetValue);
        }
        // The children are executed on every pass, whatever the flags, in the same order that
        // invalidateAll and setLifecycleOwner use.
        executeBindingsOn(this.actionTwo);
        executeBindingsOn(this.primaryButtonBar);
        executeBindingsOn(this.actionThree);
        executeBindingsOn(this.actionFour);
        executeBindingsOn(this.actionOne);
        executeBindingsOn(this.secondaryButtonBar);
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // 1024 is the bit shared by all three read masks, so the next executeBindings rereads
            // every LiveData.
            this.dirtyFlags = 1024L;
        }
        // Each child is invalidated too, so a single call rebuilds the whole screen.
        this.actionTwo.invalidateAll();
        this.primaryButtonBar.invalidateAll();
        this.actionThree.invalidateAll();
        this.actionFour.invalidateAll();
        this.actionOne.invalidateAll();
        this.secondaryButtonBar.invalidateAll();
        requestRebind();
    }

    @Override
    public final void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // The owner is what lets the registered LiveData be observed; each child is given the same
        // owner.
        super.setLifecycleOwner(lifecycleOwner);
        this.actionTwo.setLifecycleOwner(lifecycleOwner);
        this.primaryButtonBar.setLifecycleOwner(lifecycleOwner);
        this.actionThree.setLifecycleOwner(lifecycleOwner);
        this.actionFour.setLifecycleOwner(lifecycleOwner);
        this.actionOne.setLifecycleOwner(lifecycleOwner);
        this.secondaryButtonBar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variable of this layout is set through a BR id.
        return false;
    }

    /**
     * Builds the binding of layout activity_settings from its inflated root; the data-binding mapper
     * calls this once the root's tag matched.
     */
    public static SettingsScreenBindingImpl create(DataBindingComponent bindingComponent, View view) {
        // Fourteen slots, filled from the include groups and from viewIdMap.
        Object[] bindings = mapBindings(bindingComponent, view, 14, includedLayouts,
        viewIdMap);
        var toolbar = (Toolbar) bindings[1];
        // Slot order differs from field order: 4 becomes titleText, 2 subtitleText, 7 actionOne,
        // 11 actionTwo, 10 actionThree, 6 actionFour, 8 primaryButtonBar, 9 secondaryButtonBar and
        // 1 toolbar.
        SettingsScreenBindingImpl binding = new SettingsScreenBindingImpl(bindingComponent, view, (TextView) bindings[4], (TextView) bindings[2], (ThreeLabelBinding) bindings[7], (ThreeLabelBinding) bindings[11], (ThreeLabelBinding) bindings[10], (ThreeLabelBinding) bindings[6], (ThreeLabelBinding) bindings[8], (ThreeLabelBinding) bindings[9], (Toolbar) bindings[1]);
        // Replaced with 1024 by the invalidateAll call at the end.
        binding.dirtyFlags = -1;
        ((ConstraintLayout) bindings[0]).setTag((Object) null);
        ((LinearLayout) bindings[3]).setTag((Object) null);
        ((CardView) bindings[5]).setTag((Object) null);
        // titleText, subtitleText and toolbar carry bound values, so their mapping tags are
        // cleared like those of the containers above.
        binding.titleText.setTag(null);
        binding.subtitleText.setTag(null);
        // Each include that was found is attached as a child; a null slot is skipped.
        if (bindings[7] != null) {
            binding.setContainedBinding((ViewDataBinding) bindings[7]);
        }
        if (bindings[11] != null) {
            binding.setContainedBinding((ViewDataBinding) bindings[11]);
        }
        if (bindings[10] != null) {
            binding.setContainedBinding((ViewDataBinding) bindings[10]);
        }
        if (bindings[6] != null) {
            binding.setContainedBinding((ViewDataBinding) bindings[6]);
        }
        if (bindings[8] != null) {
            binding.setContainedBinding((ViewDataBinding) bindings[8]);
        }
        if (bindings[9] != null) {
            binding.setContainedBinding((ViewDataBinding) bindings[9]);
        }
        binding.toolbar.setTag((Object) null);
        // Stores this binding on the root view before the first rebind is requested.
        binding.setRootTag(view);
        binding.invalidateAll();
        return binding;
    }
}
