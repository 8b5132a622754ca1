package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBinderMapperImpl;

/**
 * Base binding for two rows, each a container with its own text.
 */
public abstract class TwoRowBinding extends F2.i_2 {
    public final LinearLayout first;

    public final TextView firstText;

    public final LinearLayout second;

    public final TextView secondText;


    public static TwoRowBinding inflate(LayoutInflater inflater, ViewGroup root,
                                         boolean attachToRoot) {
        // Mapper field read so it is loaded; the local is unused.
        DataBinderMapperImpl mapBinder = F2.d_2.a;
        return (TwoRowBinding) F2.i_2.L(inflater, 2131558552, root,
                attachToRoot, null);
    }

    public TwoRowBinding(F2.c_2 bin, View root, LinearLayout first,
                TextView firstText,
                LinearLayout second,
                TextView secondText) {
        // Zero observed fields are registered by this base.
        super(0, root, bin);
        this.first = first;
        this.firstText = firstText;
        this.second = second;
        this.secondText = secondText;
    }

    public static TwoRowBinding bind(View root) {
        DataBinderMapperImpl mapBinder = F2.d_2.a;
        // Root must be inflated from this same layout id.
        return (TwoRowBinding) F2.i_2.G(2131558552, root, null);
    }

}
