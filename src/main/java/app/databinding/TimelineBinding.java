package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBinderMapperImpl;

/**
 * Binding for a layout that nests three child bindings.
 */
public abstract class TimelineBinding extends F2.i_2 {
    public final CommentsCountBinding contentBinding;
    public final TimelinePostBinding5 attachmentBinding;
    public final ReactionsBinding footerBinding;

    public TimelineBinding(F2.c_2 bindingComponent, View root,
                           CommentsCountBinding contentBinding, TimelinePostBinding5 attachmentBinding,
                           ReactionsBinding footerBinding) {
        // Three observed child bindings, matching the three included bindings passed in.
        super(3, root, bindingComponent);
        this.contentBinding = contentBinding;
        this.attachmentBinding = attachmentBinding;
        this.footerBinding = footerBinding;
    }

    public static TimelineBinding inflate(LayoutInflater inflater,
            ViewGroup root, boolean attachToRoot) {
        // The mapper is read but never used; inflation goes through the shared layout id, so the
        // cast only holds if that layout maps to this binding type.
        DataBinderMapperImpl mapper = F2.d_2.a;
        return (TimelineBinding) F2.i_2.L(inflater, 2131558532, root, attachToRoot, null);
    }

    public static TimelineBinding bind(View view) {
        DataBinderMapperImpl mapper = F2.d_2.a;
        return (TimelineBinding) F2.i_2.G(2131558532, view, null);
    }
}
