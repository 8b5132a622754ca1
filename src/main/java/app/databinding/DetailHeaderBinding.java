/*
 * Shows four text labels taken from LiveData fields of a ChannelSettingsViewModel and redraws only
 * the labels whose data changed. Each LiveData is registered under a slot (admin 0, member 1,
 * delete 2, remove 3). A change of its value reaches onFieldChange, which sets that slot's dirty
 * bit and asks for a rebind. executeBindings snapshots and clears the flags, re-reads and
 * re-registers only the LiveData whose mask matches, then writes the new strings into the text
 * views. create maps the five views, builds the binding and triggers the first full rebind.
 */
package app.databinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.DataBindingComponent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

public final class DetailHeaderBinding extends StatsBinding {

    /**
     * Bits 0x1, 0x2, 0x4 and 0x8 mark the admin, member, delete and remove labels dirty; 0x20 is
     * set by invalidateAll. Every label's mask also includes 0x10 and 0x20.
     */
    public long mDirtyFlags;

    public DetailHeaderBinding(DataBindingComponent bindingComponent, View root, TextView totalText,
            TextView subtotalText, TextView valueText, TextView labelText, LinearLayout layout) {
        super(bindingComponent, root, totalText, subtotalText, valueText, labelText, layout);
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // 0x20 is in every mask below, so a full invalidation re-reads all four labels.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateLiveDataRegistration in executeBindings; any
        // other slot is ignored and no rebind follows.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelAdminLabel((androidx.lifecycle.LiveData) object, fieldId);
            case 1 :
                return onChangeViewModelMemberLabel((androidx.lifecycle.LiveData) object, fieldId);
            case 2 :
                return onChangeViewModelDeleteLabel((androidx.lifecycle.LiveData) object, fieldId);
            case 3 :
                return onChangeViewModelRemoveLabel((androidx.lifecycle.LiveData) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelAdminLabel(androidx.lifecycle.LiveData ViewModelAdminLabel, int fieldId) {
        // field id 0 stands for any change of the observed value
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelMemberLabel(androidx.lifecycle.LiveData ViewModelMemberLabel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelDeleteLabel(androidx.lifecycle.LiveData ViewModelDeleteLabel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelRemoveLabel(androidx.lifecycle.LiveData ViewModelRemoveLabel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        // The flags are copied and cleared under the lock, so a change that arrives while this
        // method runs sets fresh bits and triggers its own rebind instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelAdminLabelObservable = null;
        androidx.lifecycle.LiveData viewModelAdminLabel = null;
        java.lang.String viewModelMemberLabelObservable = null;
        androidx.lifecycle.LiveData viewModelMemberLabel = null;
        java.lang.String viewModelDeleteLabelObservable = null;
        androidx.lifecycle.LiveData viewModelDeleteLabel = null;
        java.lang.String viewModelRemoveLabelObservable = null;
        androidx.lifecycle.LiveData viewModelRemoveLabel = null;
        // The view model comes from the superclass field. When it is null, every LiveData stays
        // null, each registration slot is cleared and the matching text views get null text.
        app.callbacks.ChannelSettingsViewModel viewModel = this.viewModel;

        if ((dirtyFlags & 0x3fL) != 0) {
                // Mask 0x31 is the admin bit plus 0x10 and 0x20. Example: a change of memberLabel
                // sets only 0x2, so 0x2 & 0x31 is 0 and the admin label is neither re-read nor
                // redrawn, while 0x2 & 0x32 is non-zero and the member block runs.
                if ((dirtyFlags & 0x31L) != 0) {
                        if (viewModel != null) {
                            // read viewModel.adminLabel
                            viewModelAdminLabel = viewModel.getAdminLabel();
                        }
                        // Registering again on every pass keeps the observer on whichever LiveData
                        // the view model now returns; a null argument drops the observer in slot
                        // 0.
                        updateLiveDataRegistration(0, viewModelAdminLabel);
                        if (viewModelAdminLabel != null) {
                            // read viewModel.adminLabel.getValue()
                            viewModelAdminLabelObservable = (java.lang.String) viewModelAdminLabel.getValue();
                        }
                }
                if ((dirtyFlags & 0x32L) != 0) {
                        if (viewModel != null) {
                            // read viewModel.memberLabel
                            viewModelMemberLabel = viewModel.getMemberLabel();
                        }
                        updateLiveDataRegistration(1, viewModelMemberLabel);
                        if (viewModelMemberLabel != null) {
                            // read viewModel.memberLabel.getValue()
                            viewModelMemberLabelObservable = (java.lang.String) viewModelMemberLabel.getValue();
                        }
                }
                if ((dirtyFlags & 0x34L) != 0) {
                        if (viewModel != null) {
                            // read viewModel.deleteLabel
                            viewModelDeleteLabel = viewModel.getDeleteLabel();
                        }
                        updateLiveDataRegistration(2, viewModelDeleteLabel);
                        if (viewModelDeleteLabel != null) {
                            // read viewModel.deleteLabel.getValue()
                            viewModelDeleteLabelObservable = (java.lang.String) viewModelDeleteLabel.getValue();
                        }
                }
                if ((dirtyFlags & 0x38L) != 0) {
                        if (viewModel != null) {
                            // read viewModel.removeLabel
                            viewModelRemoveLabel = viewModel.getRemoveLabel();
                        }
                        updateLiveDataRegistration(3, viewModelRemoveLabel);
                        if (viewModelRemoveLabel != null) {
                            // read viewModel.removeLabel.getValue()
                            viewModelRemoveLabelObservable = (java.lang.String) viewModelRemoveLabel.getValue();
                        }
                }
        }
        // The remove label goes to totalText, member to subtotalText, delete to valueText and
        // admin to labelText. Each text view is set only when its own mask matches, using the
        // string read above or null.
        if ((dirtyFlags & 0x38L) != 0) {
            TextViewBindingAdapter.setText(this.totalText, viewModelRemoveLabelObservable);
        }
        if ((dirtyFlags & 0x32L) != 0) {
            TextViewBindingAdapter.setText(this.subtotalText, viewModelMemberLabelObservable);
        }
        if ((dirtyFlags & 0x34L) != 0) {
            TextViewBindingAdapter.setText(this.valueText, viewModelDeleteLabelObservable);
        }
        if ((dirtyFlags & 0x31L) != 0) {
            TextViewBindingAdapter.setText(this.labelText, viewModelAdminLabelObservable);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variable of this layout is set through a BR id.
        return false;
    }

    /**
     * Builds the binding of layout bottom_sheet_channel_contact from its inflated root; the data-binding mapper
     * calls this once the root's tag matched.
     */
    public static DetailHeaderBinding create(DataBindingComponent bindingComponent, View view) {
        // 5 slots with no id map: every view, root included, is found through its binding tag.
        // Slot 0 is the root layout and slots 1 to 4 are the text views.
        Object[] views = mapBindings(bindingComponent, view, 5, null, null);
        TextView textView3 = (TextView) views[3];
        TextView textView2 = (TextView) views[2];
        TextView textView4 = (TextView) views[4];
        TextView textView1 = (TextView) views[1];
        LinearLayout linearLayout0 = (LinearLayout) views[0];
        // The constructor order differs from slot order: slot 3 is totalText, 2 is subtotalText, 4
        // is valueText and 1 is labelText.
        DetailHeaderBinding binding = new DetailHeaderBinding(bindingComponent, view, (TextView) views[3], (TextView) views[2], (TextView) views[4], (TextView) views[1], (LinearLayout) views[0]);
        binding.mDirtyFlags = -1L;
        // The tags served only to place each view in its slot, so they are cleared once the views
        // are mapped.
        textView3.setTag(null);
        textView2.setTag(null);
        textView4.setTag(null);
        textView1.setTag(null);
        linearLayout0.setTag(null);
        binding.setRootTag(view);
        binding.invalidateAll();
        return binding;
    }
}
