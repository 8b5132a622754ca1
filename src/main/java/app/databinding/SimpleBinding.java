package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;


import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.quaranix.messenger.android.R;

/**
 * Abstract base for layout R.layout.view_story_confirmed; the subclass supplies the local field count.
 */
public abstract class SimpleBinding extends ViewDataBinding {
    public SimpleBinding(int _localFieldCount, View _root, Object bindingComponent) {
        super(bindingComponent, _root, _localFieldCount);
    }

    public static SimpleBinding bind(View view) {
        // The result must come from layout R.layout.view_story_confirmed, otherwise the cast fails.
        return (SimpleBinding) ViewDataBinding.bind(null, view, R.layout.view_story_confirmed);
    }

    public static SimpleBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return (SimpleBinding) ViewDataBinding.inflateInternal(inflater, R.layout.view_story_confirmed, parent, attachToParent, null);
    }
}
