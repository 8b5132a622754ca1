package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

    /**
     * Concrete image and text row binding; its three id slots must follow the order of the
     * constructor arguments.
     */
    public final class ImageTextBinding8 extends AvatarTextBinding2 {
        public static final SparseIntArray sViewsWithIds;
        static {
            sViewsWithIds = new SparseIntArray();
            // Slot 0 is left for the root, so named views start at 1.
            sViewsWithIds.put(2131361982, 1);
            sViewsWithIds.put(2131361983, 2);
            sViewsWithIds.put(2131361980, 3);
        }

        public long mDirtyFlags;

        @Override
        public final void H() {
            synchronized (this) {
                this.mDirtyFlags = 0L;
            }
        }

        @Override
        public final boolean K() {
            synchronized (this) {
                if (this.mDirtyFlags != 0L)
                    return true;
                return false;
            }
        }

        /**
         * Sets all dirty and schedules a rebind before the first frame.
         */
        @Override
        public final void M() {
            synchronized (this) {
                this.mDirtyFlags = 1L;
            }
            S();
        }

        @Override
        public final boolean Q(int localFieldId, int fieldId, Object object) {
            return false;
        }

        public ImageTextBinding8(F2.c_2 bindingComponent, View root, ImageView image, TextView title,
                TextView subtitle) {
            super(bindingComponent, root, image, title, subtitle);
        }
    }
