package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBinderMapperImpl;

    /**
     * Base binding exposing just one label view from its layout.
     */
    public abstract class SingleTextAbstractBinding extends F2.i_2 {
        public final TextView label;

        public SingleTextAbstractBinding(F2.c_2 _bindingComponent, View _root,
                               TextView label) {
            // Zero observed fields, so the label is set only by direct calls.
            super(0, _root, _bindingComponent);
            this.label = label;
        }

        /**
         * Reuses an inflated view of this layout id rather than inflating again.
         */
        public static SingleTextAbstractBinding bind(View view) {
            DataBinderMapperImpl mapper = F2.d_2.a;
            return (SingleTextAbstractBinding) F2.i_2.G(2131558473, view, null);
        }

        public static SingleTextAbstractBinding inflate(LayoutInflater inflater, ViewGroup root,
                                                     boolean attachToRoot) {
            DataBinderMapperImpl mapper = F2.d_2.a;
            return (SingleTextAbstractBinding) F2.i_2.L(inflater, 2131558473, root, attachToRoot, null);
        }
    }
