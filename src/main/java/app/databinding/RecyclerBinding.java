package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBinderMapperImpl;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Binding for a list with an empty-state label; no observed fields.
 */
public abstract class RecyclerBinding extends F2.i_2 {
    public final RecyclerView recyclerView;
    public final TextView emptyLabel;

    public RecyclerBinding(F2.c_2 bindingComponent, View root,
                           TextView emptyLabel, RecyclerView recyclerView) {
        super(0, root, bindingComponent);
        this.recyclerView = recyclerView;
        this.emptyLabel = emptyLabel;
    }

    public static RecyclerBinding inflate(LayoutInflater inflater,
            ViewGroup root, boolean attachToRoot) {
        DataBinderMapperImpl mapper = F2.d_2.a;
        // The cast only holds if this layout id maps to a RecyclerBinding.
        return (RecyclerBinding) F2.i_2.L(inflater, 2131558447, root, attachToRoot, null);
    }

    public static RecyclerBinding bind(View view) {
        DataBinderMapperImpl mapper = F2.d_2.a;
        return (RecyclerBinding) F2.i_2.G(2131558447, view, null);
    }
}
