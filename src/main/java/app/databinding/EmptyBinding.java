/*
 * Binding for layout menu_screen_bottom_view_content with no view fields; it only gives typed
 * results from bind and inflate for that layout.
 */
package app.databinding;

import androidx.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import com.quaranix.messenger.android.R;


    public abstract class EmptyBinding extends ViewDataBinding {
        public static EmptyBinding bind(View view) {
            return (EmptyBinding) ViewDataBinding.bind(null, view, R.layout.menu_screen_bottom_view_content);
        }

        public static EmptyBinding inflate(LayoutInflater inflater, ViewGroup root,
                                                     boolean attachToRoot) {
            return (EmptyBinding) ViewDataBinding.inflateInternal(inflater, R.layout.menu_screen_bottom_view_content, root, attachToRoot, null);
        }

        /**
         * Takes its arguments in a different order from the base constructor and reorders them in
         * the super call, so callers pass the field count first and the component last.
         */
        public EmptyBinding(int localFieldCount, View view, Object _bindingComponent) {
            super(_bindingComponent, view, localFieldCount);
        }
    }
