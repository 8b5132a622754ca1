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
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import com.quaranix.messenger.android.R;

/**
 * Base for the player control layout. It observes no fields and only exposes the views found.
 */
public abstract class PlayerControlBinding extends ViewDataBinding {
    public final ImageButton playButton;
    public final TextView durationText;
    public final ImageView thumbnail;
    public final ProgressBar progressBar;
    public final FrameLayout overlayContainer;
    public final ConstraintLayout controlsLayout;

    // The names the upload strip's file holder reads: the file's name, the progress bar and its container.
    public final TextView fileUploadName;

    public final FrameLayout fileUploadProgressBarContainer;

    public final ProgressBar fileUploadProgressBar;

    public PlayerControlBinding(DataBindingComponent _bindingComponent, View _root,
                                ImageButton playButton, TextView durationText, ImageView thumbnail, ProgressBar progressBar, FrameLayout overlayContainer, ConstraintLayout controlsLayout) {
        super(_bindingComponent, _root, 0);
        this.playButton = playButton;
        this.durationText = durationText;
        this.thumbnail = thumbnail;
        this.progressBar = progressBar;
        this.overlayContainer = overlayContainer;
        this.controlsLayout = controlsLayout;
        this.fileUploadName = durationText;
        this.fileUploadProgressBarContainer = overlayContainer;
        this.fileUploadProgressBar = progressBar;
    }

    public static PlayerControlBinding inflate(LayoutInflater inflater,
                                               ViewGroup root, boolean attachToRoot) {
        // reads the shared binder mapper
        // Inflate and bind share the layout id, so both yield the same binding type; the cast
        // fails if they don't.
        return (PlayerControlBinding) ViewDataBinding.inflateInternal(inflater, R.layout.adapter_item_file_upload, root, attachToRoot, null);
    }

    public static PlayerControlBinding bind(View view) {
        // reads the shared binder mapper
        return (PlayerControlBinding) ViewDataBinding.bind(null, view, R.layout.adapter_item_file_upload);
    }
}
