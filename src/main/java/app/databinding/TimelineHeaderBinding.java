package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBinderMapperImpl;

/**
 * Binding with three included child bindings, all observed.
 */
public abstract class TimelineHeaderBinding extends F2.i_2 {
    public final CommentsCountBinding headerBinding;
    public final ReactionsBinding counterBinding;
    public final StoryHeaderBinding avatarBinding;

    public TimelineHeaderBinding(F2.c_2 bindingComponent, View root,
                                 CommentsCountBinding headerBinding, ReactionsBinding counterBinding,
                                 StoryHeaderBinding avatarBinding) {
        // Three observed fields, one for each included binding.
        super(3, root, bindingComponent);
        this.headerBinding = headerBinding;
        this.counterBinding = counterBinding;
        this.avatarBinding = avatarBinding;
    }

    public static TimelineHeaderBinding inflate(LayoutInflater inflater,
            ViewGroup root, boolean attachToRoot) {
        DataBinderMapperImpl mapper = F2.d_2.a;
        // The cast only holds if this layout id maps to a TimelineHeaderBinding.
        return (TimelineHeaderBinding) F2.i_2.L(inflater, 2131558533, root, attachToRoot, null);
    }

    public static TimelineHeaderBinding bind(View view) {
        DataBinderMapperImpl mapper = F2.d_2.a;
        return (TimelineHeaderBinding) F2.i_2.G(2131558533, view, null);
    }
}
