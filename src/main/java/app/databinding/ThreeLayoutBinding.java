package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.databinding.DataBinderMapperImpl;

    /**
     * Base binding exposing three stacked row layouts.
     */
    public abstract class ThreeLayoutBinding extends F2.i_2 {
        public final LinearLayout firstRow;

        public final LinearLayout secondRow;

        public final LinearLayout thirdRow;

        public ThreeLayoutBinding(F2.c_2 _bindingComponent, View _root,
                               LinearLayout firstRow, LinearLayout secondRow, LinearLayout thirdRow) {
            // No observed fields; rows are filled by callers.
            super(0, _root, _bindingComponent);
            this.firstRow = firstRow;
            this.secondRow = secondRow;
            this.thirdRow = thirdRow;
        }

        public static ThreeLayoutBinding bind(View view) {
            DataBinderMapperImpl mapper = F2.d_2.a;
            return (ThreeLayoutBinding) F2.i_2.G(2131558553, view, null);
        }

        /**
         * Uses the same layout id as bind, so both entry points give this binding type.
         */
        public static ThreeLayoutBinding inflate(LayoutInflater inflater, ViewGroup root,
                                                     boolean attachToRoot) {
            DataBinderMapperImpl mapper = F2.d_2.a;
            return (ThreeLayoutBinding) F2.i_2.L(inflater, 2131558553, root, attachToRoot, null);
        }
    }
