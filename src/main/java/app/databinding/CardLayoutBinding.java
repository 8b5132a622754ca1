package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.google.android.material.button.MaterialButton;

/**
 * Binds eight LiveData strings to the card's buttons and text views. Observable slot n uses dirty
 * bit 1 << n, and bit 0x100 means rebind everything.
 */
public final class CardLayoutBinding extends ActionSheetBinding {
    public static final SparseIntArray sViewIds;
    static {
        sViewIds = new SparseIntArray();
        // Each view id maps to its slot in the array of looked-up views. These four views have ids
        // but no bound expression.
        sViewIds.put(2131362188, 9);
        sViewIds.put(2131362187, 10);
        sViewIds.put(2131362189, 11);
        sViewIds.put(2131362186, 12);
    }

    // One bit per bound LiveData (0x1 .. 0x80); 0x100 forces every binding to run.
    public long dirtyFlags;

    public CardLayoutBinding(F2.c_2 bindingComponent, View view, MaterialButton quaternaryButton, MaterialButton primaryButton, MaterialButton statusButton, TextView emptyView, ImageView dragHandleView, CardView rootView, MaterialButton huddleBadgeTextView, TextView huddleNameTextView, MaterialButton huddleEmptyTextView, MaterialButton huddleLabelTextView, TextView huddleKindTextView, TextView huddleAuthorTextView, TextView huddleCommentsTextView) {
        super(bindingComponent, view, quaternaryButton, primaryButton, statusButton, emptyView, dragHandleView, rootView, huddleBadgeTextView, huddleNameTextView, huddleEmptyTextView, huddleLabelTextView, huddleKindTextView, huddleAuthorTextView, huddleCommentsTextView);
    }

    @Override
    public final void H() {
        long dirtyFlags;
        // Copy and clear the flags under the lock. A change that lands while the views are updated
        // sets a fresh bit and causes another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        androidx.lifecycle.M_2 quaternaryActionData = this.quaternaryActionData;
        androidx.lifecycle.M_2 statusData = this.statusData;
        androidx.lifecycle.M_2 footerActionData = this.footerActionData;
        androidx.lifecycle.M_2 secondaryActionData = this.secondaryActionData;
        androidx.lifecycle.M_2 titleData = this.titleData;
        androidx.lifecycle.M_2 primaryActionData = this.primaryActionData;
        androidx.lifecycle.M_2 tertiaryActionData = this.tertiaryActionData;
        androidx.lifecycle.M_2 subtitleData = this.subtitleData;
        // Each mask combines the field's own bit with 0x100, so a full rebind refreshes every
        // view. For example, flags 0x100 & 0x101 gives 0x100, which is nonzero.
        long quaternaryActionDirty = 0x101L & dirtyFlags;
        String subtitleDataValue = null;
        // The LiveData is read only when its bit is set. A null LiveData yields null, and that
        // null is still pushed to the view.
        String quaternaryActionDataValue = quaternaryActionDirty != 0L && quaternaryActionData != null ? (String) quaternaryActionData.d() : null;
        long statusDirty = 0x102L & dirtyFlags;
        String statusDataValue = statusDirty != 0L && statusData != null ? (String) statusData.d() : null;
        long footerActionDirty = dirtyFlags & 0x104L;
        String footerActionDataValue = footerActionDirty != 0L && footerActionData != null ? (String) footerActionData.d() : null;
        long secondaryActionDirty = dirtyFlags & 0x108L;
        String secondaryActionDataValue = secondaryActionDirty != 0L && secondaryActionData != null ? (String) secondaryActionData.d() : null;
        long titleDirty = dirtyFlags & 0x110L;
        String titleDataValue = titleDirty != 0L && titleData != null ? (String) titleData.d() : null;
        long primaryActionDirty = dirtyFlags & 0x120L;
        String primaryActionDataValue = primaryActionDirty != 0L && primaryActionData != null ? (String) primaryActionData.d() : null;
        long tertiaryActionDirty = dirtyFlags & 0x140L;
        String tertiaryActionDataValue = tertiaryActionDirty != 0L && tertiaryActionData != null ? (String) tertiaryActionData.d() : null;
        long subtitleDirty = dirtyFlags & 0x180L;
        if (subtitleDirty != 0L && subtitleData != null) {
            subtitleDataValue = (String) subtitleData.d();
        }
        // Only views whose bits are set get written, so unchanged views keep their current text.
        if (quaternaryActionDirty != 0L) {
            bd.a_2.v(this.primaryButton, quaternaryActionDataValue);
        }
        if (subtitleDirty != 0L) {
            bd.a_2.v(this.huddleNameTextView, subtitleDataValue);
        }
        if (statusDirty != 0L) {
            bd.a_2.v(this.tertiaryButton, statusDataValue);
        }
        if (titleDirty != 0L) {
            bd.a_2.v(this.quaternaryButton, titleDataValue);
        }
        if (primaryActionDirty != 0L) {
            bd.a_2.v(this.huddleEmptyTextView, primaryActionDataValue);
        }
        if (tertiaryActionDirty != 0L) {
            bd.a_2.v(this.huddleBadgeTextView, tertiaryActionDataValue);
        }
        if (secondaryActionDirty != 0L) {
            bd.a_2.v(this.secondaryButton, secondaryActionDataValue);
        }
        if (footerActionDirty != 0L) {
            bd.a_2.v(this.huddleLabelTextView, footerActionDataValue);
        }
    }

    @Override
    public final boolean K() {
        synchronized(this) {
            // Pending flags mean bindings still have to run.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void M() {
        synchronized(this) {
            // This assigns rather than ORs, so it replaces any single-field bits with the
            // all-fields bit before scheduling.
            dirtyFlags = 0x100L;
        }
        S();
    }

    @Override
    public final boolean Q(int localFieldId, int fieldId, Object object) {
        // The localFieldId is the slot given to W when the value was set. Any id outside 0..7
        // returns false and marks nothing dirty.
        switch (localFieldId) {
            case 0 :
                return onChangeQuaternaryActionData((androidx.lifecycle.M_2) object, fieldId);
            case 1 :
                return onChangeStatusData((androidx.lifecycle.M_2) object, fieldId);
            case 2 :
                return onChangeFooterActionData((androidx.lifecycle.M_2) object, fieldId);
            case 3 :
                return onChangeSecondaryActionData((androidx.lifecycle.M_2) object, fieldId);
            case 4 :
                return onChangeTitleData((androidx.lifecycle.M_2) object, fieldId);
            case 5 :
                return onChangePrimaryActionData((androidx.lifecycle.M_2) object, fieldId);
            case 6 :
                return onChangeTertiaryActionData((androidx.lifecycle.M_2) object, fieldId);
            case 7 :
                return onChangeSubtitleData((androidx.lifecycle.M_2) object, fieldId);
        }
        return false;
    }

    private boolean onChangeQuaternaryActionData(androidx.lifecycle.M_2 QuaternaryActionData, int fieldId) {
        // Only fieldId 0, a change of the whole value, marks the slot dirty. Any other field id is
        // ignored.
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeStatusData(androidx.lifecycle.M_2 StatusData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeFooterActionData(androidx.lifecycle.M_2 FooterActionData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeSecondaryActionData(androidx.lifecycle.M_2 SecondaryActionData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeTitleData(androidx.lifecycle.M_2 TitleData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangePrimaryActionData(androidx.lifecycle.M_2 PrimaryActionData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeTertiaryActionData(androidx.lifecycle.M_2 TertiaryActionData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeSubtitleData(androidx.lifecycle.M_2 SubtitleData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void setPrimaryAction(androidx.lifecycle.j_2 value) {
        // This registers the observer in slot 2 before storing the field, so later changes reach
        // case 2. The 0x4 below must match that slot.
        W(2, value);
        this.footerActionData = value;
        synchronized(this) {
            dirtyFlags |= 0x4L;
        }
        q(22);
        S();
    }

    @Override
    public final void setSecondaryAction(androidx.lifecycle.j_2 value) {
        // The slot 1 passed to W pairs with bit 0x2, which is 1 << 1.
        W(1, value);
        this.statusData = value;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        q(23);
        S();
    }

    @Override
    public final void setTertiaryAction(androidx.lifecycle.j_2 value) {
        // The slot 4 passed to W pairs with bit 0x10, which is 1 << 4.
        W(4, value);
        this.titleData = value;
        synchronized(this) {
            dirtyFlags |= 0x10L;
        }
        q(26);
        S();
    }

    @Override
    public final void setQuaternaryAction(androidx.lifecycle.j_2 value) {
        // The slot 7 passed to W pairs with bit 0x80, which is 1 << 7.
        W(7, value);
        this.subtitleData = value;
        synchronized(this) {
            dirtyFlags |= 0x80L;
        }
        q(29);
        S();
    }
}
