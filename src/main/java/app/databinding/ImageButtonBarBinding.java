/*
 * Declares the four image buttons and the constraint-layout container of the expandable
 * image-button bar. Each button is exposed under two names, a positional one and a role one. bind
 * and inflate go through the data-binding framework by layout id.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.quaranix.messenger.android.R;

public abstract class ImageButtonBarBinding extends ViewDataBinding {
    public final ConstraintLayout buttonBar;

    public final ImageButton firstButton;

    public final ImageButton fourthButton;

    public final ImageButton secondButton;

    public final ImageButton thirdButton;

    // The names ExpandableImageButtonLayout2 reads, by the ids that ButtonBarBindingImpl puts in each slot.
    public final ImageButton attachmentButton, cameraButton, expandButton, galleryButton;

    /**
     * Refers to the same view as thirdButton and expandButton, because the constructor assigns it
     * the third argument.
     */
    public final ImageButton containerView;

    public ImageButtonBarBinding(
        DataBindingComponent dataBindingComponent,
        View view,
        ImageButton imageButton,
        ImageButton imageButton2,
        ImageButton imageButton3,
        ImageButton imageButton4,
        ConstraintLayout constraintLayout
    ) {
        // Passes no observed local fields.
        super(dataBindingComponent, view, 0);
        // Each button argument fills both a positional field and a role field, so both names point
        // to one view. For example, the first button is also attachmentButton and the fourth is
        // also galleryButton.
        this.firstButton = imageButton;
        this.secondButton = imageButton2;
        this.thirdButton = imageButton3;
        this.fourthButton = imageButton4;
        this.buttonBar = constraintLayout;
        this.attachmentButton = imageButton;
        this.cameraButton = imageButton2;
        this.expandButton = imageButton3;
        this.galleryButton = imageButton4;
        this.containerView = imageButton3;
    }

    /**
     * Returns the binding for an already inflated root of the button-bar layout.
     */
    public static ImageButtonBarBinding bind(View view) {
        // reading the mapper makes sure DataBindingUtil is initialized
        return (ImageButtonBarBinding) ViewDataBinding.bind(null, view, R.layout.view_custom_expandable_image_button);
    }

    /**
     * z chooses whether the inflated root is attached to viewGroup.
     */
    public static ImageButtonBarBinding inflate(
        LayoutInflater layoutInflater,
        ViewGroup viewGroup,
        boolean z
    ) {
        // reading the mapper makes sure DataBindingUtil is initialized
        return (ImageButtonBarBinding) ViewDataBinding.inflateInternal(
            layoutInflater,
            R.layout.view_custom_expandable_image_button,
            viewGroup,
            z,
            null
        );
    }
}
