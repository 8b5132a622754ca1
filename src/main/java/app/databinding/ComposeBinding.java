package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBinderMapperImpl;

/**
 * Base binding for a ConstraintLayout holding a ComposeView; nothing is observed, so the count is
 * 0.
 */
public abstract class ComposeBinding extends F2.i_2 {

    public final ConstraintLayout rootLayout;
    public final ComposeView composeView;

    public ComposeBinding(F2.c_2 bindingComponent, View root, ConstraintLayout rootLayout, ComposeView composeView) {
        super(0, root, bindingComponent);
        this.rootLayout = rootLayout;
        this.composeView = composeView;
    }

    public static ComposeBinding bind(View view) {
        // Reading the mapper field first makes sure it is initialised before the bind lookup.
        DataBinderMapperImpl dataBinderMapperImpl = F2.d_2.a;
        return (ComposeBinding) F2.i_2.G(2131558769, view, null);
    }

    /**
     * The layout resource must stay the same as in bind(), or the cast fails.
     */
    public static ComposeBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        DataBinderMapperImpl dataBinderMapperImpl = F2.d_2.a;
        return (ComposeBinding) F2.i_2.L(inflater, 2131558769, parent, attachToParent, null);
    }
}
