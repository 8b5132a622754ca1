package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBinderMapperImpl;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Abstract base binding with a single RecyclerView and no observed fields, so the first
 * constructor argument is 0.
 */
public abstract class RecyclerBinding2 extends F2.i_2 {

    public final RecyclerView recycler;

    public RecyclerBinding2(final F2.c_2 bindingComponent, final View root, final RecyclerView recycler) {
        super(0, root, bindingComponent);
        this.recycler = recycler;
    }

    public static RecyclerBinding2 inflate(final LayoutInflater inflater,
                                           final ViewGroup root, final boolean attachToRoot) {
        // reading the mapper initializes the binding utility class
        DataBinderMapperImpl mapper = F2.d_2.a;
        // The cast holds only while the layout resource produces a subclass of this type.
        return (RecyclerBinding2) F2.i_2.L(inflater, 2131558454, root, attachToRoot, null);
    }

    public static RecyclerBinding2 bind(final View view) {
        // reading the mapper initializes the binding utility class
        DataBinderMapperImpl mapper = F2.d_2.a;
        // Binding an existing view goes through the same layout resource as inflate().
        return (RecyclerBinding2) F2.i_2.G(2131558454, view, null);
    }

}
