package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.material.button.MaterialButton;

/**
 * Implementation of the action row binding. Bit 1 means title, bit 2 means subtitle and bit 4
 * means all.
 */
public final class ActionRowBindingImpl3 extends ActionRowBinding3 {

    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(2131363066, 3);
        sparseIntArray.put(2131363064, 4);
        sparseIntArray.put(2131363063, 5);
        sparseIntArray.put(2131363076, 6);
    }

    public ActionRowBindingImpl3(F2.c_2 dataBindingComponent, View view, TextView textView, ImageView imageView, ImageView imageView2, MaterialButton materialButton, TextView textView2, TextView textView3) {
        super(dataBindingComponent, view, textView, imageView, imageView2, materialButton, textView2, textView3);
    }

    @Override
    public final void H() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        androidx.lifecycle.M_2 titleData = this.titleData;
        androidx.lifecycle.M_2 subtitleData = this.subtitleData;
        String subtitleText = null;
        // Mask 5 is 1|4 and mask 6 is 2|4. Each text re-reads only when its own source changed or
        // on a full rebind.
        String titleText = ((dirtyFlags & 5) == 0 || titleData == null) ? null : (String) titleData.d();
        if ((dirtyFlags & 6) != 0 && subtitleData != null) {
            subtitleText = (String) subtitleData.d();
        }
        if ((dirtyFlags & 5) != 0) {
            // The title value is written to actionButton, not to titleView.
            bd.a_2.v(this.actionButton, titleText);
        }
        if ((dirtyFlags & 6) != 0) {
            // The subtitle value is written to descriptionView, not to subtitleView.
            bd.a_2.v(this.descriptionView, subtitleText);
        }
    }

    @Override
    public final boolean K() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public final void M() {
        synchronized (this) {
            this.mDirtyFlags = 4L;
        }
        S();
    }

    @Override
    public final boolean Q(int localFieldId, int fieldId, Object obj) {
        if (localFieldId == 0) {
            androidx.lifecycle.M_2 liveData = (androidx.lifecycle.M_2) obj;
            if (fieldId == 0) {
                synchronized (this) {
                    this.mDirtyFlags |= 1;
                }
                return true;
            }
        } else if (localFieldId == 1) {
            androidx.lifecycle.M_2 liveData = (androidx.lifecycle.M_2) obj;
            if (fieldId == 0) {
                synchronized (this) {
                    this.mDirtyFlags |= 2;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public final void setTitleData(androidx.lifecycle.j_2 liveData) {
        // Observation must be switched to the new source before the field is replaced, so that
        // changes from the old source no longer dirty the row.
        W(0, liveData);
        this.titleData = liveData;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        // Notifies listeners of the property change by id before scheduling a rebind.
        q(31);
        S();
    }
}
