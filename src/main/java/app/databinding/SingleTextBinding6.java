package app.databinding;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;


/**
 * Base type for the layout; it declares one observed field, slot 0.
 */
public abstract class SingleTextBinding6 extends ViewDataBinding {

    public final TextView textView;

    public SingleTextBinding6(DataBindingComponent bindingComponent, View root, TextView textView) {
        super(bindingComponent, root, 1);
        this.textView = textView;
    }

    public static SingleTextBinding6 bind(View rootView) {
        // Reads the shared mapper before delegating.
        // Passing null for the component uses the default binding component.
        return (SingleTextBinding6) ViewDataBinding.bind(null, rootView, 2131558501);
    }

    public static SingleTextBinding6 inflate(LayoutInflater inflater, ViewGroup parent, boolean root) {
        return (SingleTextBinding6) ViewDataBinding.inflateInternal(inflater, 2131558501, parent, root, null);
    }

}
