package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBinderMapperImpl;

import com.google.android.material.textview.MaterialTextView;

/**
 * Text row layout binding with one observed data slot.
 */
public abstract class TextRowBinding extends F2.i_2 {
    public final MaterialTextView subtitleView;
    public final MaterialTextView titleView;
    public final ConstraintLayout rootLayout;
    public final MaterialTextView detailView;
    public final MaterialTextView footerView;
    /**
     * Held for the subclass to bind; the base class never reads it.
     */
    public androidx.lifecycle.j_2 statusLiveData;

    public TextRowBinding(F2.c_2 _bindingComponent, View _root,
                             MaterialTextView titleView, ConstraintLayout rootLayout,
                             MaterialTextView subtitleView, MaterialTextView detailView, MaterialTextView footerView) {
        // The 1 reserves a single observed data slot.
        super(1, _root, _bindingComponent);
        this.titleView = titleView;
        this.rootLayout = rootLayout;
        this.subtitleView = subtitleView;
        this.detailView = detailView;
        this.footerView = footerView;
    }

    public static TextRowBinding bind(View view) {
        // reading the default mapper makes sure it is initialised
        DataBinderMapperImpl mapper = F2.d_2.a;
        return (TextRowBinding)F2.i_2.G(2131558546, view, null);
    }

    public static TextRowBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        DataBinderMapperImpl mapper = F2.d_2.a;
        return (TextRowBinding)F2.i_2.L(inflater, 2131558546, root, attachToRoot, null);
    }
}
