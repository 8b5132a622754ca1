package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Post detail binding: fills the status text from a LiveData and forwards lifecycle calls to three
 * included bindings.
 */
public final class TimelinePostDetailBinding extends TimelinePostBinding3 {
    public static final k5.m_2 sIncludes;
    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags;

    static {
        // Sixteen slots: the root, the includes at 5 to 7, and the id-mapped views at 4 and 8 to
        // 15.
        k5.m_2 includes = new k5.m_2(16);
        sIncludes = includes;
        // Index 0 is the root holding the avatar include; index 1 holds both banner includes.
        includes.S(0, new String[]{"view_avatar"}, new int[]{5}, new int[]{2131558757});
        includes.S(1, new String[]{"view_timeline_reported_under_review", "view_timeline_removed_by_admin"}, new int[]{6, 7}, new int[]{2131558798, 2131558797});
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(2131363155, 4);
        sViewsWithIds.put(2131362147, 8);
        sViewsWithIds.put(2131362851, 9);
        sViewsWithIds.put(2131362148, 10);
        sViewsWithIds.put(2131362153, 11);
        sViewsWithIds.put(2131362143, 12);
        sViewsWithIds.put(2131362154, 13);
        sViewsWithIds.put(2131362149, 14);
        sViewsWithIds.put(2131362152, 15);
    }

    public TimelinePostDetailBinding(F2.c_2 dataBindingComponent, View view, RecyclerView recyclerView, AvatarItemBinding2 avatarItemBinding2, TextView textView, TextView textView2, TextView textView3, ConstraintLayout constraintLayout, TextView textView4, TextView textView5, TextView textView6, ImageButton imageButton, AttachmentItemBinding attachmentItemBinding, TextView textView7, StatusRowBinding statusRowBinding, LiveSubtitleBinding liveSubtitleBinding) {
        super(dataBindingComponent, view, recyclerView, avatarItemBinding2, textView, textView2, textView3, constraintLayout, textView4, textView5, textView6, imageButton, attachmentItemBinding, textView7, statusRowBinding, liveSubtitleBinding);
    }

    @Override
    public void H() {
        long j;
        synchronized (this) {
            // Flags are copied and cleared under the lock so that changes arriving during binding
            // queue another pass.
            j = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        // Can be null; the text then gets bound to null instead of the call failing.
        androidx.lifecycle.M_2 liveData = this.boundLifecycle;
        String str = null;
        // 48 is bits 16 and 32: either a change in the observed LiveData or a full rebind
        // refreshes the text.
        if ((j & 48) != 0 && liveData != null) {
            str = (String) liveData.d();
        }
        if ((j & 48) != 0) {
            bd.a_2.v(this.statusText, str);
        }
        // Children bind after this binding's own views.
        this.header.I();
        this.removedBanner.I();
        this.reportedBanner.I();
    }

    @Override
    public boolean K() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        // Any dirty child makes the whole binding dirty.
        if (this.header.K() || this.removedBanner.K() || this.reportedBanner.K()) {
            return true;
        }
        return false;
    }

    @Override
    public void M() {
        synchronized (this) {
            // Bit 32 is the full rebind bit; it is included in the 48 mask in H(), so a reset
            // rebinds the status text.
            this.mDirtyFlags = 32;
        }
        this.header.M();
        this.removedBanner.M();
        this.reportedBanner.M();
        S();
    }

    @Override
    public void T(androidx.lifecycle.D_2 lifecycleOwner) {
        // Children need the same owner so their LiveData observers follow the same lifecycle.
        super.T(lifecycleOwner);
        this.header.T(lifecycleOwner);
        this.removedBanner.T(lifecycleOwner);
        this.reportedBanner.T(lifecycleOwner);
    }

    @Override
    public boolean Q(int i, int i2, Object obj) {
        if (i != 0) {
            if (i != 1) {
                if (i != 2) {
                    if (i != 3) {
                        if (i != 4) {
                            return false;
                        }
                        // Field id 4 sets bit 16, the only bit besides 32 that H() acts on.
                        androidx.lifecycle.M_2 liveData = (androidx.lifecycle.M_2) obj;
                        if (i2 != 0) {
                            return false;
                        }
                        synchronized (this) {
                            // Only property id 0, meaning the whole value, is accepted as a
                            // change.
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
            AvatarItemBinding2 avatarItemBinding2 = (AvatarItemBinding2) obj;
            if (i2 != 0) {
                return false;
            }
            synchronized (this) {
                this.mDirtyFlags |= 2;
            }
            return true;
        }
        // Field id 0 sets bit 1; bits 1 to 8 record child and field changes that H() does not read
        // directly.
        androidx.lifecycle.M_2 liveData2 = (androidx.lifecycle.M_2) obj;
        if (i2 != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        return true;
    }
}
