package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Chronometer;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.quaranix.messenger.android.feature.channel.ExpandableImageButtonLayout;
import com.quaranix.messenger.android.views.EditTextWithCommitContent;

/**
 * Composer binding without variables; it only owns the ten id-mapped views.
 */
public final class ChannelComposerBinding extends MessageComposerBinding {
    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        // Slots 1 to 10 follow the order of the constructor's view arguments as seen by the base
        // class.
        sparseIntArray.put(2131362827, 1);
        sViewsWithIds.put(2131363258, 2);
        sViewsWithIds.put(2131362030, 3);
        sViewsWithIds.put(2131363359, 4);
        sViewsWithIds.put(2131363259, 5);
        sViewsWithIds.put(2131362745, 6);
        sViewsWithIds.put(2131362020, 7);
        sViewsWithIds.put(2131363161, 8);
        sViewsWithIds.put(2131361966, 9);
        sViewsWithIds.put(2131363162, 10);
    }

    @Override
    public void H() {
        synchronized (this) {
            // Nothing is bound, so clearing the flag is all the work there is.
            this.mDirtyFlags = 0;
        }
    }

    @Override
    public boolean K() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public void M() {
        synchronized (this) {
            // Any nonzero value works because H() ignores which bits are set.
            this.mDirtyFlags = 1;
        }
        S();
    }

    @Override
    public boolean Q(int i, int i2, Object obj) {
        // Always false: with no observed fields, no change notification is ever accepted.
        return false;
    }

    /**
     * View arguments go unchanged to the base class, which stores them.
     */
    public ChannelComposerBinding(F2.c_2 dataBindingComponent, View view, ImageButton imageButton, ExpandableImageButtonLayout expandableImageButtonLayout, TextView textView, ImageButton imageButton2, EditTextWithCommitContent editTextWithCommitContent, LinearLayout linearLayout, Chronometer chronometer, ImageButton imageButton3, ImageButton imageButton4, ImageButton imageButton5) {
        super(dataBindingComponent, view, imageButton, expandableImageButtonLayout, textView, imageButton2, editTextWithCommitContent, linearLayout, chronometer, imageButton3, imageButton4, imageButton5);
    }
}
