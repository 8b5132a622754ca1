package app.databinding;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Base binding for a list screen with a title, a subtitle and a recycler list.
 */
public abstract class ListScreenBinding3 extends ViewDataBinding {
    public final ConstraintLayout rootLayout;
    public final TextView titleText;
    public final TextView subtitleText;
    public final RecyclerView itemList;

    public ListScreenBinding3(DataBindingComponent bindingComponent, View root, ConstraintLayout rootLayout, TextView titleText, TextView subtitleText, RecyclerView itemList) {
        // Zero local fields: nothing is observed, so the views are only populated by code that
        // holds this binding.
        super(bindingComponent, root, 0);
        this.rootLayout = rootLayout;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.itemList = itemList;
    }

    public static ListScreenBinding3 inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Reading the mapper forces the binding utility to initialize.
        // Inflates the list screen layout and casts the result to this binding type.
        return (ListScreenBinding3) ViewDataBinding.inflateInternal(inflater, 2131558609, root, attachToRoot, null);
    }

    public static ListScreenBinding3 bind(View view) {
        return (ListScreenBinding3) ViewDataBinding.bind(null, view, 2131558609);
    }
}
