package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import language.LanguageViewModel;

/**
 * Binding for the settings screen: three text slots bound from the LanguageViewModel plus six
 * included item bindings that are refreshed along with it.
 */
public final class SettingsScreenBindingImpl extends ToolbarBinding4 {
    public static final k5.m_2 includedLayouts;
    public static final SparseIntArray viewIdMap;
    public long dirtyFlags;

    public SettingsScreenBindingImpl(F2.c_2 bindingComponent, View root, TextView titleText, TextView subtitleText, ThreeLabelBinding actionOne, ThreeLabelBinding actionTwo, ThreeLabelBinding actionThree, ThreeLabelBinding actionFour, ThreeLabelBinding primaryButtonBar, ThreeLabelBinding secondaryButtonBar, Toolbar toolbar) {
        super(bindingComponent, root, titleText, subtitleText, actionOne, actionTwo, actionThree, actionFour, primaryButtonBar, secondaryButtonBar, toolbar);
    }

    static {
        k5.m_2 includedLayouts2;
        includedLayouts2 = new k5.m_2(14);
        includedLayouts = includedLayouts2;
        // Slot 3 hosts five copies of the same item layout, bound to binding indexes 6 through 10.
        includedLayouts2.S(3, new String[]{"setting_screen_item_view_content", "setting_screen_item_view_content", "setting_screen_item_view_content", "setting_screen_item_view_content", "setting_screen_item_view_content"}, new int[]{6, 7, 8, 9, 10}, new int[]{2131558743, 2131558743, 2131558743, 2131558743, 2131558743});
        // Slot 5 hosts one more copy of that item layout, at binding index 11.
        includedLayouts.S(5, new String[]{"setting_screen_item_view_content"}, new int[]{11}, new int[]{2131558743});
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewIdMap = sparseIntArray;
        // Two plain views found by id, at indexes 12 and 13, with no bound expression.
        sparseIntArray.put(2131363272, 12);
        viewIdMap.put(2131363287, 13);
    }

    @Override
    public final boolean K() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        // Read outside the lock; each child guards its own flags.
        if (this.actionTwo.K() || this.primaryButtonBar.K() || this.actionThree.K() || this.actionFour.K() || this.actionOne.K() || this.secondaryButtonBar.K()) {
            return true;
        }
        return false;
    }

    @Override
    public final boolean Q(int indexType, int localFieldId, Object obj) {
        switch (indexType) {
            case 0:
                return onChangeViewModelSubtitle((androidx.lifecycle.M_2) obj, localFieldId);
            case 1:
                return onChangeViewModelActionFourLabel((ThreeLabelBinding) obj, localFieldId);
            case 2:
                return onChangeViewModelTitle((androidx.lifecycle.M_2) obj, localFieldId);
            case 3:
                return onChangeViewModelActionOneLabel((ThreeLabelBinding) obj, localFieldId);
            case 4:
                return onChangeViewModelActionTwoLabel((ThreeLabelBinding) obj, localFieldId);
            case 5:
                return onChangeViewModelActionThreeLabel((ThreeLabelBinding) obj, localFieldId);
            case 6:
                return onChangeViewModelToolbarTitle((androidx.lifecycle.M_2) obj, localFieldId);
            case 7:
                return onChangeViewModelPrimaryButtonLabel((ThreeLabelBinding) obj, localFieldId);
            case 8:
                return onChangeViewModelSecondaryButtonLabel((ThreeLabelBinding) obj, localFieldId);
            default:
                return false;
        }
    }

    private boolean onChangeViewModelTitle(androidx.lifecycle.M_2 viewModelTitle, int fieldId) {
        // Only field id 0 (the whole observed value) marks this binding dirty; other ids are
        // ignored.
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 4;
        }
        return true;
    }

    private boolean onChangeViewModelActionFourLabel(ThreeLabelBinding viewModelActionFourLabel, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 2;
        }
        return true;
    }

    private boolean onChangeViewModelSubtitle(androidx.lifecycle.M_2 viewModelSubtitle, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        return true;
    }

    private boolean onChangeViewModelActionOneLabel(ThreeLabelBinding viewModelActionOneLabel, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 8;
        }
        return true;
    }

    private boolean onChangeViewModelActionTwoLabel(ThreeLabelBinding viewModelActionTwoLabel, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 16;
        }
        return true;
    }

    private boolean onChangeViewModelActionThreeLabel(ThreeLabelBinding viewModelActionThreeLabel, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 32;
        }
        return true;
    }

    private boolean onChangeViewModelToolbarTitle(androidx.lifecycle.M_2 viewModelToolbarTitle, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 64;
        }
        return true;
    }

    private boolean onChangeViewModelPrimaryButtonLabel(ThreeLabelBinding viewModelPrimaryButtonLabel, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 128;
        }
        return true;
    }

    private boolean onChangeViewModelSecondaryButtonLabel(ThreeLabelBinding viewModelSecondaryButtonLabel, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 256;
        }
        return true;
    }

    @Override
    public final void H() {
        long dirtyFlags;
        String viewModelTitleGetValue;
        String viewModelSubtitleGetValue;
        String viewModelToolbarTitleGetValue;
        // Flags are copied and cleared under the lock, so a change that arrives during the rebind
        // sets a fresh bit for the next pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        LanguageViewModel viewModel = this.dataBinding;
        // 1605 is 1 | 4 | 64 | 1536, covering the subtitle, title and toolbar title bits plus the
        // bits shared by all three.
        if ((dirtyFlags & 1605) != 0) {
            // 1537 is 1 | 1536: the subtitle bit or one of the shared bits.
            if ((dirtyFlags & 1537) != 0) {
                androidx.lifecycle.M_2 viewModelSubtitle = viewModel != null ? viewModel.subtitle : null;
                // Registers as the observer of the current subtitle holder, so its later changes
                // come back through field index 0.
                W(0, viewModelSubtitle);
                if (viewModelSubtitle != null) {
                    // A null view model or holder leaves the value null, and the text view is
                    // still set so stale text is cleared.
                    viewModelSubtitleGetValue = (String) viewModelSubtitle.d();
                } else {
                    viewModelSubtitleGetValue = null;
                }
            } else {
                viewModelSubtitleGetValue = null;
            }
            // 1540 is 4 | 1536: the title bit or one of the shared bits.
            if ((dirtyFlags & 1540) != 0) {
                androidx.lifecycle.M_2 viewModelTitle = viewModel != null ? viewModel.title : null;
                W(2, viewModelTitle);
                if (viewModelTitle != null) {
                    viewModelTitleGetValue = (String) viewModelTitle.d();
                } else {
                    viewModelTitleGetValue = null;
                }
            } else {
                viewModelTitleGetValue = null;
            }
            // 1600 is 64 | 1536: the toolbar title bit or one of the shared bits.
            if ((dirtyFlags & 1600) != 0) {
                androidx.lifecycle.M_2 viewModelToolbarTitle = viewModel != null ? viewModel.toolbarTitle : null;
                W(6, viewModelToolbarTitle);
                if (viewModelToolbarTitle != null) {
                    viewModelToolbarTitleGetValue = (String) viewModelToolbarTitle.d();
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
        if ((dirtyFlags & 1540) != 0) {
            bd.a_2.v(this.titleText, viewModelTitleGetValue);
        }
        if ((dirtyFlags & 1537) != 0) {
            bd.a_2.v(this.subtitleText, viewModelSubtitleGetValue);
        }
        if ((dirtyFlags & 1600) != 0) {
            this.toolbar.setTitle(viewModelToolbarTitleGetValue);
        }
        // Included bindings are executed on every pass, whether or not this binding's own flags
        // changed.
        this.actionTwo.I();
        this.primaryButtonBar.I();
        this.actionThree.I();
        this.actionFour.I();
        this.actionOne.I();
        this.secondaryButtonBar.I();
    }

    @Override
    public final void M() {
        synchronized (this) {
            // 1024 is one of the shared bits, so the next rebind refreshes all three text slots.
            this.dirtyFlags = 1024L;
        }
        this.actionTwo.M();
        this.primaryButtonBar.M();
        this.actionThree.M();
        this.actionFour.M();
        this.actionOne.M();
        this.secondaryButtonBar.M();
        // Requests the rebind after the children are also invalidated, so one pass covers them
        // all.
        S();
    }

    @Override
    public final void T(androidx.lifecycle.D_2 lifecycleOwner) {
        // The lifecycle owner is passed on to every included binding so their observers follow the
        // same lifecycle.
        super.T(lifecycleOwner);
        this.actionTwo.T(lifecycleOwner);
        this.primaryButtonBar.T(lifecycleOwner);
        this.actionThree.T(lifecycleOwner);
        this.actionFour.T(lifecycleOwner);
        this.actionOne.T(lifecycleOwner);
        this.secondaryButtonBar.T(lifecycleOwner);
    }
}
