/*
 * Abstract binding for the image upload item that keeps its five views in final fields, plus two
 * alias fields that point to the same frame layout and progress bar under second names; bind() and
 * inflate() go through ViewDataBinding for layout adapter_item_image_upload.
 */
package app.databinding;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;
import com.quaranix.messenger.android.R;

public abstract class ProgressImageBinding extends ViewDataBinding {
    public final ImageButton closeButton;
    public final FrameLayout containerLayout;
    public final ImageView imageView;
    public final ProgressBar progressBar;
    public final ConstraintLayout rootLayout;

    // The names the upload strip's image holder reads: the progress bar and its container.
    public final FrameLayout imageUploadProgressBarContainer;

    /**
     * Same object as progressBar; both are final, so they always refer to one view.
     */
    public final ProgressBar imageUploadProgressBar;

    public ProgressImageBinding(DataBindingComponent dataBindingComponent, View view, ImageButton imageButton, ImageView imageView, ProgressBar progressBar, FrameLayout frameLayout, ConstraintLayout constraintLayout) {
        // No local fields are observed.
        super(dataBindingComponent, view, 0);
        this.closeButton = imageButton;
        this.imageView = imageView;
        this.progressBar = progressBar;
        this.containerLayout = frameLayout;
        this.rootLayout = constraintLayout;
        // The alias fields get the same arguments as containerLayout and progressBar, so either
        // name reaches the same view.
        this.imageUploadProgressBarContainer = frameLayout;
        this.imageUploadProgressBar = progressBar;
    }

    public static ProgressImageBinding bind(View view) {
        return (ProgressImageBinding) ViewDataBinding.bind(null, view, R.layout.adapter_item_image_upload);
    }

    public static ProgressImageBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        return (ProgressImageBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.adapter_item_image_upload, viewGroup, z, null);
    }
}
