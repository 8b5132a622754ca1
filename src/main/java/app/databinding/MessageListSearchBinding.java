package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Search screen binding with no variables; its only state is the dirty flag.
 */
public final class MessageListSearchBinding extends SearchListBinding {
    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        // Slots 1 to 7 map to the view ids; slot 0 is the root.
        sparseIntArray.put(2131363232, 1);
        sViewsWithIds.put(2131363223, 2);
        sViewsWithIds.put(2131362132, 3);
        sViewsWithIds.put(2131362533, 4);
        sViewsWithIds.put(2131363256, 5);
        sViewsWithIds.put(2131363227, 6);
        sViewsWithIds.put(2131363226, 7);
    }

    public MessageListSearchBinding(F2.c_2 dataBindingComponent, View view, ImageView imageView, ImageView imageView2, AppCompatEditText appCompatEditText, TextView textView, RecyclerView recyclerView, Toolbar toolbar, RecyclerView recyclerView2) {
        // All views are stored by the base class in its own argument order.
        super(dataBindingComponent, view, imageView, imageView2, appCompatEditText, textView, recyclerView, toolbar, recyclerView2);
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
            // Any nonzero value marks pending work, since H() binds nothing.
            this.mDirtyFlags = 1;
        }
        S();
    }

    @Override
    public boolean Q(int i, int i2, Object obj) {
        // Never accepts changes, because no field is observed.
        return false;
    }

    @Override
    public void H() {
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
    }
}
