/*
 * Concrete data binding for a card that shows four strings from LiveData fields of CardListBinding
 * and embeds an included view_avatar binding. The constructor maps the inflated views into an
 * array, passes the typed views to the superclass, links the included binding and calls
 * invalidateAll. executeBindings takes a snapshot of mDirtyFlags0, clears it, and reads each
 * LiveData whose mask overlaps the snapshot to set the matching TextView. It then runs the
 * included binding. invalidateAll, hasPendingBindings and setLifecycleOwner likewise forward to
 * the included binding.
 */
package app.databinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.quaranix.messenger.android.R;

public final class ProfileCardBindingImpl extends CardListBinding {

    /**
     * Eleven view slots. setIncludes records that the view at index 1 holds the view_avatar
     * include, whose binding is placed at index 6.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(11);
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes.setIncludes(1,
                new String[] {"view_avatar"},
                new int[] {6},
                new int[] {R.layout.view_avatar});
        sViewsWithIds = new SparseIntArray();
        // Views with ids but no expressions take slots 7 to 10.
        sViewsWithIds.put(R.id.trailing_container, 7);
        sViewsWithIds.put(R.id.trailing_icon, 8);
        sViewsWithIds.put(R.id.card_header, 9);
        sViewsWithIds.put(R.id.card_body, 10);
    }

    /**
     * These text views from slots 3 to 5 have no superclass field, so this class holds them
     * itself.
     */
    public final TextView mboundView3;
    public final TextView mboundView4;
    public final TextView mboundView5;

    /**
     * Starts with every bit set, but invalidateAll in the constructor replaces it with 0x20 before
     * any rebind.
     */
    public long mDirtyFlags0 = -1L;

    public ProfileCardBindingImpl(View root) {
        // mapBindings runs before the object exists so its result can be handed to the private
        // constructor, which needs the views for the super call.
        this(root, mapBindings(null, root, 11, sIncludes, sViewsWithIds));
    }

    private ProfileCardBindingImpl(View root, Object[] bindables) {
        super(null, root, (CardView) bindables[0], (LinearLayout) bindables[8], (LinearLayout) bindables[10],
                (TextView) bindables[2], (LinearLayout) bindables[9], (ViewAvatarBinding) bindables[6]);
        ConstraintLayout trailingContainer = (ConstraintLayout) bindables[7];
        // Clearing these tags removes the markers the layout used to locate bound views.
        this.cardView.setTag(null);
        ((ConstraintLayout) bindables[1]).setTag(null);
        this.mboundView3 = (TextView) bindables[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (TextView) bindables[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (TextView) bindables[5];
        this.mboundView5.setTag(null);
        this.titleView.setTag(null);
        // Links the included avatar binding back to this one.
        ViewDataBinding header = includedHeader;
        if (header != null) {
            setContainedBinding(header);
        }
        setRootTag(root);

        invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags0 != 0L) {
                return true;
            }
        }
        // Pending work in the avatar binding counts too, so the card reports pending bindings
        // while either part is dirty.
        if (includedHeader.hasPendingBindings()) {
            return true;
        }

        return false;
    }

    @Override
    public final void executeBindings() {
        long dirty;
        synchronized (this) {
            dirty = mDirtyFlags0;
            mDirtyFlags0 = 0L;
        }

        androidx.lifecycle.LiveData emailLiveData = this.detailLiveData;
        androidx.lifecycle.LiveData phoneLiveData = this.infoLiveData;
        androidx.lifecycle.LiveData profileLiveData = this.extraLiveData;
        androidx.lifecycle.LiveData nameLiveData = this.nameLiveData;

        String dirtyText_emailLiveData;
        // Each mask combines one LiveData bit with 0x20, the bit invalidateAll sets. For example,
        // a snapshot of 0x20 after invalidateAll runs all four blocks, while 0x08 matches only
        // 0x28 and refreshes mboundView4 alone.
        if ((dirty & 0x21L) != 0L) {
            // A null LiveData field yields null text rather than leaving the view unchanged.
            if (emailLiveData != null) {
                dirtyText_emailLiveData = (String) emailLiveData.getValue();
            } else {
                dirtyText_emailLiveData = null;
            }
        } else {
            dirtyText_emailLiveData = null;
        }
        String dirtyText_phoneLiveData;
        if ((dirty & 0x22L) != 0L) {
            if (phoneLiveData != null) {
                dirtyText_phoneLiveData = (String) phoneLiveData.getValue();
            } else {
                dirtyText_phoneLiveData = null;
            }
        } else {
            dirtyText_phoneLiveData = null;
        }
        String dirtyText_profileLiveData;
        if ((dirty & 0x24L) != 0L) {
            if (profileLiveData != null) {
                dirtyText_profileLiveData = (String) profileLiveData.getValue();
            } else {
                dirtyText_profileLiveData = null;
            }
        } else {
            dirtyText_profileLiveData = null;
        }
        String dirtyText_nameLiveData;
        if ((dirty & 0x28L) != 0L) {
            if (nameLiveData != null) {
                dirtyText_nameLiveData = (String) nameLiveData.getValue();
            } else {
                dirtyText_nameLiveData = null;
            }
        } else {
            dirtyText_nameLiveData = null;
        }

        // mboundView3 shows detailLiveData, mboundView4 nameLiveData, mboundView5 infoLiveData and
        // titleView extraLiveData; this pairing is defined only by these masks and setText calls.
        if ((dirty & 0x21L) != 0L) {
            TextViewBindingAdapter.setText(this.mboundView3, dirtyText_emailLiveData);
        }
        if ((dirty & 0x28L) != 0L) {
            TextViewBindingAdapter.setText(this.mboundView4, dirtyText_nameLiveData);
        }
        if ((dirty & 0x22L) != 0L) {
            TextViewBindingAdapter.setText(this.mboundView5, dirtyText_phoneLiveData);
        }
        if ((dirty & 0x24L) != 0L) {
            TextViewBindingAdapter.setText(this.titleView, dirtyText_profileLiveData);
        }

        // The included avatar binding gets its chance to run its own pending work on every pass,
        // whatever bits were set here.
        executeBindingsOn(includedHeader);
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags0 = 0x20L;
        }
        // The included binding is invalidated before requesting the rebind, so its values are
        // refreshed along with the card's.
        includedHeader.invalidateAll();
        requestRebind();
    }

    @Override
    public final void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passing the owner on lets the included binding observe its own LiveData under the same
        // lifecycle.
        includedHeader.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Each observed field sets its own dirty bit.
        switch (localFieldId) {
            case 0: {
                androidx.lifecycle.LiveData liveData = (androidx.lifecycle.LiveData) object;
                // Slots 0 to 3 are LiveData and slot 4 is the included binding. Each accepts only
                // fieldId 0 and sets its own bit under the lock.
                if (fieldId != 0) {return false;}
                synchronized (this) {
                    mDirtyFlags0 |= 0x01L;
                }
                return true;
            }
            case 1: {
                androidx.lifecycle.LiveData liveData = (androidx.lifecycle.LiveData) object;
                if (fieldId != 0) {return false;}
                synchronized (this) {
                    mDirtyFlags0 |= 0x02L;
                }
                return true;
            }
            case 2: {
                androidx.lifecycle.LiveData liveData = (androidx.lifecycle.LiveData) object;
                if (fieldId != 0) {return false;}
                synchronized (this) {
                    mDirtyFlags0 |= 0x04L;
                }
                return true;
            }
            case 3: {
                androidx.lifecycle.LiveData liveData = (androidx.lifecycle.LiveData) object;
                if (fieldId != 0) {return false;}
                synchronized (this) {
                    mDirtyFlags0 |= 0x08L;
                }
                return true;
            }
            case 4: {
                ViewAvatarBinding header = (ViewAvatarBinding) object;
                if (fieldId != 0) {return false;}
                synchronized (this) {
                    mDirtyFlags0 |= 0x10L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variable of this layout is set through a BR id.
        return false;
    }
}
