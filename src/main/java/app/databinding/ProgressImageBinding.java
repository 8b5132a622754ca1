package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBinderMapperImpl;

/**
 * Abstract holder for the image preview layout, which observes nothing.
 */
public abstract class ProgressImageBinding extends F2.i_2 {
    public final ImageButton closeButton;
    public final FrameLayout containerLayout;
    public final ImageView imageView;
    public final ProgressBar progressBar;
    public final ConstraintLayout rootLayout;

    public ProgressImageBinding(F2.c_2 dataBindingComponent, View view, ImageButton imageButton, ImageView imageView, ProgressBar progressBar, FrameLayout frameLayout, ConstraintLayout constraintLayout) {
        // Zero observed fields, so a subclass's Q() never receives a change.
        super(0, view, dataBindingComponent);
        this.closeButton = imageButton;
        this.imageView = imageView;
        this.progressBar = progressBar;
        this.containerLayout = frameLayout;
        this.rootLayout = constraintLayout;
    }

    public static ProgressImageBinding bind(View view) {
        DataBinderMapperImpl dataBinderMapperImpl = F2.d_2.a;
        // Binds a view already inflated from this layout; any other layout makes the cast fail.
        return (ProgressImageBinding) F2.i_2.G(2131558506, view, null);
    }

    public static ProgressImageBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        DataBinderMapperImpl dataBinderMapperImpl = F2.d_2.a;
        // The boolean controls attaching the inflated view to the parent.
        return (ProgressImageBinding) F2.i_2.L(layoutInflater, 2131558506, viewGroup, z, null);
    }
}
