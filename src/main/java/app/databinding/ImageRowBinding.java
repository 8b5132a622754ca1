package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBinderMapperImpl;

public abstract class ImageRowBinding extends F2.i_2 {
    public final ImageView iconView;
    public final TextView labelText;
    public final ConstraintLayout rootLayout;

    /**
     * labelText comes before the root and icon, unlike field order. The root argument is stored as
     * rootLayout.
     */
    public ImageRowBinding(F2.c_2 dataBindingComponent, View view, TextView labelText, ConstraintLayout root, ImageView iconView) {
        super(0, view, dataBindingComponent);
        this.labelText = labelText;
        this.rootLayout = root;
        this.iconView = iconView;
    }

    /**
     * The cast assumes layout 2131558518 yields an ImageRowBinding. Any other binding class there
     * fails with ClassCastException.
     */
    public static ImageRowBinding bind(View view) {
        DataBinderMapperImpl dataBinderMapper = F2.d_2.a;
        return (ImageRowBinding) F2.i_2.G(2131558518, view, null);
    }

    public static ImageRowBinding inflate(LayoutInflater layoutInflater, ViewGroup root, boolean attachToRoot) {
        DataBinderMapperImpl dataBinderMapper = F2.d_2.a;
        return (ImageRowBinding) F2.i_2.L(layoutInflater, 2131558518, root, attachToRoot, null);
    }
}
