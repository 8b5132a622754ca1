/*
 * Abstract data-binding base for icon_item, a ConstraintLayout row with an icon in a container, a
 * label and an arrow image. The constructor stores these views and reserves one observable slot
 * for the concrete binding. bind and inflate cast whatever binding the data-binding mapper builds
 * for icon_item.
 */
package app.databinding;

import com.quaranix.messenger.android.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModel;

public abstract class IconItemBinding extends ViewDataBinding {
    public final ImageView arrowImage;
    /**
     * Not set by the constructor, so it is null until assigned.
     */
    public ViewModel dataModel;
    public final FrameLayout iconContainer;
    public final ImageView iconImage;
    public final TextView labelText;
    public final ConstraintLayout rootLayout;

    public IconItemBinding(DataBindingComponent bindingComponent, View view, ConstraintLayout constraintLayout, FrameLayout frameLayout, ImageView imageView, TextView textView, ImageView imageView2) {
        // One local field slot, index 0, is reserved for an observable the binding may watch.
        super(bindingComponent, view, 1);
        this.rootLayout = constraintLayout;
        this.iconContainer = frameLayout;
        this.iconImage = imageView;
        this.labelText = textView;
        this.arrowImage = imageView2;
    }

    public static IconItemBinding bind(View view) {
        // Touching the mapper makes sure it is initialised; the value is unused.
        // The view must be inflated from icon_item, or the cast fails.
        return (IconItemBinding) ViewDataBinding.bind(null, view, R.layout.icon_item);
    }

    public static IconItemBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        // When z is false the inflated row is not attached to viewGroup. No DataBindingComponent
        // is passed.
        return (IconItemBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.icon_item, viewGroup, z, null);
    }

    /** The app's display name that the row's label shows. */
    public abstract void setDataModel(androidx.lifecycle.LiveData<String> dataModel);
}
