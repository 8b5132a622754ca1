package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBinderMapperImpl;

/**
 * Base for the player control layout. It observes no fields and only exposes the views found.
 */
public abstract class PlayerControlBinding extends F2.i_2 {
    public final ImageButton playButton;
    public final TextView durationText;
    public final ImageView thumbnail;
    public final ProgressBar progressBar;
    public final FrameLayout overlayContainer;
    public final ConstraintLayout controlsLayout;

    public PlayerControlBinding(F2.c_2 _bindingComponent, View _root,
                                ImageButton playButton, TextView durationText, ImageView thumbnail, ProgressBar progressBar, FrameLayout overlayContainer, ConstraintLayout controlsLayout) {
        super(0, _root, _bindingComponent);
        this.playButton = playButton;
        this.durationText = durationText;
        this.thumbnail = thumbnail;
        this.progressBar = progressBar;
        this.overlayContainer = overlayContainer;
        this.controlsLayout = controlsLayout;
    }

    public static PlayerControlBinding inflate(LayoutInflater inflater,
                                               ViewGroup root, boolean attachToRoot) {
        // reads the shared binder mapper
        DataBinderMapperImpl mapper = F2.d_2.a;
        // Inflate and bind share the layout id, so both yield the same binding type; the cast
        // fails if they don't.
        return (PlayerControlBinding) F2.i_2.L(inflater, 2131558485, root, attachToRoot, null);
    }

    public static PlayerControlBinding bind(View view) {
        // reads the shared binder mapper
        DataBinderMapperImpl mapper = F2.d_2.a;
        return (PlayerControlBinding) F2.i_2.G(2131558485, view, null);
    }
}
