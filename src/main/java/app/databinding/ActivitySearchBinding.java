/*
 * Abstract data binding for the search activity layout: it holds the single FrameLayout and offers
 * factories that resolve the concrete subclass through ViewDataBinding and cast it.
 */
package app.databinding;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import com.quaranix.messenger.android.R;


public abstract class ActivitySearchBinding extends ViewDataBinding {
    public final FrameLayout frameLayout;

    public ActivitySearchBinding(DataBindingComponent dataBindingComponent, View view, FrameLayout frameLayout) {
        // The 0 tells ViewDataBinding that this layout observes no fields, so no onFieldChange
        // slot is registered.
        super(dataBindingComponent, view, 0);
        this.frameLayout = frameLayout;
    }

    /**
     * Both factories cast whatever ViewDataBinding builds for layout R.layout.activity_search, so that layout must map to
     * a ActivitySearchBinding subclass or the cast fails.
     */
    public static ActivitySearchBinding bind(View view) {
        return (ActivitySearchBinding) ViewDataBinding.bind(null, view, R.layout.activity_search);
    }

    /**
     * Inflates R.layout.activity_search through the data-binding inflater with no
     * DataBindingComponent; attachToParent decides whether the root is added to container.
     */
    public static ActivitySearchBinding inflate(LayoutInflater layoutInflater, ViewGroup container, boolean attachToParent) {
        return (ActivitySearchBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.activity_search, container, attachToParent, null);
    }
}
