package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBinderMapperImpl;
import androidx.recyclerview.widget.RecyclerView;

import databinding.DataBindingComponent;
import databinding.DataBindingUtil;
import databinding.ViewDataBinding;

/**
 * Abstract base for layout 2131558623: title, list and toolbar, with no observable fields.
 */
public abstract class ToolbarRecyclerBinding extends ViewDataBinding {
    public final RecyclerView recyclerView;
    public final TextView titleText;
    public final Toolbar toolbar;

    public ToolbarRecyclerBinding(DataBindingComponent _bindingComponent, View _root, TextView titleText, RecyclerView recyclerView, Toolbar toolbar) {
        // Zero local fields, so subclasses never receive field-change callbacks.
        super(0, _root, _bindingComponent);
        this.titleText = titleText;
        this.recyclerView = recyclerView;
        this.toolbar = toolbar;
    }

    public static ToolbarRecyclerBinding bind(View view) {
        DataBinderMapperImpl mapper = DataBindingUtil.sMapper;
        // Casts to this type, so the view must come from layout 2131558623 or the cast fails.
        return (ToolbarRecyclerBinding) ViewDataBinding.bind(2131558623, view, null);
    }

    public static ToolbarRecyclerBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        DataBinderMapperImpl mapper = DataBindingUtil.sMapper;
        return (ToolbarRecyclerBinding) ViewDataBinding.inflateInternal(inflater, 2131558623, parent, attachToParent, null);
    }
}
