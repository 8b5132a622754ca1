package app.databinding;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;
import com.quaranix.messenger.android.R;

/**
 * Abstract base binding with a single RecyclerView and no observed fields, so the first
 * constructor argument is 0.
 */
public abstract class ActivityLanguageBinding extends ViewDataBinding {

    public final RecyclerView recycler;

    public ActivityLanguageBinding(final DataBindingComponent bindingComponent, final View root, final RecyclerView recycler) {
        super(bindingComponent, root, 0);
        this.recycler = recycler;
    }

    public static ActivityLanguageBinding inflate(final LayoutInflater inflater,
                                           final ViewGroup root, final boolean attachToRoot) {
        // reading the mapper initializes the binding utility class
        // The cast holds only while the layout resource produces a subclass of this type.
        return (ActivityLanguageBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_language, root, attachToRoot, null);
    }

    public static ActivityLanguageBinding bind(final View view) {
        // reading the mapper initializes the binding utility class
        // Binding an existing view goes through the same layout resource as inflate().
        return (ActivityLanguageBinding) ViewDataBinding.bind(null, view, R.layout.activity_language);
    }

}
