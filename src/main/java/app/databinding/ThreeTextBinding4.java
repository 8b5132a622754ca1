package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBinderMapperImpl;

/**
 * Base binding for three text views with no observed variables.
 */
public abstract class ThreeTextBinding4 extends F2.i_2 {

    public final TextView firstText;

    public final TextView secondText;

    public final TextView thirdText;

    public ThreeTextBinding4(F2.c_2 bindingComponent, View root, TextView firstText, TextView secondText, TextView thirdText) {
        super(0, root, bindingComponent);
        this.firstText = firstText;
        this.secondText = secondText;
        this.thirdText = thirdText;
    }

    public static ThreeTextBinding4 bind(View view) {
        // Reading the mapper field first makes sure it is initialised before the bind lookup.
        DataBinderMapperImpl dataBinderMapperImpl = F2.d_2.a;
        return (ThreeTextBinding4) F2.i_2.G(2131558549, view, null);
    }

    /**
     * The returned object is cast to this type, so the layout resource has to map to a subclass of
     * it.
     */
    public static ThreeTextBinding4 inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        DataBinderMapperImpl dataBinderMapperImpl = F2.d_2.a;
        return (ThreeTextBinding4) F2.i_2.L(inflater, 2131558549, parent, attachToParent, null);
    }
}
