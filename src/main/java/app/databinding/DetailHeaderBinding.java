package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Dirty bits: 0x1 admin, 0x2 member, 0x4 delete, 0x8 remove label, 0x10 view model replaced, 0x20
 * full rebind.
 */
public final class DetailHeaderBinding extends StatsBinding {

    public long mDirtyFlags;

    public DetailHeaderBinding(F2.c_2 bindingComponent, View root, TextView totalText,
            TextView subtotalText, TextView valueText, TextView labelText, LinearLayout layout) {
        super(bindingComponent, root, totalText, subtotalText, valueText, labelText, layout);
    }

    @Override
    public final void M() {
        synchronized(this) {
                // 0x20 is in every mask used by H, so this one bit refreshes all four texts.
                mDirtyFlags = 0x20L;
        }
        S();
    }

    @Override
    public final boolean K() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean Q(int localFieldId, int fieldId, Object object) {
        // Slots 0-3 are admin, member, delete and remove labels, matching the W calls in H.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelAdminLabel((androidx.lifecycle.M_2) object, fieldId);
            case 1 :
                return onChangeViewModelMemberLabel((androidx.lifecycle.M_2) object, fieldId);
            case 2 :
                return onChangeViewModelDeleteLabel((androidx.lifecycle.M_2) object, fieldId);
            case 3 :
                return onChangeViewModelRemoveLabel((androidx.lifecycle.M_2) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelAdminLabel(androidx.lifecycle.M_2 ViewModelAdminLabel, int fieldId) {
        // field id 0 stands for any change of the observed value
        if (fieldId == 0) {
            synchronized(this) {
                    // Only the admin bit, so just labelText is refreshed.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelMemberLabel(androidx.lifecycle.M_2 ViewModelMemberLabel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Only the member bit, so just subtotalText is refreshed.
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelDeleteLabel(androidx.lifecycle.M_2 ViewModelDeleteLabel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Only the delete bit, so just valueText is refreshed.
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelRemoveLabel(androidx.lifecycle.M_2 ViewModelRemoveLabel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Only the remove bit, so just totalText is refreshed.
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void H() {
        long dirtyFlags;
        synchronized(this) {
            // Copy and clear under the lock so a change during H sets the bits again for the next
            // pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelAdminLabelObservable = null;
        androidx.lifecycle.M_2 viewModelAdminLabel = null;
        java.lang.String viewModelMemberLabelObservable = null;
        androidx.lifecycle.M_2 viewModelMemberLabel = null;
        java.lang.String viewModelDeleteLabelObservable = null;
        androidx.lifecycle.M_2 viewModelDeleteLabel = null;
        java.lang.String viewModelRemoveLabelObservable = null;
        androidx.lifecycle.M_2 viewModelRemoveLabel = null;
        app.callbacks.DetailViewModel viewModel = this.viewModel;

        // 0x3f covers all six bits; nothing is read if none are set.
        if ((dirtyFlags & 0x3fL) != 0) {
                // 0x31 = admin 0x1 + view model 0x10 + full rebind 0x20; the other masks differ
                // only in the low bit (0x32, 0x34, 0x38).
                if ((dirtyFlags & 0x31L) != 0) {
                        if (viewModel != null) {
                            // read viewModel.adminLabel
                            viewModelAdminLabel = viewModel.adminLabel;
                        }
                        // Called even with null so the listener on slot 0 moves to the new label
                        // or is dropped.
                        W(0, viewModelAdminLabel);
                        if (viewModelAdminLabel != null) {
                            // read viewModel.adminLabel.getValue()
                            viewModelAdminLabelObservable = (java.lang.String) viewModelAdminLabel.d();
                        }
                }
                if ((dirtyFlags & 0x32L) != 0) {
                        if (viewModel != null) {
                            // read viewModel.memberLabel
                            viewModelMemberLabel = viewModel.memberLabel;
                        }
                        // Re-points slot 1 at the current member label, dropping the old one.
                        W(1, viewModelMemberLabel);
                        if (viewModelMemberLabel != null) {
                            // read viewModel.memberLabel.getValue()
                            viewModelMemberLabelObservable = (java.lang.String) viewModelMemberLabel.d();
                        }
                }
                if ((dirtyFlags & 0x34L) != 0) {
                        if (viewModel != null) {
                            // read viewModel.deleteLabel
                            viewModelDeleteLabel = viewModel.deleteLabel;
                        }
                        // Re-points slot 2 at the current delete label.
                        W(2, viewModelDeleteLabel);
                        if (viewModelDeleteLabel != null) {
                            // read viewModel.deleteLabel.getValue()
                            viewModelDeleteLabelObservable = (java.lang.String) viewModelDeleteLabel.d();
                        }
                }
                if ((dirtyFlags & 0x38L) != 0) {
                        if (viewModel != null) {
                            // read viewModel.removeLabel
                            viewModelRemoveLabel = viewModel.removeLabel;
                        }
                        // Re-points slot 3 at the current remove label.
                        W(3, viewModelRemoveLabel);
                        if (viewModelRemoveLabel != null) {
                            // read viewModel.removeLabel.getValue()
                            viewModelRemoveLabelObservable = (java.lang.String) viewModelRemoveLabel.d();
                        }
                }
        }
        // The remove label goes to totalText; the text-to-label pairing is not by name.
        if ((dirtyFlags & 0x38L) != 0) {
            bd.a_2.v(this.totalText, viewModelRemoveLabelObservable);
        }
        if ((dirtyFlags & 0x32L) != 0) {
            // The member label goes to subtotalText.
            bd.a_2.v(this.subtotalText, viewModelMemberLabelObservable);
        }
        if ((dirtyFlags & 0x34L) != 0) {
            // The delete label goes to valueText.
            bd.a_2.v(this.valueText, viewModelDeleteLabelObservable);
        }
        if ((dirtyFlags & 0x31L) != 0) {
            // The admin label goes to labelText; with no view model all four are set to null.
            bd.a_2.v(this.labelText, viewModelAdminLabelObservable);
        }
    }
}
