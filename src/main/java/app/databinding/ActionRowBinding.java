package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.databinding.DataBinderMapperImpl;

import binding.BaseBinding;
import binding.BindingComponent;
import binding.BindingUtil;

/**
 * Binding for four row containers, with no observable fields (count 0).
 */
public abstract class ActionRowBinding extends BaseBinding {
    public final LinearLayout firstRow;
    public final LinearLayout secondRow;
    public final LinearLayout thirdRow;
    public final LinearLayout fourthRow;

    public ActionRowBinding(BindingComponent bindingComponent, View rootView, LinearLayout firstRow, LinearLayout secondRow, LinearLayout thirdRow, LinearLayout fourthRow) {
        super(0, rootView, bindingComponent);
        this.firstRow = firstRow;
        this.secondRow = secondRow;
        this.thirdRow = thirdRow;
        this.fourthRow = fourthRow;
    }

    public static ActionRowBinding bind(View view) {
        DataBinderMapperImpl mapper = BindingUtil.mapper;
        // Binds an already inflated view; the result is cast, so the layout must map to this type.
        return (ActionRowBinding) BaseBinding.bindLayout(2131558558, view, null);
    }

    public static ActionRowBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        DataBinderMapperImpl mapper = BindingUtil.mapper;
        // Inflates and binds in one step. The same layout id as bind keeps both paths on one type.
        return (ActionRowBinding) BaseBinding.inflateLayout(inflater, 2131558558, root, attachToRoot, null);
    }
}
