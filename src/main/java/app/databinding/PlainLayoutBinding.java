package app.databinding;

import androidx.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import com.quaranix.messenger.android.R;


/**
 * Abstract base binding with no named views, tied to a single layout resource.
 */
public abstract class PlainLayoutBinding extends ViewDataBinding {

    public PlainLayoutBinding(final int localFieldCount, final View root, final Object bindingComponent) {
        super(bindingComponent, root, localFieldCount);
    }

    public static PlainLayoutBinding inflate(final LayoutInflater inflater,
                                             final ViewGroup root, final boolean attachToRoot) {
        // reading the mapper initializes the binding utility class
        // The cast relies on that layout resource producing a subclass of this type.
        return (PlainLayoutBinding) ViewDataBinding.inflateInternal(inflater, R.layout.view_story_to_be_confirmed, root, attachToRoot, null);
    }

    public static PlainLayoutBinding bind(final View view) {
        // reading the mapper initializes the binding utility class
        return (PlainLayoutBinding) ViewDataBinding.bind(null, view, R.layout.view_story_to_be_confirmed);
    }

}
