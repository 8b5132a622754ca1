package app.databinding;

import android.view.View;
import android.widget.TextView;

    /**
     * Concrete single text binding with no id map or expressions, so every lifecycle method only
     * tracks the one dirty bit.
     */
    public final class TextOnlyBinding extends SingleTextBinding4 {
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
         * Calling M is enough to schedule a rebind; nothing is dirtied selectively.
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

        public TextOnlyBinding(F2.c_2 bindingComponent, View root, TextView text) {
            super(bindingComponent, root, text);
        }
    }
