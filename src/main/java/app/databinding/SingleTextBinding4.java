package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBinderMapperImpl;

/**
 * Base binding for a layout with one text view.
 */
public abstract class SingleTextBinding4 extends F2.i_2 {
    public final TextView text;


    public static SingleTextBinding4 inflate(LayoutInflater inflater, ViewGroup root,
                                         boolean attachToRoot) {
        // Mapper field read so it is loaded; the local is unused.
        DataBinderMapperImpl mapBinder = F2.d_2.a;
        return (SingleTextBinding4) F2.i_2.L(inflater, 2131558498, root,
                attachToRoot, null);
    }

    public SingleTextBinding4(F2.c_2 bin, View root, TextView text) {
        // Zero observed fields are registered by this base.
        super(0, root, bin);
        this.text = text;
    }

    public static SingleTextBinding4 bind(View root) {
        DataBinderMapperImpl mapBinder = F2.d_2.a;
        // Root must be inflated from the same layout id.
        return (SingleTextBinding4) F2.i_2.G(2131558498, root, null);
    }

}
