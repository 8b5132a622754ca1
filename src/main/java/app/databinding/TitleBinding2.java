package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBinderMapperImpl;

/**
 * Base binding for a layout with a single title view.
 */
public abstract class TitleBinding2 extends F2.i_2 {
    public final TextView title;


    public static TitleBinding2 inflate(LayoutInflater inflater, ViewGroup root,
                                         boolean attachToRoot) {
        // Mapper field read so it is loaded; the local is unused.
        DataBinderMapperImpl mapBinder = F2.d_2.a;
        return (TitleBinding2) F2.i_2.L(inflater, 2131558772, root,
                attachToRoot, null);
    }

    public TitleBinding2(F2.c_2 bin, View root, TextView title) {
        // Zero observed fields are registered by this base.
        super(0, root, bin);
        this.title = title;
    }

    public static TitleBinding2 bind(View root) {
        DataBinderMapperImpl mapBinder = F2.d_2.a;
        // Root must be inflated from the same layout id.
        return (TitleBinding2) F2.i_2.G(2131558772, root, null);
    }

}
