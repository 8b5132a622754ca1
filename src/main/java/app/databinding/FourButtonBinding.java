/*
 * Abstract binding for a layout with back, search, more and close image buttons and no observed
 * state. bind and inflate find the concrete binding through ViewDataBinding by layout id and cast
 * it to this type, so a view from another layout makes the cast fail.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;


import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.quaranix.messenger.android.R;

/**
 * Abstract base for layout R.layout.expandable_chat_image_buttons_layout with four image buttons and no observable fields.
 */
public abstract class FourButtonBinding extends ViewDataBinding {
    public final ImageButton backButton;
    public final ImageButton closeButton;
    public final ImageButton moreButton;
    public final ImageButton searchButton;
    // The view that ExpandableImageButtonLayout shows while collapsed: the more button.
    public final ImageButton containerView;

    public FourButtonBinding(DataBindingComponent _bindingComponent, View _root, ImageButton backButton, ImageButton searchButton, ImageButton moreButton, ImageButton closeButton) {
        // Zero local field slots, because nothing in this layout is observed.
        super(_bindingComponent, _root, 0);
        this.backButton = backButton;
        this.searchButton = searchButton;
        this.moreButton = moreButton;
        this.closeButton = closeButton;
        this.containerView = moreButton;
    }

    /**
     * Casts the binding it finds, so the view must come from layout
     * expandable_chat_image_buttons_layout.
     */
    public static FourButtonBinding bind(View view) {
        return (FourButtonBinding) ViewDataBinding.bind(null, view, R.layout.expandable_chat_image_buttons_layout);
    }

    /**
     * attachToParent decides whether the inflated root is added to parent.
     */
    public static FourButtonBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return (FourButtonBinding) ViewDataBinding.inflateInternal(inflater, R.layout.expandable_chat_image_buttons_layout, parent, attachToParent, null);
    }
}
