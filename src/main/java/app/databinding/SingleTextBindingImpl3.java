package app.databinding;

import android.view.View;
import android.widget.TextView;

/**
 * Binding for one text view; bit 0x01 is the observed LiveData and 0x02 is full bind.
 */
public final class SingleTextBindingImpl3 extends SingleTextBinding6 {

    public long mDirtyFlags0;

    public SingleTextBindingImpl3(F2.c_2 bindingComponent, View root, TextView textView) {
        super(bindingComponent, root, textView);
    }

    @Override
    public final boolean K() {
        synchronized (this) {
            return mDirtyFlags0 != 0L;
        }
    }

    @Override
    public final void H() {
        long dirty;
        synchronized (this) {
            dirty = mDirtyFlags0;
            mDirtyFlags0 = 0L;
        }

        // Either bit clears the text; the text is always set to null, never to the LiveData value.
        if ((dirty & 0x3L) != 0L) {
            bd.a_2.v(this.textView, null);
        }
    }

    @Override
    public final void M() {
        synchronized (this) {
            // Full bind only; bit 0x01 comes from observer callbacks.
            mDirtyFlags0 = 0x02L;
        }
        S();
    }

    @Override
    public final boolean Q(int localFieldId, int fieldId, Object object) {
        switch (localFieldId) {
            case 0: {
                androidx.lifecycle.M_2 liveData = (androidx.lifecycle.M_2) object;
                // Only whole-value changes (field id 0) count.
                if (fieldId != 0) {return false;}
                synchronized (this) {
                    mDirtyFlags0 |= 0x01L;
                }
                return true;
            }
        }
        return false;
    }

}
