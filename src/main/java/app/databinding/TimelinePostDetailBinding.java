/*
 * Binds a comment item with three included child bindings and observed LiveData fields. create()
 * maps sixteen slots, including included layouts, attaches the children and schedules a pass.
 * Notifications from children or fields set bits in mDirtyFlags through onFieldChange();
 * executeBindings() snapshots and clears them, writes the LiveData's string into statusText only
 * when bit 16 or 32 is set, then runs each child's pending bindings. invalidateAll(),
 * hasPendingBindings() and setLifecycleOwner() each reach the three children too, so the item and
 * its includes act as one unit.
 */
package app.databinding;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.DataBindingComponent;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import com.quaranix.messenger.android.R;

public final class TimelinePostDetailBinding extends AdapterItemCommentBinding {
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    /**
     * Bits 1 to 16 come from onFieldChange() and bit 32 from invalidateAll(); only bits 16 and 32
     * change what executeBindings() writes.
     */
    public long mDirtyFlags;

    static {
        ViewDataBinding.IncludedLayouts includes = new ViewDataBinding.IncludedLayouts(16);
        sIncludes = includes;
        // The view_avatar include inside the slot-0 view fills slot 5.
        includes.setIncludes(0, new String[]{"view_avatar"}, new int[]{5}, new int[]{R.layout.view_avatar});
        // Inside the slot-1 view, the reported and removed banners fill slots 6 and 7.
        includes.setIncludes(1, new String[]{"view_timeline_reported_under_review", "view_timeline_removed_by_admin"}, new int[]{6, 7}, new int[]{R.layout.view_timeline_reported_under_review, R.layout.view_timeline_removed_by_admin});
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        // Slot 4 and slots 8 to 15 are found by id; slots 0 to 3 are not listed here.
        sparseIntArray.put(2131363155, 4);
        sViewsWithIds.put(R.id.date_text, 8);
        sViewsWithIds.put(R.id.shareButton, 9);
        sViewsWithIds.put(R.id.ellipsis_text, 10);
        sViewsWithIds.put(R.id.reply_text, 11);
        sViewsWithIds.put(R.id.comments_recycler, 12);
        sViewsWithIds.put(R.id.reply_counter, 13);
        sViewsWithIds.put(R.id.entry_text, 14);
        sViewsWithIds.put(R.id.primary_name, 15);
    }

    public TimelinePostDetailBinding(DataBindingComponent dataBindingComponent, View view, RecyclerView recyclerView, ViewAvatarBinding avatarItemBinding2, TextView textView, TextView textView2, TextView textView3, ConstraintLayout constraintLayout, TextView textView4, TextView textView5, TextView textView6, ImageButton imageButton, AttachmentItemBinding attachmentItemBinding, TextView textView7, StatusRowBinding statusRowBinding, LiveSubtitleBinding liveSubtitleBinding) {
        super(dataBindingComponent, view, recyclerView, avatarItemBinding2, textView, textView2, textView3, constraintLayout, textView4, textView5, textView6, imageButton, attachmentItemBinding, textView7, statusRowBinding, liveSubtitleBinding);
    }

    @Override
    public void executeBindings() {
        long j;
        synchronized (this) {
            // Snapshot and clear under the lock, so a notification arriving during the pass sets
            // fresh bits and leads to another pass instead of being lost.
            j = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        androidx.lifecycle.LiveData liveData = this.boundLifecycle;
        String str = null;
        // 48 is 16 plus 32. After invalidateAll() the snapshot is 32, and 32 & 48 is 32, so the
        // text is read; after only a field-0 change it is 1, and 1 & 48 is 0, so statusText is
        // left alone.
        if ((j & 48) != 0 && liveData != null) {
            // With no LiveData, str stays null and statusText is still set, with null.
            str = (String) liveData.getValue();
        }
        if ((j & 48) != 0) {
            TextViewBindingAdapter.setText(this.statusText, str);
        }
        // Children run after this item's own writes, each through its own pending state.
        executeBindingsOn(this.header);
        executeBindingsOn(this.removedBanner);
        executeBindingsOn(this.reportedBanner);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        // Checked outside the lock; a pending child makes the whole item pending even when its own
        // flags are zero.
        if (this.header.hasPendingBindings() || this.removedBanner.hasPendingBindings() || this.reportedBanner.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 32 is the full rebind bit; it is included in the 48 mask in executeBindings(), so a reset
            // rebinds the status text.
            this.mDirtyFlags = 32;
        }
        // Children are reset as well, so a full rebind reaches the included layouts.
        this.header.invalidateAll();
        this.removedBanner.invalidateAll();
        this.reportedBanner.invalidateAll();
        requestRebind();
    }

    @Override
    public void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // The superclass ties this binding's LiveData observers to the owner; the children get the
        // same owner so their LiveData follow the same lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        this.header.setLifecycleOwner(lifecycleOwner);
        this.removedBanner.setLifecycleOwner(lifecycleOwner);
        this.reportedBanner.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int i, Object obj, int i2) {
        // Each local field id sets its own bit: id 1 the ViewAvatarBinding bit 2, id 2 the
        // LiveSubtitleBinding bit 4, id 3 the StatusRowBinding bit 8; ids above 4 return false,
        // and a nonzero third argument declines the change without setting any bit.
        if (i != 0) {
            if (i != 1) {
                if (i != 2) {
                    if (i != 3) {
                        if (i != 4) {
                            return false;
                        }
                        // Field id 4 sets bit 16, the only bit besides 32 that executeBindings() acts on.
                        androidx.lifecycle.LiveData liveData = (androidx.lifecycle.LiveData) obj;
                        if (i2 != 0) {
                            return false;
                        }
                        synchronized (this) {
                            this.mDirtyFlags |= 16;
                        }
                        return true;
                    }
                    StatusRowBinding statusRowBinding = (StatusRowBinding) obj;
                    if (i2 != 0) {
                        return false;
                    }
                    synchronized (this) {
                        this.mDirtyFlags |= 8;
                    }
                    return true;
                }
                LiveSubtitleBinding liveSubtitleBinding = (LiveSubtitleBinding) obj;
                if (i2 != 0) {
                    return false;
                }
                synchronized (this) {
                    this.mDirtyFlags |= 4;
                }
                return true;
            }
            ViewAvatarBinding avatarItemBinding2 = (ViewAvatarBinding) obj;
            if (i2 != 0) {
                return false;
            }
            synchronized (this) {
                this.mDirtyFlags |= 2;
            }
            return true;
        }
        // Field id 0 sets bit 1; bits 1 to 8 record child and field changes that executeBindings() does not read
        // directly.
        androidx.lifecycle.LiveData liveData2 = (androidx.lifecycle.LiveData) obj;
        if (i2 != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        return true;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variable of this layout is set through a BR id.
        return false;
    }

    /**
     * Builds the binding of layout adapter_item_comment from its inflated root; the data-binding mapper
     * calls this once the root's tag matched.
     */
    public static TimelinePostDetailBinding create(DataBindingComponent bindingComponent, View view) {
        // Sixteen slots, using both the include table and the id table.
        Object[] bindings = mapBindings(bindingComponent, view, 16, sIncludes,
        sViewsWithIds);
        // Slot 4 is a plain view; when present it is wrapped by AttachmentItemBinding.bind(),
        // otherwise the constructor gets null for that binding.
        var attachmentLayout = bindings[4];
        AttachmentItemBinding customAttachmentBinding;
        if (attachmentLayout != null) {
            customAttachmentBinding = AttachmentItemBinding.bind((View) attachmentLayout);
        } else {
            customAttachmentBinding = null;
        }
        // Views follow the superclass parameter order: for example slot 12 is the RecyclerView and
        // slot 5 the avatar binding, while slot 2 is the ConstraintLayout argument.
        TimelinePostDetailBinding binding = new TimelinePostDetailBinding(bindingComponent, view, (RecyclerView) bindings[12], (ViewAvatarBinding) bindings[5], (TextView) bindings[8], (TextView) bindings[10], (TextView) bindings[14], (ConstraintLayout) bindings[2], (TextView) bindings[15], (TextView) bindings[11], (TextView) bindings[13], (ImageButton) bindings[9], customAttachmentBinding, (TextView) bindings[3], (StatusRowBinding) bindings[7], (LiveSubtitleBinding) bindings[6]);
        // All bits dirty until invalidateAll() below sets exactly 32.
        binding.mDirtyFlags = -1;
        // Makes each present included binding a child of this one, so its rebind requests go
        // through this binding; null slots are skipped.
        if (bindings[5] != null) {
            binding.setContainedBinding((ViewDataBinding) bindings[5]);
        }
        if (bindings[7] != null) {
            binding.setContainedBinding((ViewDataBinding) bindings[7]);
        }
        if (bindings[6] != null) {
            binding.setContainedBinding((ViewDataBinding) bindings[6]);
        }
        // Clears the binding tags left on three ConstraintLayouts after mapping.
        binding.contentLayout.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag((Object) null);
        ((ConstraintLayout) bindings[1]).setTag((Object) null);
        binding.setRootTag(view);
        // Resets this binding and its three children and requests the first pass.
        binding.invalidateAll();
        return binding;
    }
}
