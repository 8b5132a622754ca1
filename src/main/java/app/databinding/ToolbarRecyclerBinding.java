package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.quaranix.messenger.android.R;

/**
 * Abstract base for layout R.layout.fragment_search_filter: title, list and toolbar, with no observable fields.
 */
public abstract class ToolbarRecyclerBinding extends ViewDataBinding {
    public final RecyclerView recyclerView;
    public final TextView titleText;
    public final Toolbar toolbar;

    public ToolbarRecyclerBinding(DataBindingComponent _bindingComponent, View _root, TextView titleText, RecyclerView recyclerView, Toolbar toolbar) {
        // Zero local fields, so subclasses never receive field-change callbacks.
        super(_bindingComponent, _root, 0);
        this.titleText = titleText;
        this.recyclerView = recyclerView;
        this.toolbar = toolbar;
    }

    public static ToolbarRecyclerBinding bind(View view) {
        // Casts to this type, so the view must come from layout R.layout.fragment_search_filter or the cast fails.
        return (ToolbarRecyclerBinding) ViewDataBinding.bind(null, view, R.layout.fragment_search_filter);
    }

    public static ToolbarRecyclerBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return (ToolbarRecyclerBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_search_filter, parent, attachToParent, null);
    }
}
