package app.databinding;

import androidx.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import com.quaranix.messenger.android.R;


/**
 * Base binding for the web view card layout; views and rebinding live in the implementation.
 */
public abstract class AdapterStoryPostDetailsContentBinding extends ViewDataBinding {

    public AdapterStoryPostDetailsContentBinding(int i, View view, Object obj) {
        super(obj, view, i);
    }

    public static AdapterStoryPostDetailsContentBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Reading the mapper forces the binding utility to initialize.
        // Inflates the web view card layout and casts the result to this binding type.
        return (AdapterStoryPostDetailsContentBinding) ViewDataBinding.inflateInternal(inflater, R.layout.adapter_story_post_details_content, root, attachToRoot, null);
    }

    public static AdapterStoryPostDetailsContentBinding bind(View view) {
        return (AdapterStoryPostDetailsContentBinding) ViewDataBinding.bind(null, view, R.layout.adapter_story_post_details_content);
    }
}
