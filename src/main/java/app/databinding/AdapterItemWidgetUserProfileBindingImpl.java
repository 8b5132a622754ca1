/*
 * Binds a user profile card with one included avatar layout. The public constructor maps fourteen
 * slots, hands them to the superclass, adopts the avatar as a child binding and invalidates. A
 * model object in mViewModel feeds eight text views through its plain strings and three LiveData
 * fields, and a separate LiveData in mLifecycleOwner feeds the message view. Dirty bits 1, 2, 4, 8
 * and 16 mark the four LiveData slots and the avatar, 32 goes with the model and 64 marks a full
 * invalidation.
 */
package app.databinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.widget.model.UserProfileWidgetUiModel;

import com.google.android.material.textview.MaterialTextView;
import com.quaranix.messenger.android.R;

public final class AdapterItemWidgetUserProfileBindingImpl extends DetailsBinding {
    public static final ViewDataBinding.IncludedLayouts INCLUDES = new ViewDataBinding.IncludedLayouts(14);

    public static final SparseIntArray VIEW_IDS;
    public long mDirtyFlags = -1L;

    static {
        // Slot 2 holds the view_avatar include, whose binding goes to slot 11.
        INCLUDES.setIncludes(2, new String[]{"view_avatar"}, new int[]{11}, new int[]{R.layout.view_avatar});
        // Slots 12 and 13 are found by view id; the root is slot 0, and the other slots are found
        // by their layout tags.
        VIEW_IDS = new SparseIntArray();
        VIEW_IDS.put(R.id.image_view4, 12);
        VIEW_IDS.put(R.id.linear_layout_2, 13);
    }

    public AdapterItemWidgetUserProfileBindingImpl(View view) {
        // Mapping is done in the argument so it runs before the superclass constructor, as Java
        // requires.
        this(view, mapBindings(null, view, 14, INCLUDES, VIEW_IDS));
    }

    private AdapterItemWidgetUserProfileBindingImpl(View view, Object[] bindings) {
        super(null, view, (ConstraintLayout) bindings[2], (LinearLayout) bindings[13], (TextView) bindings[10], (TextView) bindings[9], (TextView) bindings[6], (TextView) bindings[5], (AppCompatImageView) bindings[12], (TextView) bindings[4], (MaterialTextView) bindings[1], (TextView) bindings[8], (TextView) bindings[7], (TextView) bindings[3], (ViewAvatarBinding) bindings[11]);
        // Removes the layout tags that mapBindings used to find these views.
        this.constraintLayout.setTag((Object) null);
        this.titleView.setTag((Object) null);
        this.subtitleView.setTag((Object) null);
        this.valueView.setTag((Object) null);
        this.labelView.setTag((Object) null);
        this.statusView.setTag((Object) null);
        ((CardView) bindings[0]).setTag((Object) null);
        this.messageView.setTag((Object) null);
        this.detailView.setTag((Object) null);
        this.footerView.setTag((Object) null);
        this.captionView.setTag((Object) null);
        ViewDataBinding avatarItemBinding = this.toolbarInclude;
        if (avatarItemBinding != null) {
            // Makes the avatar a child binding, so its rebinds go through this card.
            setContainedBinding(avatarItemBinding);
        }
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        // mLifecycleOwner holds the message LiveData; it is registered again under id 2 on every
        // pass, so a replaced LiveData is observed from the next binding on.
        androidx.lifecycle.LiveData messageData = this.mLifecycleOwner;
        UserProfileWidgetUiModel userProfileWidgetUiModel = this.mViewModel;
        // 68 is bits 64 and 4: a full invalidation or a change of the message LiveData.
        long messageDirty = 68 & dirtyFlags;
        updateLiveDataRegistration(2, messageData);
        String message = messageDirty != 0 && messageData != null ? (String) messageData.getValue() : null;
        String bio;
        String status;
        String location;
        String country;
        String city;
        String label;
        String greeting;
        String title;
        // 107 is bits 64, 32, 8, 2 and 1, every bit that can touch a model-derived value; if none
        // is set, these strings stay null and none of their views is written.
        if ((107 & dirtyFlags) != 0) {
            // The plain model strings have no observer of their own, so they are reread only for
            // bits 64 or 32; a null model gives null text.
            if ((dirtyFlags & 96) != 0 && userProfileWidgetUiModel != null) {
                bio = userProfileWidgetUiModel.bio;
                greeting = userProfileWidgetUiModel.greeting;
                status = userProfileWidgetUiModel.status;
                title = userProfileWidgetUiModel.title;
                location = userProfileWidgetUiModel.location;
            } else {
                greeting = null;
                status = null;
                title = null;
                bio = null;
                location = null;
            }
            // Mask 97 (64, 32, 1) rereads the country LiveData and registers it again under id 0,
            // so a new model moves the observer; a null model registers null.
            if ((dirtyFlags & 97) != 0) {
                androidx.lifecycle.LiveData countryData;
                if (userProfileWidgetUiModel != null) {
                    countryData = userProfileWidgetUiModel.country;
                } else {
                    countryData = null;
                }
                updateLiveDataRegistration(0, countryData);
                if (countryData != null) {
                    country = (String) countryData.getValue();
                } else {
                    country = null;
                }
            } else {
                country = null;
            }
            // Example: when the city LiveData emits, onFieldChange(1, …, 0) sets bit 2; 2 & 98 is
            // nonzero but 2 & 96 is zero, so only the city is read and only subtitleView is
            // rewritten.
            if ((dirtyFlags & 98) != 0) {
                androidx.lifecycle.LiveData cityData;
                if (userProfileWidgetUiModel != null) {
                    cityData = userProfileWidgetUiModel.city;
                } else {
                    cityData = null;
                }
                updateLiveDataRegistration(1, cityData);
                if (cityData != null) {
                    city = (String) cityData.getValue();
                } else {
                    city = null;
                }
            } else {
                city = null;
            }
            // Mask 104 (64, 32, 8) does the same for the label LiveData under id 3.
            if ((dirtyFlags & 104) != 0) {
                androidx.lifecycle.LiveData labelData;
                if (userProfileWidgetUiModel != null) {
                    labelData = userProfileWidgetUiModel.label;
                } else {
                    labelData = null;
                }
                updateLiveDataRegistration(3, labelData);
                if (labelData != null) {
                    label = (String) labelData.getValue();
                } else {
                    label = null;
                }
            } else {
                label = null;
            }
        } else {
            location = null;
            status = null;
            label = null;
            greeting = null;
            bio = null;
            title = null;
            country = null;
            city = null;
        }
        // Each view is written only under the mask its value was read under, so a view whose value
        // was skipped keeps its text instead of being cleared.
        if ((96 & dirtyFlags) != 0) {
            TextViewBindingAdapter.setText(this.titleView, greeting);
            TextViewBindingAdapter.setText(this.valueView, location);
            TextViewBindingAdapter.setText(this.statusView, title);
            TextViewBindingAdapter.setText(this.detailView, status);
            TextViewBindingAdapter.setText(this.captionView, bio);
        }
        if ((98 & dirtyFlags) != 0) {
            TextViewBindingAdapter.setText(this.subtitleView, city);
        }
        if ((104 & dirtyFlags) != 0) {
            TextViewBindingAdapter.setText(this.labelView, label);
        }
        if (messageDirty != 0) {
            TextViewBindingAdapter.setText(this.messageView, message);
        }
        if ((97 & dirtyFlags) != 0) {
            TextViewBindingAdapter.setText(this.footerView, country);
        }
        // The avatar include is bound after this card's own views on every pass, whatever flags
        // were set here.
        executeBindingsOn(this.toolbarInclude);
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        // When this card has no flags set, pending work in the avatar still counts.
        return this.toolbarInclude.hasPendingBindings();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Every mask in executeBindings includes 64, so this alone makes every value be
            // reread.
            this.mDirtyFlags = 64;
        }
        this.toolbarInclude.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int i, Object obj, int i2) {
        // Ids 0 to 3 are the country, city, message and label LiveData slots, which set bits 1, 2,
        // 4 and 8; id 4 is the avatar, which sets bit 16. A nonzero field id or any other id
        // returns false.
        if (i == 0) {
            androidx.lifecycle.LiveData data = (androidx.lifecycle.LiveData) obj;
            if (i2 != 0) {
                return false;
            }
            synchronized (this) {
                this.mDirtyFlags |= 1;
            }
            return true;
        } else if (i == 1) {
            androidx.lifecycle.LiveData data = (androidx.lifecycle.LiveData) obj;
            if (i2 != 0) {
                return false;
            }
            synchronized (this) {
                this.mDirtyFlags |= 2;
            }
            return true;
        } else if (i == 2) {
            androidx.lifecycle.LiveData data = (androidx.lifecycle.LiveData) obj;
            if (i2 != 0) {
                return false;
            }
            synchronized (this) {
                this.mDirtyFlags |= 4;
            }
            return true;
        } else if (i == 3) {
            androidx.lifecycle.LiveData data = (androidx.lifecycle.LiveData) obj;
            if (i2 != 0) {
                return false;
            }
            synchronized (this) {
                this.mDirtyFlags |= 8;
            }
            return true;
        } else if (i != 4) {
            return false;
        } else {
            ViewAvatarBinding avatar = (ViewAvatarBinding) obj;
            if (i2 != 0) {
                return false;
            }
            synchronized (this) {
                this.mDirtyFlags |= 16;
            }
            return true;
        }
    }

    @Override
    public final void setLifecycleOwner(androidx.lifecycle.LifecycleOwner owner) {
        // Forwards the owner to the avatar, so its LiveData observers follow the same lifecycle.
        super.setLifecycleOwner(owner);
        this.toolbarInclude.setLifecycleOwner(owner);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variable of this layout is set through a BR id.
        return false;
    }
}
