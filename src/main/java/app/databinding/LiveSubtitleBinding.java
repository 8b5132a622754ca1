package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBinderMapperImpl;

import com.google.android.material.textview.MaterialTextView;

/**
 * Base with one observed slot, which backs subtitle. Subclasses must implement setSubtitle to
 * register it.
 */
public abstract class LiveSubtitleBinding extends F2.i_2 {
    public androidx.lifecycle.j_2 subtitle;
    public final ConstraintLayout rootLayout;
    public final MaterialTextView titleText;

    public LiveSubtitleBinding(F2.c_2 _bindingComponent, View _root,
            ConstraintLayout rootLayout,
            MaterialTextView titleText) {
        // The 1 reserves the observed-field slot for subtitle.
        super(1, _root, _bindingComponent);
        this.rootLayout = rootLayout;
        this.titleText = titleText;
    }

    public static LiveSubtitleBinding inflate(LayoutInflater inflater,
            ViewGroup root, boolean attachToRoot) {
        DataBinderMapperImpl mapper = F2.d_2.a;
        // The layout id must match in inflate and bind.
        return (LiveSubtitleBinding) F2.i_2.L(inflater, 2131558798, root, attachToRoot, null);
    }

    public static LiveSubtitleBinding bind(View view) {
        DataBinderMapperImpl mapper = F2.d_2.a;
        return (LiveSubtitleBinding) F2.i_2.G(2131558798, view, null);
    }

    /**
     * Implementations are expected to store the value and register it as slot 0 so that changes
     * trigger a rebind.
     */
    public abstract void setSubtitle(androidx.lifecycle.j_2 subtitle);
}
