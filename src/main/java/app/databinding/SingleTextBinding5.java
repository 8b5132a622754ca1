package app.databinding;

import android.view.View;
import android.widget.TextView;

    /**
     * Binding for a layout holding a single text view with no expressions.
     */
    public final class SingleTextBinding5 extends TitleBinding2 {
        public long mDirtyFlags = -1L;

        public SingleTextBinding5(View[] views) {
            super(null, views[0], (TextView) F2.i_2.P(views, 1, null, null)[0]);
            // Clears the tag that the layout uses to locate the view, so it is not mistaken for an
            // unbound view later.
            this.title.setTag(null);
            V(views);
            // The initial dirty state forces one pass right after construction.
            M();
        }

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
    }
