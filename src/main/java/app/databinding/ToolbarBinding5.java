package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBinderMapperImpl;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Base binding for a toolbar with a title, a subtitle and a list; nothing is observed, so the
 * count is 0.
 */
public abstract class ToolbarBinding5 extends F2.i_2 {

    public final Toolbar toolbar;
    public final TextView titleText;
    public final TextView subtitleText;
    public final RecyclerView recyclerView;

    /**
     * The parameter names differ from the field names; the fields follow argument order.
     */
    public ToolbarBinding5(F2.c_2 bindingComponent, View root, Toolbar commonToolbar, TextView toolbarTitle, TextView toolbarSubtitle, RecyclerView toolbarRecyclerView) {
        super(0, root, bindingComponent);
        this.toolbar = commonToolbar;
        this.titleText = toolbarTitle;
        this.subtitleText = toolbarSubtitle;
        this.recyclerView = toolbarRecyclerView;
    }

    public static ToolbarBinding5 bind(View view) {
        // Reading the mapper field first makes sure it is initialised before the bind lookup.
        DataBinderMapperImpl dataBinderMapperImpl = F2.d_2.a;
        return (ToolbarBinding5) F2.i_2.G(2131558436, view, null);
    }

    /**
     * The layout resource must stay the same as in bind(), or the cast fails.
     */
    public static ToolbarBinding5 inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        DataBinderMapperImpl dataBinderMapperImpl = F2.d_2.a;
        return (ToolbarBinding5) F2.i_2.L(inflater, 2131558436, parent, attachToParent, null);
    }
}
