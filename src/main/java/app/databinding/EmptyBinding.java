package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBinderMapperImpl;

    /**
     * Binding for a layout with no exposed views; the local field count is passed through
     * unchanged.
     */
    public abstract class EmptyBinding extends F2.i_2 {
        public static EmptyBinding bind(View view) {
            DataBinderMapperImpl mapper = F2.d_2.a;
            return (EmptyBinding) F2.i_2.G(2131558681, view, null);
        }

        public static EmptyBinding inflate(LayoutInflater inflater, ViewGroup root,
                                                     boolean attachToRoot) {
            DataBinderMapperImpl mapper = F2.d_2.a;
            return (EmptyBinding) F2.i_2.L(inflater, 2131558681, root, attachToRoot, null);
        }

        /**
         * Kept public so the data binding mapper can build concrete subclasses.
         */
        public EmptyBinding(int localFieldCount, View view, Object _bindingComponent) {
            super(localFieldCount, view, _bindingComponent);
        }
    }
