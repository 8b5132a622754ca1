/*
 * Holds the four LinearLayout rows of layout bottom_sheet_timeline_item as final fields. The
 * static bind and inflate calls return a binding for that layout, cast to this type. The concrete
 * binding supplies the rows through the constructor.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;


import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import com.quaranix.messenger.android.R;

public abstract class ActionRowBinding extends ViewDataBinding {
    public final LinearLayout firstRow;
    public final LinearLayout secondRow;
    public final LinearLayout thirdRow;
    public final LinearLayout fourthRow;

    public ActionRowBinding(DataBindingComponent bindingComponent, View rootView, LinearLayout firstRow, LinearLayout secondRow, LinearLayout thirdRow, LinearLayout fourthRow) {
        // The zero passed to the base class is the number of observed local fields, and nothing in
        // this layout is observed.
        super(bindingComponent, rootView, 0);
        this.firstRow = firstRow;
        this.secondRow = secondRow;
        this.thirdRow = thirdRow;
        this.fourthRow = fourthRow;
    }

    public static ActionRowBinding bind(View view) {
        return (ActionRowBinding) ViewDataBinding.bind(null, view, R.layout.bottom_sheet_timeline_item);
    }

    public static ActionRowBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return (ActionRowBinding) ViewDataBinding.inflateInternal(inflater, R.layout.bottom_sheet_timeline_item, root, attachToRoot, null);
    }
}
