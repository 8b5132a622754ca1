/*
 * Abstract binding for layout bottom_sheet_edit_comment that exposes three LinearLayout rows as
 * final fields. bind wraps an existing view tree and inflate creates one; both ask the
 * data-binding library for the binding of that layout id and cast it to this type. The constructor
 * passes 0 local fields, since nothing is observed.
 */
package app.databinding;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import com.quaranix.messenger.android.R;


    public abstract class ThreeLayoutBinding extends ViewDataBinding {
        public final LinearLayout firstRow;

        public final LinearLayout secondRow;

        public final LinearLayout thirdRow;

        public ThreeLayoutBinding(DataBindingComponent _bindingComponent, View _root,
                               LinearLayout firstRow, LinearLayout secondRow, LinearLayout thirdRow) {
            super(_bindingComponent, _root, 0);
            this.firstRow = firstRow;
            this.secondRow = secondRow;
            this.thirdRow = thirdRow;
        }

        public static ThreeLayoutBinding bind(View view) {
            return (ThreeLayoutBinding) ViewDataBinding.bind(null, view, R.layout.bottom_sheet_edit_comment);
        }

        public static ThreeLayoutBinding inflate(LayoutInflater inflater, ViewGroup root,
                                                     boolean attachToRoot) {
            return (ThreeLayoutBinding) ViewDataBinding.inflateInternal(inflater, R.layout.bottom_sheet_edit_comment, root, attachToRoot, null);
        }
    }
